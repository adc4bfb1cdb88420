/* Stand-in server (see StandInServer): the account calls under /api/user/. */
package standin.server;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class AccountArea implements StandInServer.Area {
    private static final String[] ADDRESS = {"district", "address", "postcode", "parentName"};
    private final Map<String, JsonObject> byPhone = new HashMap<>();
    private final Map<Long, JsonObject> byId = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();
    private int uploads;

    /** The verify code last texted to phone. */
    public String codeFor(String phone) {
        return codes.get(phone);
    }

    /** The stored user with that id (name, phone, avatar...), or null. */
    public JsonObject user(long id) {
        return byId.get(id);
    }

    @Override
    public Object answer(StandInServer.Call call) throws StandInServer.Refusal {
        switch (call.path) {
            case "verifycode": {
                String phone = text(call.json(), "phone");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                System.out.println("[stand-in] verify code for " + phone + ": " + code);
                call.message = "验证码已发送";
                return null;
            }
            case "register": {
                JsonObject in = call.json();
                if (byPhone.containsKey(text(in, "phone"))) {
                    throw new StandInServer.Refusal("该手机号已注册");
                }
                String phone = checkCode(in);
                JsonObject user = new JsonObject();
                user.addProperty("id", byId.size() + 1L);
                user.addProperty("phone", phone);
                user.addProperty("name", text(in, "name"));
                user.addProperty("password", password(in, "password"));
                byPhone.put(phone, user);
                byId.put(user.get("id").getAsLong(), user);
                call.message = "注册成功";
                return null;
            }
            case "password/forget": {
                JsonObject in = call.json();
                JsonObject user = byPhone.get(checkCode(in));
                if (user == null) {
                    throw new StandInServer.Refusal("该手机号还没有注册");
                }
                user.addProperty("password", password(in, "password"));
                call.message = "密码已重置";
                return null;
            }
            case "login": {
                JsonObject in = call.json();
                JsonObject user = byPhone.get(text(in, "phone"));
                if (user == null || !user.get("password").getAsString().equals(text(in, "password"))) {
                    throw new StandInServer.Refusal("手机号或密码错误");
                }
                call.openSession(user.get("id").getAsLong());
                call.message = "登录成功";
                return view(user);
            }
            case "logout":
                call.closeSession();
                return null;
            case "password": {
                JsonObject in = call.json();
                JsonObject user = byId.get(call.requireUser());
                if (!user.get("password").getAsString().equals(text(in, "oldPassword"))) {
                    throw new StandInServer.Refusal("原密码错误");
                }
                user.addProperty("password", password(in, "newPassword"));
                return null;
            }
            case "info":
                return view(byId.get(call.requireUser()));
            case "name": {
                JsonObject user = byId.get(call.requireUser());
                String name = text(call.json(), "name");
                if (name.trim().isEmpty()) {
                    throw new StandInServer.Refusal("昵称不能为空");
                }
                user.addProperty("name", name);
                return null;
            }
            case "address": {
                JsonObject user = byId.get(call.requireUser());
                JsonObject in = call.json();
                for (String key : ADDRESS) {
                    user.addProperty(key, text(in, key));
                }
                return null;
            }
            case "avatar": {
                long id = call.requireUser();
                String url = call.storeUpload("avatar/" + id + "-" + (++uploads));
                byId.get(id).addProperty("avatar", url);
                return url;
            }
            default:
                throw new StandInServer.Refusal(null);
        }
    }

    private String checkCode(JsonObject in) throws StandInServer.Refusal {
        String phone = text(in, "phone");
        if (codes.get(phone) == null || !codes.get(phone).equals(text(in, "vericode"))) {
            throw new StandInServer.Refusal("验证码错误");
        }
        codes.remove(phone);
        return phone;
    }

    private static String password(JsonObject in, String key) throws StandInServer.Refusal {
        String password = text(in, key);
        if (password.isEmpty()) {
            throw new StandInServer.Refusal("密码不能为空");
        }
        return password;
    }

    private static String text(JsonObject in, String key) {
        return in.has(key) && !in.get(key).isJsonNull() ? in.get(key).getAsString() : "";
    }

    /** The user as the app sees it: everything but the password. */
    private static JsonObject view(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }
}
