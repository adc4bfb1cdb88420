/*
 * Shows one step of the pen setup flow, picked by the intent action. start and startWithAction
 * build an intent that carries the action and a bundle under "bundle". onCreate passes the action
 * to createFragment, which sets the matching title, picks the fragment and hands it that bundle as
 * its arguments. The fragment is added to the container only on a fresh start. An unrecognised or
 * null action yields a plain BaseFragment and leaves the title unchanged.
 */
package cn.com.milalix.prpen.ui.activitys.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.base.BaseFragment;
import cn.com.milalix.prpen.ui.fragments.mine.add.ConfigFailureFragment;
import cn.com.milalix.prpen.ui.fragments.mine.add.ConfigTipFragment;
import cn.com.milalix.prpen.ui.fragments.mine.add.ConnectFragment;
import cn.com.milalix.prpen.ui.fragments.mine.add.SettingWifiFragment;
import cn.com.milalix.prpen.ui.fragments.mine.add.SuccessFragment;
import cn.com.yudian.readcloud.R;

/**
 * 添加点读笔相关操作页面。
 *
 *
 */
public class AddPenActivity extends AppBarActivity {

    /**
     * Passes a null bundle, so the started screen gets an empty one. Returns the calling activity,
     * not the started one.
     */
    public static Activity startWithAction(Activity from, String action) {
        return start(from, action, null);
    }

    public static Activity start(Activity from, String action, Bundle bundle) {
        Intent intent = new Intent(from, AddPenActivity.class);
        intent.setAction(action);
        // An empty Bundle replaces null, so createFragment reads a Bundle here rather than null.
        intent.putExtra("bundle", bundle == null ? new Bundle() : bundle);
        from.startActivity(intent);
        return from;
    }

    private BaseFragment createFragment(String action) {

        // Fallback for an unknown or null action: no title is set and an empty BaseFragment is
        // shown.
        BaseFragment fragment = new BaseFragment();
        if ("action_show_config_tip".equals(action)) {
            setTitle("配置点读笔");
            fragment = new ConfigTipFragment();
        } else if ("action_connect_wifi".equals(action)) {
            setTitle("连接路由器");
            fragment = new ConnectFragment();
        } else if ("action_setting_wifi".equals(action)) {
            setTitle("连接Wi-Fi");
            fragment = new SettingWifiFragment();
        } else if ("action_connect_success".equals(action)) {
            setTitle("连接成功");
            fragment = new SuccessFragment();
        } else if ("action_connect_failure".equals(action)) {
            setTitle("连接失败");
            fragment = new ConfigFailureFragment();
        }

        // Every action's fragment receives the same bundle that start put in the intent.
        if (getIntent() != null) {
            fragment.setArguments(getIntent().getBundleExtra("bundle"));
        }

        return fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_container);

        Intent intent = getIntent();
        // Without an intent no fragment is added and the container stays empty. A recreated
        // activity gets back the fragment it showed from the fragment manager.
        if (intent != null) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            // createFragment also runs on recreation, so the title is set again even though the
            // new fragment is then dropped and the saved one is restored.
            BaseFragment fragment = createFragment(intent.getAction());
            if (savedInstanceState == null) {
                transaction.add(R.id.fragment_container, fragment);
                transaction.commit();
            }
        }
    }
}
