/*
 * One screen serves both sign-up and password reset, and the launching intent's action decides
 * which. In reset mode onCreate hides the nickname, the agreement and the bottom line, and marks
 * the nickname as skipped in the empty-field check. Fetching a verification code needs only a
 * phone number. Submitting checks that all fields are filled and that both passwords match, then
 * sends either a forget-password request or a register request, the latter only when the agreement
 * is checked. Both requests report to one shared response listener, which reads resetMode.
 */
package cn.com.milalix.prpen.ui.activitys.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.beans.LoginInfo;
import cn.com.milalix.prpen.beans.PhoneInfo;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.http.biz.UserManager;
import cn.com.milalix.prpen.widget.FastEditText;
import cn.com.yudian.readcloud.R;

public class RegisterActivity extends AppBarActivity {

    @Bind(R.id.register_form)
    ViewGroup mForm;
    @Bind(R.id.register_phone_number)
    FastEditText mPhoneNumber;
    @Bind(R.id.register_password)
    FastEditText mPassword;
    @Bind(R.id.register_verify_code)
    FastEditText mVerifyCode;
    @Bind(R.id.register_fetch_verify_code)
    TextView mFetchVerifyCode;
    @Bind(R.id.register_ensure_password)
    FastEditText mEnsurePassword;
    @Bind(R.id.register_agreement)
    CheckBox mAgreement;
    @Bind(R.id.register)
    Button mRegister;
    @Bind(R.id.register_nickname)
    FastEditText mNickName;
    @Bind(R.id.bottom_line)
    View mBottomLine;

    /**
     * Set once in onCreate from the intent action; doRegister and the response listener both read
     * it.
     */
    boolean resetMode;

    /**
     * Created along with the activity and reused for every submit, whichever request is sent.
     */
    ResponseListener responseListener = new RegisterResponseListener(this);
    // 60 second countdown ticking every second
    CountDownTimer countDownTimer = new VerifyCodeCountDownTimer(this, 60000L, 1000L);
    /**
     * Stays null outside reset mode, so the empty-field check skips nothing there.
     */
    private View[] skippedViews;

    public static void start(Activity context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    /**
     * onCreate compares against this action string to turn on reset mode; unlike the login
     * screen's start, neither start method here finishes the caller.
     */
    public static void startResetPassword(Activity context) {
        Intent i = new Intent(context, RegisterActivity.class);
        i.setAction("reset_password");
        context.startActivity(i);
    }

    private LoginInfo buildLoginInfo() {
        LoginInfo info = new LoginInfo();
        info.setName(getText(mNickName));
        info.setPassword(getText(mPassword));
        info.setPhone(getText(mPhoneNumber));
        info.setVericode(getText(mVerifyCode));
        return info;
    }

    @OnClick(R.id.register_fetch_verify_code)
    protected void doFetchVerifyCode() {
        String username = getText(mPhoneNumber);
        // Only emptiness is checked here, not the phone format that the login screen checks.
        if (!TextUtils.isEmpty(username)) {
            showProgressView();
            UserManager.fetchVerifyCode(new FetchVerifyCodeListener(this), new PhoneInfo(username));
        } else {
            showTip("手机号不能为空");
        }
    }

    @OnClick(R.id.register)
    protected void doRegister() {
        if (hasEmptyWithAllInput(mForm, skippedViews)) return;
        // On a mismatch both password fields are cleared so they can be retyped; for example,
        // "abc1" against "abc2" clears both and shows the mismatch tip.
        if (getText(mPassword).equals(getText(mEnsurePassword))) {
            if (resetMode) {
                showProgressView();
                UserManager.doForgetPassword(responseListener, buildLoginInfo());
            } else {
                // The agreement check applies only to sign-up, because reset mode hides the
                // checkbox.
                if (!mAgreement.isChecked()) {
                    showTip(getString(R.string.tip_agreement_not_checked));
                    return;
                }
                showProgressView();
                UserManager.doRegisterRequest(responseListener, buildLoginInfo());
            }
        } else {
            clearEditText(mPassword, mEnsurePassword);
            showTip(getString(R.string.tip_password_not_match));
        }
    }

    @OnClick(R.id.tv_agreement)
    protected void userAgreement() {
        AgreementActivity.start(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        setTitle(getTitle());
        // A null intent is treated as an empty action, which leaves resetMode false.
        resetMode = "reset_password".equals(getIntent() != null ? getIntent().getAction() : "");
        if (resetMode) {
            // Password reset reuses this screen without nickname and agreement
            mNickName.setVisibility(View.GONE);
            mAgreement.setVisibility(View.GONE);
            mBottomLine.setVisibility(View.GONE);
            mRegister.setText(R.string.btn_ok);
            skippedViews = new View[] {mNickName};
            setTitle(R.string.label_reset_password);
        }
    }

}
