/*
 * Static helpers shared across the app: dip-to-pixel conversion, MD5 hex digests, activity
 * launches with FLAG_ACTIVITY_NEW_TASK, and a single empty-state view per container. They also
 * route Taobao and Tmall links to the client apps. For those links, isTaobaoUrl and isTmallUrl
 * classify the URL, openExternalUrl and toHttpUrl rewrite its scheme, and openUrl runs a
 * FallbackCallback when no app accepts the VIEW Intent. Several methods take their Context from
 * ActivityStack's current context, so they need an activity to be tracked there.
 */
package cn.com.milalix.prpen.distribute;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import cn.com.milalix.prpen.PrpenApplication;
import cn.com.milalix.prpen.account.UserSession;
import cn.com.milalix.prpen.manager.ActivityStack;
import cn.com.milalix.prpen.http.BusinessConstants;
import cn.com.yudian.readcloud.R;

import java.security.MessageDigest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtil {

    /**
     * Both patterns are used with find(), so a match anywhere in the string counts. A URL whose
     * host ends in .tmall.com matches both patterns, while one ending in .taobao.com matches only
     * this one.
     */
    private static final Pattern taobaoUrlPattern = Pattern.compile("(http|https)(://)[\\w._]+?\\w(.(taobao|tmall).)(com)((/)[^\\s]*)?");
    private static final Pattern tmallUrlPattern = Pattern.compile("(http|https)(://)[\\w._]+?\\w(.(tmall).)(com)((/)[^\\s]*)?");

    public static int dipToPx(int dip) {
        return dipToPx(PrpenApplication.getAppContext(), dip);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager.class.cast(context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; for example, 15 dip at density
     * 1.5 gives 22.5 + 0.5 = 23 px.
     */
    public static int dipToPx(Context context, int dip) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }

    /**
     * 尝试用淘宝或天猫客户端打开链接
     *
     * @param context  上下文
     * @param url      打开的链接
     * @param callback 跳转前的回调，可为null
     * @return 0 : 已用淘宝或天猫打开 1 : 不是淘宝或天猫链接 2 : 无法用客户端打开
     */
    public static int openExternalUrl(final Context context, String url, JumpCallback callback) {
        int retVal = 0;
        if (!CommonUtil.isTaobaoUrl(url) && !url.startsWith("taobao://") && !url.startsWith("tmall://")) {
            retVal = 1;
        } else {
            try {
                // The Taobao client is preferred and takes both kinds of link; the callback runs
                // before the rewrite and launch.
                if (CommonUtil.isAppInstalled(context, "com.taobao.taobao")) {
                    if (callback != null) {
                        callback.onBeforeJump();
                    }
                    if (isTaobaoUrl(url)) {
                        // Replaces the http or https scheme with taobao and keeps everything from
                        // :// onward.
                        url = "taobao" + url.substring(url.indexOf("://"), url.length());
                    } else if (url.startsWith("tmall://")) {
                        url = "taobao" + url.substring(5, url.length());
                    }
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    context.startActivity(intent);
                } else if (CommonUtil.isAppInstalled(context, "com.tmall.wireless")) {
                    // Without Taobao, the Tmall client is used only for Tmall links whose host is
                    // not s.click.tmall.com, and it is started directly at its splash activity;
                    // any other link returns 2.
                    if ((isTmallUrl(url) || url.startsWith("tmall://")) && url.indexOf("://s.click.tmall.com") == -1) {
                        if (callback != null) {
                            callback.onBeforeJump();
                        }
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(url));
                        intent.addCategory("android.intent.category.DEFAULT");
                        intent.addCategory("android.intent.category.BROWSABLE");
                        intent.setClassName("com.tmall.wireless", "com.tmall.wireless.splash.TMSplashActivity");
                        context.startActivity(intent);
                    } else {
                        retVal = 2;
                    }
                } else {
                    retVal = 2;
                }
            } catch (Exception e) {
                e.printStackTrace();
                retVal = 2;
            }
        }
        return retVal;
    }

    /**
     * md5加密
     *
     * @param msg String
     */
    public static String md5(String msg) {
        try {
            // Hashes the bytes of msg in the platform's default charset and returns 32 lowercase
            // hex characters; if the digest cannot be created, the input is returned unchanged.
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            mdInst.reset();
            mdInst.update(msg.getBytes());
            byte[] md = mdInst.digest();
            return toHex(md);
        } catch (Exception e) {
            return msg;
        }
    }

    private static String toHex(byte[] buffer) {
        StringBuilder sb = new StringBuilder();
        for (byte aBuffer : buffer) {
            // Masking with 0xFF avoids sign extension, and the loop pads to two digits; for
            // example, byte 10 gives "0a" and byte -1 gives "ff".
            String s = Integer.toHexString(aBuffer & 0xFF);
            while (s.length() < 2) {
                s = "0" + s;
            }
            sb.append(s);
        }

        return sb.toString();
    }

    /**
     * 页面跳转的统一处理
     */
    public static void startPage(Context from, Class<? extends Activity> to) {
        // A null caller falls back to ActivityStack's current context; createIntent adds
        // FLAG_ACTIVITY_NEW_TASK in case that context is not an Activity.
        if (from == null) {
            from = ActivityStack.getInstance().getCurrentContext();
        }
        from.startActivity(createIntent(from, to));
    }

    public static void setMargins(View v, int l, int t, int r, int b) {
        // Views whose layout params hold no margins are left unchanged; requestLayout makes the
        // new margins take effect.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    /**
     * 删除异常提示View
     *
     * @param container 父容器
     */
    public static void removeEmptyView(ViewGroup container) {
        // The view is found by the id that createEmptyView assigns, so only views made there are
        // removed.
        View oldEmptyView = container.findViewById(R.id.empty_view_fix);
        if (oldEmptyView != null) {
            container.removeView(oldEmptyView);
        }
    }

    /**
     * 显示异常提示（异常提示只能显示一次）
     *
     * @param container 父容器
     * @param msg       显示文字信息
     */
    public static void showEmptyView(ViewGroup container, String msg) {
        View oldEmptyView = container.findViewById(R.id.empty_view_fix);
        // At most one empty view is added; later calls only replace the text of its empty_hint
        // TextView.
        if (oldEmptyView == null) {
            container.addView(createEmptyView(container.getContext(), msg));
        } else {
            View child = container.findViewById(R.id.empty_hint);
            if (child instanceof TextView) {
                ((TextView) child).setText(msg);
            }
        }
    }

    /**
     * 确认指定的APP是否已安装
     */
    public static boolean isAppInstalled(Context context, String packagename) {
        boolean installed = false;
        // Null or empty names return false; otherwise the package counts as installed when
        // getApplicationInfo does not throw NameNotFoundException.
        if (packagename == null || "".equals(packagename)) {
            return installed;
        }
        try {
            context.getPackageManager()
                    .getApplicationInfo(packagename,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    public static boolean openUrl(String url, FallbackCallback fallbackCallback) {
        boolean ret = false;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityStack.getInstance().getCurrentContext().startActivity(intent);
            ret = true;
        } catch (Exception e) {
            if (fallbackCallback != null) {
                try {
                    fallbackCallback.onFallback();
                    ret = true;
                } catch (Exception e2) {
                    ret = false;
                }
            }
        }
        return ret;
    }

    public static Intent createIntent(Context from, Class<? extends Activity> to) {
        Intent i = new Intent(from, to);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return i;
    }

    public static View createEmptyView(Context context, String msg) {
        LayoutInflater lf;
        lf = LayoutInflater.from(context);
        // Inflated without a parent, so the caller must add it to a container, as showEmptyView
        // does; the id set below is how showEmptyView and removeEmptyView find it again.
        View emptyView = lf.inflate(R.layout.common_empty_view, null, false);
        TextView tv = (TextView) emptyView.findViewById(R.id.empty_hint);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(18);
        tv.setText(msg);
        emptyView.setId(R.id.empty_view_fix);
        return emptyView;
    }

    public static boolean openUrlWithFallback(String url) {
        // When no app takes the URL, TaobaoFallback retries taobao: or tmall: links as http; other
        // URLs get no second attempt.
        return openUrl(url, new TaobaoFallback(url));
    }

    public static boolean isDiscuzUrl(String url) {
        Matcher matcher = BusinessConstants.DISCUZ_URL_PATTERN.matcher(url);
        // Because of find(), the pattern may match any part of the URL; the forum's mobile login
        // page is then excluded so that it is not treated as an ordinary forum URL.
        boolean retVal = matcher.find();
        if (retVal) {
            // 排除Discuz登录页URL
            if (url.startsWith("http://bbs.forum.example/member.php?mod=logging&action=login&mobile=2")) {
                retVal = false;
            }
        }
        return retVal;
    }

    public static String getDiscuzLoginUrl(String reqUrl) {
        String url = reqUrl;
        UserSession uSession = UserSession.getInstance();
        // Logged-out users get reqUrl back unchanged; logged-in users are sent through the login
        // API, which receives reqUrl encoded as redirectTo.
        if (uSession.isLoggedIn()) {
            url = "https://bbs.forum.example/discuz_login_api.php?action=login&redirectTo=" + Uri.encode(reqUrl);
            Context ctx = ActivityStack.getInstance().getCurrentContext();
            String pwd = uSession.getLoginInfo(ctx).getPassword();
            String phone = uSession.getLoginInfo(ctx).getPhone();
            // Credentials are appended only when both the stored password and the phone are
            // non-empty; otherwise the URL carries only the redirect.
            if (!TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(phone)) {
                // 密码先md5，加盐后再md5
                pwd = CommonUtil.md5(CommonUtil.md5(pwd) + "ACCOUNT_GUARD_PLACEHOLDER");
                url += "&username=" + phone + "&password=" + pwd;
            }
        }
        return url;
    }

    /**
     * 是否是PC淘宝url
     */
    public static boolean isTaobaoUrl(String url) {
        Matcher matcher = taobaoUrlPattern.matcher(url);
        return matcher.find();
    }

    public static boolean isTmallUrl(String url) {
        Matcher matcher = tmallUrlPattern.matcher(url);
        return matcher.find();
    }

    public static String toHttpUrl(String url) {
        if (url.startsWith("taobao://")) {
            url = "http" + url.substring(6, url.length());
        } else if (url.startsWith("tmall://")) {
            url = "http" + url.substring(5, url.length());
        }
        return url;
    }

    /**
     * The container action that shows the detail of a resource of any category; the category
     * travels with it as detail_type.
     */
    public static String resolveDetailClassKey(int categoryType) {
        return "action_resource_detail";
    }
}
