/*
 * Login screen. On create it fills in the saved account, password and portrait. The login button
 * checks that the form is filled and the phone number is well formed before it sends a login
 * request. Other buttons lead to registration, to password reset, or straight into the main screen
 * without signing in.
 */
package cn.com.milalix.prpen.ui.activitys.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.account.UserSession;
import cn.com.milalix.prpen.base.InjectActivity;
import cn.com.milalix.prpen.beans.req.LoginReq;
import cn.com.milalix.prpen.http.biz.UserManager;
import cn.com.milalix.prpen.ui.MainActivity;
import cn.com.milalix.prpen.distribute.Dimens;
import cn.com.milalix.prpen.distribute.PhoneUtil;
import cn.com.milalix.prpen.widget.FastEditText;
import cn.com.milalix.prpen.widget.KwaiImageView;
import cn.com.yudian.readcloud.R;

public class LoginActivity extends InjectActivity {

    @Bind(R.id.login_form)
    ViewGroup mForm;
    @Bind(R.id.login_phone_number)
    FastEditText mPhoneNumber;
    @Bind(R.id.login_password)
    FastEditText mPassword;
    @Bind(R.id.login_header_portrait)
    KwaiImageView mPortrait;

    /**
     * Finishes the caller after launching, so going back from login does not return to the
     * launching activity.
     */
    public static void start(Activity context) {
        context.startActivity(new Intent(context, LoginActivity.class));
        context.finish();
    }

    /**
     * The progress view is shown before the request, and the response listener is given the
     * account and password along with the activity.
     */
    private void login(String account, String password) {
        showProgressView();
        UserManager.doLoginRequest(new LoginReq(account, password), new LoginResponseListener(this, account, password));
    }

    @OnClick(R.id.login)
    protected void doLogin() {
        // Passing null skips no views, unlike the register screen, which passes its hidden
        // nickname field in reset mode.
        if (hasEmptyWithAllInput(mForm, null)) return;
        if (PhoneUtil.isPhoneNumber(getText(mPhoneNumber))) {
            login(getText(mPhoneNumber), getText(mPassword));
        } else {
            showTip(getString(R.string.tip_phone_number_format_error));
        }
    }

    @OnClick(R.id.login_register)
    protected void doRegister() {
        RegisterActivity.start(this);
    }

    @OnClick(R.id.login_ignore)
    protected void doIgnore() {
        MainActivity.start(this);
    }

    @OnClick(R.id.login_forget_password)
    protected void doForgetPassword() {
        RegisterActivity.startResetPassword(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setTitle(getTitle());
        // Prefill the last saved account and its portrait
        String[] inputs = UserSession.getInstance().loadCredentials(getApplicationContext());
        // On null the form is left empty and no focus is requested.
        if (inputs != null) {
            mPhoneNumber.setText(inputs[0]);
            mPassword.setText(inputs[1]);

            // The portrait URL is stored under the saved account as key; an empty or missing value
            // skips loading the image.
            String url = UserSession.getInstance().getStoredValue(this, inputs[0]);
            if (!TextUtils.isEmpty(url))
                mPortrait.loadImage(url, Dimens.defaultWidth, Dimens.defaultWidth);

            // Focus goes to the first empty field: the phone field if it is blank, otherwise the
            // password field if that is blank, otherwise it stays where it is.
            if (TextUtils.isEmpty(mPhoneNumber.getText()))
                mPhoneNumber.requestFocus();
            else if (TextUtils.isEmpty(mPassword.getText()))
                mPassword.requestFocus();
        }
    }
}
