/*
 * Connects a LoginActivity to its inflated views. bind looks up each required view by id in source
 * and casts it into the matching activity field. It then attaches click listeners, each built with
 * this binder and the target, to the buttons whose descriptions name doLogin, doRegister, doIgnore
 * and doForgetPassword. unbind clears the four view fields.
 */
package cn.com.milalix.prpen.ui.activitys.login;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.yudian.readcloud.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The description string names the field in the error raised when the id is missing from
        // source, and castView uses it again if the cast fails.
        view = finder.findRequiredView(source, R.id.login_form, "field 'mForm'");
        target.mForm = finder.castView(view, R.id.login_form, "field 'mForm'");
        view = finder.findRequiredView(source, R.id.login_phone_number, "field 'mPhoneNumber'");
        target.mPhoneNumber = finder.castView(view, R.id.login_phone_number, "field 'mPhoneNumber'");
        view = finder.findRequiredView(source, R.id.login_password, "field 'mPassword'");
        target.mPassword = finder.castView(view, R.id.login_password, "field 'mPassword'");
        view = finder.findRequiredView(source, R.id.login_header_portrait, "field 'mPortrait'");
        target.mPortrait = finder.castView(view, R.id.login_header_portrait, "field 'mPortrait'");
        // Button views are looked up only to attach listeners and are kept in no field, so unbind
        // has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.login, "method 'doLogin'");
        view.setOnClickListener(new LoginClickListener(this, target));
        view = finder.findRequiredView(source, R.id.login_register, "method 'doRegister'");
        view.setOnClickListener(new LoginRegisterClickListener(this, target));
        view = finder.findRequiredView(source, R.id.login_ignore, "method 'doIgnore'");
        view.setOnClickListener(new LoginIgnoreClickListener(this, target));
        view = finder.findRequiredView(source, R.id.login_forget_password, "method 'doForgetPassword'");
        view.setOnClickListener(new LoginForgetPasswordClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the four fields set in bind are nulled; the click listeners set in bind are not
        // removed.
        target.mForm = null;
        target.mPhoneNumber = null;
        target.mPassword = null;
        target.mPortrait = null;
    }
}
