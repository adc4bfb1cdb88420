/*
 * Hosts the app's tabbed main screen. onCreate wires a ViewPager to TabPagerAdapter and builds a
 * row of tab labels with one TextView per page. A page-change listener and a tab click listener
 * keep the pager and the labels in step through updateIndicator. The activity also sends activity
 * results to sharing and alias setup. A push message in the launch intent switches the pager to
 * its fifth page. Pressing back once shows an exit tip; pressing it again while the flag is still
 * set finishes the activity.
 */
package cn.com.milalix.prpen.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.milalix.prpen.base.InjectActivity;
import cn.com.milalix.prpen.beans.PushMessage;
import cn.com.milalix.prpen.service.share.ShareHelper;
import cn.com.milalix.prpen.service.startup.ServiceBootstrap;
import cn.com.milalix.prpen.ui.activitys.mine.SettingAliasActivity;
import cn.com.milalix.prpen.distribute.CommonUtil;
import cn.com.yudian.readcloud.R;

import java.util.Timer;

/**
 * The three view fields are package-private, not private, so the binder in the same package can
 * assign and clear them.
 */
public class MainActivity extends InjectActivity {
    @Bind(R.id.drawer_layout)
    DrawerLayout mDrawer;
    @Bind(R.id.main_pager)
    ViewPager mMainPager;
    @Bind(R.id.tab_indicator_container)
    LinearLayout mIndicatorContainer;

    private TabPagerAdapter pagerAdapter;

    /**
     * Set by the first back press; while it is true, the next back press finishes the activity. It
     * is package-private, so code outside this class in the same package can reach it.
     */
    boolean exitTipShown = false;

    /**
     * Opens the main screen and finishes the calling activity, so back from the main screen does
     * not return to that caller. A null caller does nothing.
     */
    public static void start(Activity from) {
        if (from != null) {
            from.startActivity(new Intent(from, MainActivity.class));
            from.finish();
        }
    }

    /**
     * 处理back事件
     */
    private void handleBackPress() {
        // On the first press a tip is shown and a task is scheduled 2000 ms later on a Timer
        // thread, with this activity passed to it.
        if (!exitTipShown) {
            exitTipShown = true;
            showTip("再按一次退出程序");
            new Timer().schedule(new ExitTipTask(this), 2000);
        } else {
            finish();
        }
    }

    /**
     * 打开drawer
     */
    public void openDrawer() {
        mDrawer.openDrawer(Gravity.LEFT);
    }

    /**
     * 更新指示器，选中状态
     *
     * @param pos 选中位置
     */
    void updateIndicator(int pos) {
        // Marks only the child at pos as selected and clears all the others, so the selector
        // colours show one active tab. For example, with 5 tabs and pos 2, only the third label is
        // selected. A pos outside 0 to count-1 leaves none selected.
        int count = mIndicatorContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            mIndicatorContainer.getChildAt(i).setSelected(i == pos);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share helper sees every result first, whatever the request code, before the alias
        // check below.
        ShareHelper.onActivityResult(this, requestCode, resultCode, data);
        if (data != null) {
            if (data.getExtras() != null) {
                // A request code of 1 opens the alias screen with the "result" string. It does so
                // only when the result is RESULT_OK and the data carries extras.
                if (resultCode == Activity.RESULT_OK) {
                    switch (requestCode) {
                        case 1:
                            SettingAliasActivity.start(this, data.getStringExtra("result"));
                            break;
                    }
                }

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Service startup runs before any page fragment is created by the adapter below.
        ServiceBootstrap.init(this);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        mMainPager.setAdapter(pagerAdapter);
        // With 5 pages, a limit of 5 on each side keeps every page fragment alive, so switching
        // tabs does not rebuild them.
        mMainPager.setOffscreenPageLimit(5);
        mMainPager.addOnPageChangeListener(new PageChangeListener(this));
        // Clearing first keeps child index i equal to page index i, which updateIndicator and the
        // selection at the end depend on.
        mIndicatorContainer.removeAllViews();
        mIndicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        CommonUtil.getScreenWidth(this);
        Typeface icons = Typeface.createFromAsset(getAssets(), "prpen.ttf");
        for (int i = 0, count = pagerAdapter.getCount(); i < count; i++) {
            TextView item = new TextView(this);
            item.setText(pagerAdapter.getPageTitle(i));
            item.setCompoundDrawablesWithIntrinsicBounds(0, pagerAdapter.getIconResId(i), 0, 0);
            item.setGravity(Gravity.CENTER);
            item.setFocusable(true);
            item.setPadding(0, CommonUtil.dipToPx(10), 0, CommonUtil.dipToPx(5));
            item.setTextColor(getResources().getColorStateList(R.color.selector_color_tab_text));

            item.setCompoundDrawablePadding(CommonUtil.dipToPx(5));
            // The tag stores the page index of each label, so one listener class can serve every
            // tab.
            item.setTag(i);
            item.setTypeface(icons);
            item.setOnClickListener(new TabClickListener(this));
            // Width 0 with weight 1 splits the row equally, so each of 5 labels gets one fifth of
            // the width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            mIndicatorContainer.addView(item, i, params);
        }

        // Selects the label for the pager's current page so the first draw already shows an active
        // tab.
        mIndicatorContainer.getChildAt(mMainPager.getCurrentItem()).setSelected(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            handleBackPress();
        }
        // Returning false for every key, back included, tells the framework the event was not
        // consumed.
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();

        Intent intent = getIntent();
        if(intent != null){
            PushMessage message = intent.getParcelableExtra("pushMessage");
            if(message != null){
                // Index 4 is the fifth and last tab in TabPagerAdapter's order. onStart runs each
                // time the screen becomes visible, which is why the extra is overwritten next.
                mMainPager.setCurrentItem(4);
                // 清除推送消息，避免再次处理
                intent.putExtra("pushMessage", "");
            }
        }
    }
}
