/*
 * Singleton that keeps the signed-in user's profile and login flag, mirrored in preferences under
 * "uInfo" and "isLogin", and stores the account name and password under "b" and "c". The
 * constructor restores the profile and flag through the application's static context, so that
 * context must be set before this class loads. Saving credentials or clearing the password also
 * replaces the application's terminal store.
 */
package cn.com.milalix.prpen.account;

import android.content.Context;
import android.text.TextUtils;

import cn.com.milalix.prpen.PrpenApplication;
import cn.com.milalix.prpen.beans.LoginInfo;
import cn.com.milalix.prpen.beans.UserInfo;
import cn.com.milalix.prpen.distribute.PreferenceCache;

import com.google.gson.Gson;

/**
 * 保存登录用户信息、登录状态和账号凭据
 */
public class UserSession {

  private static UserSession instance = new UserSession();
  private UserInfo userInfo;
  private boolean loggedIn;

  private Gson gson = new Gson();

  private UserSession() {
    String usInfo = PreferenceCache.getStringPref(PrpenApplication.getAppContext(),"uInfo","");
    if(!TextUtils.isEmpty(usInfo)){
      userInfo = gson.fromJson(usInfo,UserInfo.class);
    }
    loggedIn = PreferenceCache.getBooleanPref(PrpenApplication.getAppContext(),"isLogin",false);
  }

  public static UserSession getInstance() {
    return instance;
  }

  public String getStoredValue(Context context, String key) {
    return PreferenceCache.getStringPref(context, key, "");
  }

  /**
   * Removes only the password, so loadCredentials still returns the name, now paired with an empty
   * password.
   */
  public void clearSession(Context context) {
    PreferenceCache.remove(context, "c");
    PrpenApplication.getInstance().resetTerminalManager();
  }

  public void saveValue(Context context, String k, String v) {
    PreferenceCache.putStringPref(context, k, v);
  }

  public void saveUserInfo(UserInfo userInfo){
    if(userInfo != null){
      loggedIn = true;
      this.userInfo = userInfo;
      PreferenceCache.putStringPref(PrpenApplication.getAppContext(),"uInfo", gson.toJson(userInfo));
      PreferenceCache.putBooleanPref(PrpenApplication.getAppContext(),"isLogin",true);
    }
  }

  public boolean isLoggedIn(){
    return loggedIn;
  }

  public void saveCredentials(Context context, String name, String password) {
    PreferenceCache.putStringPref(context, "b", name);
    PreferenceCache.putStringPref(context, "c", password);
    PrpenApplication.getInstance().resetTerminalManager();
  }

  public String[] loadCredentials(Context context) {
    String name = PreferenceCache.getStringPref(context, "b", "");
    String pwd = PreferenceCache.getStringPref(context, "c", "");
    // An empty or missing name means no saved account and yields null; an empty password is still
    // returned.
    if (TextUtils.isEmpty(name)) {
      return null;
    } else {
      return new String[] {name, pwd};
    }
  }

  public LoginInfo getLoginInfo(Context context){
    // Requires a saved name, since loadCredentials returns null otherwise.
    String[] credentials =  loadCredentials(context);
    return new LoginInfo(credentials[0],credentials[1]);
  }

  public UserInfo getUserInfo(){
    // Creates an empty profile lazily so callers never receive null.
    if(userInfo==null){
      userInfo=new UserInfo();
    }
    return userInfo;
  }

  public void logout(){
    loggedIn = false;
    // Resets the in-memory profile as well; the stored credentials under "b" and "c" are left
    // untouched.
    userInfo = new UserInfo();
    PreferenceCache.remove(PrpenApplication.getAppContext(),"uInfo");
    PreferenceCache.remove(PrpenApplication.getAppContext(),"isLogin");
  }
}
