/*
 * Binds ResetPasswordActivity's old, new and repeated password fields and the form container by id
 * into its fields. It wires the reset button to doResetPassword through a debouncing listener.
 * unbind runs the parent unbind first, then nulls the four view fields so the activity no longer
 * holds them after teardown.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.milalix.prpen.base.AppBarActivity$$ViewBinder;
import cn.com.yudian.readcloud.R;

public class ResetPasswordActivity$$ViewBinder<T extends ResetPasswordActivity> extends AppBarActivity$$ViewBinder<T> {

	@Override
	public void bind(Finder finder, final T target, Object source) {
		super.bind(finder, target, source);
		View view;
		view = finder.findRequiredView(source, R.id.old_password, "field 'mOldPwd'");
		target.mOldPwd = finder.castView(view, R.id.old_password, "field 'mOldPwd'");
		view = finder.findRequiredView(source, R.id.new_password, "field 'mNewPwd'");
		target.mNewPwd = finder.castView(view, R.id.new_password, "field 'mNewPwd'");
		view = finder.findRequiredView(source, R.id.ensure_new_password, "field 'mEnsureNewPassword'");
		target.mEnsureNewPassword = finder.castView(view, R.id.ensure_new_password, "field 'mEnsureNewPassword'");
		// The form container is bound as well because doResetPassword passes it to the empty-input
		// check over all inputs.
		view = finder.findRequiredView(source, R.id.register_form, "field 'mForm'");
		target.mForm = finder.castView(view, R.id.register_form, "field 'mForm'");
		view = finder.findRequiredView(source, R.id.btn_reset, "method 'doResetPassword'");
		// DebouncingOnClickListener drops rapid repeat taps, so a quick double tap sends one
		// reset.
		view.setOnClickListener(new DebouncingOnClickListener() {

				@Override
				public void doClick(View v) {
					target.doResetPassword();
				}
			});
	}

	@Override
	public void unbind(T target) {
		super.unbind(target);
		target.mOldPwd = null;
		target.mNewPwd = null;
		target.mEnsureNewPassword = null;
		target.mForm = null;
	}
}
