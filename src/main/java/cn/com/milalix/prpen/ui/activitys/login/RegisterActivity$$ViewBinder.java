/*
 * Binds a RegisterActivity to its layout after the app-bar binder has bound its own views. Each
 * required view is found by id and cast into its field. The fetch-code button, the register button
 * and the agreement text get click listeners built with this binder and the target. unbind
 * reverses this for the fields, again calling the superclass first.
 */
package cn.com.milalix.prpen.ui.activitys.login;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.milalix.prpen.base.AppBarActivity$$ViewBinder;
import cn.com.yudian.readcloud.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> extends AppBarActivity$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The superclass binding runs first, so the app-bar fields are set before this screen's
        // fields; unbind follows the same order.
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.register_form, "field 'mForm'");
        target.mForm = finder.castView(view, R.id.register_form, "field 'mForm'");
        view = finder.findRequiredView(source, R.id.register_phone_number, "field 'mPhoneNumber'");
        target.mPhoneNumber = finder.castView(view, R.id.register_phone_number, "field 'mPhoneNumber'");
        view = finder.findRequiredView(source, R.id.register_password, "field 'mPassword'");
        target.mPassword = finder.castView(view, R.id.register_password, "field 'mPassword'");
        view = finder.findRequiredView(source, R.id.register_verify_code, "field 'mVerifyCode'");
        target.mVerifyCode = finder.castView(view, R.id.register_verify_code, "field 'mVerifyCode'");
        // A single lookup serves both the field and the listener, so its description names both,
        // while the cast uses the field-only description.
        view = finder.findRequiredView(source, R.id.register_fetch_verify_code, "field 'mFetchVerifyCode' and method 'doFetchVerifyCode'");
        target.mFetchVerifyCode = finder.castView(view, R.id.register_fetch_verify_code, "field 'mFetchVerifyCode'");
        view.setOnClickListener(new RegisterFetchVerifyCodeClickListener(this, target));
        view = finder.findRequiredView(source, R.id.register_ensure_password, "field 'mEnsurePassword'");
        target.mEnsurePassword = finder.castView(view, R.id.register_ensure_password, "field 'mEnsurePassword'");
        view = finder.findRequiredView(source, R.id.register_agreement, "field 'mAgreement'");
        target.mAgreement = finder.castView(view, R.id.register_agreement, "field 'mAgreement'");
        view = finder.findRequiredView(source, R.id.register, "field 'mRegister' and method 'doRegister'");
        target.mRegister = finder.castView(view, R.id.register, "field 'mRegister'");
        view.setOnClickListener(new RegisterSubmitClickListener(this, target));
        view = finder.findRequiredView(source, R.id.register_nickname, "field 'mNickName'");
        target.mNickName = finder.castView(view, R.id.register_nickname, "field 'mNickName'");
        // mBottomLine is a plain View, so the found view is assigned directly without castView.
        view = finder.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
        target.mBottomLine = view;
        // The agreement text only gets a listener and is kept in no field, so unbind never touches
        // it.
        view = finder.findRequiredView(source, R.id.tv_agreement, "method 'userAgreement'");
        view.setOnClickListener(new RegisterAgreementClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Each of the ten fields set in bind is nulled here, so a field added to bind needs a
        // matching line in this method.
        target.mForm = null;
        target.mPhoneNumber = null;
        target.mPassword = null;
        target.mVerifyCode = null;
        target.mFetchVerifyCode = null;
        target.mEnsurePassword = null;
        target.mAgreement = null;
        target.mRegister = null;
        target.mNickName = null;
        target.mBottomLine = null;
    }
}
