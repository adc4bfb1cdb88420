/*
 * Screen for entering a name, opened for a result with action, id, title and default-name extras.
 * On OK the text must be non-empty. For adding a baby the name is returned at once. For editing a
 * baby's or the user's nickname, a progress view is shown and a request is sent under key 1, with
 * a listener that receives the name. finishWithName returns the name under the "name" extra with
 * RESULT_OK, and cancelling the progress view cancels request 1.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.beans.BabyInfo;
import cn.com.milalix.prpen.beans.UserInfo;
import cn.com.milalix.prpen.http.biz.BabySettingManager;
import cn.com.milalix.prpen.http.biz.UserManager;
import cn.com.milalix.prpen.widget.FastEditText;
import cn.com.yudian.readcloud.R;

/**
 * 更改昵称
 */
public class EditNameActivity extends AppBarActivity {

	@Bind(R.id.et_name)
	FastEditText mEtName;

	private String	action;
	private long	entityId;
	private String	defaultName;

	/**
	 * 修改用户昵称
	 */
	public static void startEditUserName(Activity activity, int requestCode, String defaultName) {
		// The user nickname belongs to no entity, so id -1 is passed, the same value onCreate
		// reads when the extra is missing.
		startForResult(activity, -1, "修改昵称", requestCode, "edit_user_name", defaultName);
	}

	public static void startForResult(Activity activity, long id, String title, int requestCode, String action, String defaultName) {
		Intent intent = new Intent(activity, EditNameActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("action", action);
		intent.putExtra("id", id);
		intent.putExtra("default_name", defaultName);

		activity.startActivityForResult(intent, requestCode);
	}

	private void checkBabyName(String name) {
		if (TextUtils.isEmpty(name)) {
			showTip("宝宝小名不能为空");
			return;
		} else {
			finishWithName(name);
		}
	}

	private void saveBabyName(String name) {
		if (TextUtils.isEmpty(name)) {
			showTip("宝宝小名不能为空");
			return;
		} else {
			showProgressView();
			BabyInfo requestBabyInfo = new BabyInfo();
			requestBabyInfo.setName(name);
			// Key 1 is the request that onProgressCancel cancels, and saveUserName uses it too.
			setRequest(1, BabySettingManager.doSetBabyNickname(requestBabyInfo, entityId, new SaveBabyNameListener(this, name)));
		}
	}

	private void saveUserName(final String name) {
		if (TextUtils.isEmpty(name)) {
			showTip("用户昵称不能为空");
			return;
		} else {
			showProgressView();
			UserInfo requestUserInfo = new UserInfo();
			requestUserInfo.setName(name);

			setRequest(1, UserManager.doSetUserNickname(requestUserInfo, new SaveUserNameListener(this, name)));
		}
	}

	/**
	 * Package-visible and final so the save listeners, which receive this activity, can close it
	 * with a name.
	 */
	final void finishWithName(String name) {
		Intent result = new Intent();
		result.putExtra("name", name);
		setResult(RESULT_OK, result);
		finish();
	}

	@OnClick(R.id.btn_ok)
	protected void doEditOk() {
		String name = getText(mEtName);
		// An action matching none of the three strings makes OK do nothing.
		if ("add_baby_info".equals(action)) {
			checkBabyName(name);
		} else if ("edit_baby_name".equals(action)) {
			saveBabyName(name);
		} else if ("edit_user_name".equals(action)) {
			saveUserName(name);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_name);
		Intent intent = getIntent();
		// With no intent, action stays null and entityId stays 0, so OK does nothing.
		if (null != intent) {
			action = intent.getStringExtra("action");
			entityId = intent.getLongExtra("id", -1);
			defaultName = intent.getStringExtra("default_name");
			mEtName.setText(defaultName);
			setTitle(intent.getStringExtra("title"));
		}
	}

	@Override
	protected void onProgressCancel() {
		super.onProgressCancel();
		cancelRequest(1);
	}
}
