/*
 * Shows the Wi-Fi setup layout: start launches it with no extras, and onCreate only sets the
 * layout and re-applies the title.
 */
package cn.com.milalix.prpen.ui.activitys.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.yudian.readcloud.R;

/**
 * 配网和连接网络。
 *
 *
 */
public class SettingWifiActivity extends AppBarActivity {

    public static void start(Activity from) {
        from.startActivity(new Intent(from, SettingWifiActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting_wifi);

        setTitle(getTitle());
    }
}
