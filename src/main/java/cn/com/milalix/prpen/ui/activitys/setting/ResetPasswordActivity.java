/*
 * Password change screen. When the form check passes and both new-password entries match, it shows
 * a progress view and sends old and new passwords to UserManager with a ResetPasswordListener. A
 * mismatch shows a tip instead.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.beans.PasswordInfo;
import cn.com.milalix.prpen.http.biz.UserManager;
import cn.com.milalix.prpen.widget.FastEditText;
import cn.com.yudian.readcloud.R;

/**
 * 重置密码界面
 */
public class ResetPasswordActivity extends AppBarActivity {
	@Bind(R.id.old_password)
	FastEditText		mOldPwd;
	@Bind(R.id.new_password)
	FastEditText		mNewPwd;
	@Bind(R.id.ensure_new_password)
	FastEditText		mEnsureNewPassword;
	@Bind(R.id.register_form)
	ViewGroup			mForm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reset_password);
		setTitle(getTitle());
	}

	@OnClick(R.id.btn_reset)
	protected void doResetPassword() {
		// A true result from the check over the form's inputs stops the reset before any text is
		// read.
		if (hasEmptyWithAllInput(mForm, null)) {
			return;
		}
		String oldPassword = getText(mOldPwd);
		String newPassword = getText(mNewPwd);
		String ensureNewPassword = getText(mEnsureNewPassword);
		// Both entries must be equal strings; otherwise no request is sent.
		if (newPassword.equals(ensureNewPassword)) {
			showProgressView();
			PasswordInfo info = new PasswordInfo(oldPassword, newPassword);
			UserManager.doResetPassword(new ResetPasswordListener(this), info);
		} else {
			showTip("新密码两次输入不一致,请重新输入");
		}
	}
}
