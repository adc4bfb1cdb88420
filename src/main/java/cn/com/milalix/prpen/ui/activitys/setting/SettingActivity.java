/*
 * Settings menu that shows its layout and title, then opens the account settings screen or the
 * baby list screen depending on which row is tapped.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.os.Bundle;

import butterknife.OnClick;

import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.yudian.readcloud.R;

/**
 * 设置界面
 */
public class SettingActivity extends AppBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		setTitle(getTitle());
	}

	@OnClick(R.id.setting_account)
	protected void doAccountClick() {
		startActivity(AccountSettingActivity.class);
	}

	@OnClick(R.id.setting_baby)
	protected void doBabyClick() {
		startActivity(BabyListActivity.class);
	}

}
