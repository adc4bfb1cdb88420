/*
 * Sends the account requests: verify code, register, forgotten password, login and logout,
 * password change, profile fields and avatar upload. Each method forwards to Api with a fixed path
 * and returns the Cancelable.
 */
package cn.com.milalix.prpen.http.biz;

import android.content.Context;

import cn.com.milalix.prpen.beans.LoginInfo;
import cn.com.milalix.prpen.beans.PasswordInfo;
import cn.com.milalix.prpen.beans.PhoneInfo;
import cn.com.milalix.prpen.beans.UserInfo;
import cn.com.milalix.prpen.beans.req.LoginReq;
import io.teldalio.common.Cancelable;
import io.teldalio.common.http.Listener;
import io.teldalio.common.http.ProgressListener;

import java.io.File;

/** The account: verify codes, register, login/logout, password, profile, avatar. */
public class UserManager {
    public static Cancelable fetchVerifyCode(Listener l, PhoneInfo phone) {
        return Api.post(l, Api.NONE, phone, "api/user/verifycode");
    }

    public static Cancelable doRegisterRequest(Listener l, LoginInfo info) {
        return Api.post(l, Api.NONE, info, "api/user/register");
    }

    public static Cancelable doForgetPassword(Listener l, LoginInfo info) {
        return Api.post(l, Api.NONE, info, "api/user/password/forget");
    }

    public static Cancelable doLoginRequest(LoginReq req, Listener l) {
        // Here the Listener comes second, unlike in most methods. The reply is read as a UserInfo.
        return Api.post(l, UserInfo.class, req, "api/user/login");
    }

    public static Cancelable doLogoutRequest(Listener l) {
        return Api.post(l, Api.NONE, null, "api/user/logout");
    }

    public static Cancelable doResetPassword(Listener l, PasswordInfo info) {
        // The password change and the profile updates below use PUT, while register and the
        // forgotten password use POST.
        return Api.put(l, Api.NONE, info, "api/user/password");
    }

    public static Cancelable fetchUserInfo(Listener l) {
        return Api.get(l, UserInfo.class, "api/user/info");
    }

    public static Cancelable doSetUserNickname(UserInfo info, Listener l) {
        return Api.put(l, Api.NONE, info, "api/user/name");
    }

    public static Cancelable doSetAddress(Listener l, UserInfo info) {
        return Api.put(l, Api.NONE, info, "api/user/address");
    }

    public static Cancelable setUserAvatar(Context context, File file, ProgressListener l) {
        // Goes through Api.upload with a Context and a ProgressListener, so progress can be
        // reported during the file transfer.
        return Api.upload(context, "api/user/avatar", file, l);
    }
}
