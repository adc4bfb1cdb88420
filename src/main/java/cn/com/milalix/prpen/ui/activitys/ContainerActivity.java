/*
 * Hosts one fragment inside a shared container layout, picking the fragment and the app bar title
 * from the intent action. Callers launch it through start or startForResult. Both put the action
 * on the intent and the argument bundle under "extra_data_bundle", and onCreate reads them back,
 * builds the fragment with createFragment and adds it on a fresh start. The chosen fragment is
 * kept in currentFragment. The activity forwards header right clicks, activity results and back
 * presses to it.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.base.BackPressable;
import cn.com.milalix.prpen.base.BaseFragment;
import cn.com.milalix.prpen.ui.fragments.CategoryDetailFragment;
import cn.com.milalix.prpen.ui.fragments.MoreCommentFragment;
import cn.com.milalix.prpen.ui.fragments.MyFavoriteFragment;
import cn.com.milalix.prpen.ui.fragments.ResourceDetailFragment;
import cn.com.milalix.prpen.ui.fragments.classes.ClassResourcesFragment;
import cn.com.milalix.prpen.ui.fragments.classes.MyClassFragment;
import cn.com.milalix.prpen.ui.fragments.find.RecordMoreFragment;
import cn.com.milalix.prpen.ui.fragments.find.RecordNoteBindNewFragment;
import cn.com.milalix.prpen.ui.fragments.find.RecordNoteDetailFragment;
import cn.com.milalix.prpen.ui.fragments.find.RecordNoteFragment;
import cn.com.milalix.prpen.ui.fragments.find.RecordRankingMoreFragment;
import cn.com.milalix.prpen.ui.fragments.mine.DownloadTaskFragment;
import cn.com.milalix.prpen.ui.fragments.mine.MessageRecordFragment;
import cn.com.milalix.prpen.ui.fragments.mine.ResourceManagerFragment;
import cn.com.milalix.prpen.ui.fragments.mine.TerminalDetailFragment;
import cn.com.milalix.prpen.ui.fragments.mine.TerminalUsageFragment;
import cn.com.milalix.prpen.ui.fragments.play.PodcastCategoryFragment;
import cn.com.milalix.prpen.ui.fragments.read.ReadShopFragment;
import cn.com.yudian.readcloud.R;

/**
 * 容器Activity
 */

public class ContainerActivity extends AppBarActivity {
    /**
     * Fragment now in R.id.fragment_container. It is null until onCreate runs, and after
     * recreation it is the instance the fragment manager restored.
     */
    private BaseFragment currentFragment;
    /**
     * Bundle taken from the launching intent. It may be null, and it becomes the arguments of
     * whichever fragment is created.
     */
    private Bundle extras;

    /**
     * Maps an action string to a new fragment and sets the title as a side effect. Several
     * branches prefer "extra_title" from extras and fall back to a fixed default. An action that
     * matches no branch yields a plain BaseFragment, with the title left as onCreate set it.
     */
    private BaseFragment createFragment(String action) {
        BaseFragment fragment = new BaseFragment();
        if ("action_list_category".equals(action)) {
            String title = extras.getString("extra_title");
            int categoryCode = extras.getInt("resource_classify_category_code");
            setTitle(TextUtils.isEmpty(title) ? "分类详情" : title);
            // Category codes 112, 114 and 119 open ReadShopFragment. Any other code opens
            // CategoryDetailFragment, including the 0 that getInt returns when the key is absent.
            if (112 != categoryCode && 114 != categoryCode && 119 != categoryCode) {
                fragment = new CategoryDetailFragment();
            } else {
                fragment = new ReadShopFragment();
                fragment.setArguments(extras);
            }
        } else if ("action_list_podcast".equals(action)) {
            String title = extras.getString("extra_title");
            setTitle(TextUtils.isEmpty(title) ? "主播详情" : title);
            fragment = new PodcastCategoryFragment();
        } else if ("action_resource_manager".equals(action)) {
            setTitle("资源管理");
            fragment = new ResourceManagerFragment();
        } else if ("action_list_record".equals(action)) {
            String title = extras.getString("extra_title");
            setTitle(TextUtils.isEmpty(title) ? "原创列表" : title);
            fragment = new RecordMoreFragment();
        } else if ("action_list_record_ranking".equals(action)) {
            String title = extras.getString("extra_title");
            setTitle(TextUtils.isEmpty(title) ? "原创列表" : title);
            fragment = new RecordRankingMoreFragment();
        } else if ("action_list_comment".equals(action)) {
            setTitle("更多评论");
            fragment = new MoreCommentFragment();
        } else if ("action_resource_detail".equals(action)) {
            setTitle("资源详情");
            fragment = new ResourceDetailFragment();
        } else if ("action_my_favorite".equals(action)) {
            setTitle("我的收藏");
            fragment = new MyFavoriteFragment();
        } else if ("action_my_terminal_usage".equals(action)) {
            setTitle("使用详情");
            fragment = new TerminalUsageFragment();
        } else if ("action_message_record".equals(action)) {
            setTitle("消息记录");
            fragment = new MessageRecordFragment();
        } else if ("action_download_task".equals(action)) {
            setTitle("下载任务");
            fragment = new DownloadTaskFragment();
        } else if ("action_terminal_detail".equals(action)) {
            setTitle("点读笔详情");
            fragment = new TerminalDetailFragment();
        } else if ("action_list_read_shop".equals(action)) {
            setTitle("点读笔");
            fragment = new ReadShopFragment();
        } else if ("action_record_note_detail".equals(action)) {
            String title = extras.getString("extra_title");
            setTitle(TextUtils.isEmpty(title) ? "录音贴" : title);
            fragment = new RecordNoteDetailFragment();
        } else if ("action_record_note_bind".equals(action)) {
            String title = extras.getString("extra_title");
            setTitle(TextUtils.isEmpty(title) ? "录音贴" : title);
            fragment = new RecordNoteBindNewFragment();
        } else if ("action_distribute_resource_to_record".equals(action)) {
            // A missing bundle is replaced so that putInt has a target. The field itself is
            // reassigned, so the added "bundle_from" value reaches the fragment at the final
            // setArguments.
            extras = extras == null ? new Bundle() : extras;
            String title = extras.getString("extra_title");
            setTitle(TextUtils.isEmpty(title) ? "分配录音贴" : title);
            // RecordNoteFragment gets 1 here and 3 for the class record-note action, so one
            // fragment class receives a different "bundle_from" value per action.
            extras.putInt("bundle_from", 1);
            fragment = new RecordNoteFragment();
        } else if ("action_my_class_record_note".equals(action)) {
            extras = extras == null ? new Bundle() : extras;
            String title = extras.getString("extra_title");
            setTitle(TextUtils.isEmpty(title) ? "班级录音贴" : title);
            extras.putInt("bundle_from", 3);
            fragment = new RecordNoteFragment();
        } else if ("action_class_resources".equals(action)) {
            extras = extras == null ? new Bundle() : extras;
            String title = extras.getString("extra_title");
            extras.putInt("bundle_from", 3);
            setTitle(TextUtils.isEmpty(title) ? "班级资源" : title);
            fragment = new ClassResourcesFragment();
        } else if ("action_my_class".equals(action)) {
            fragment = new MyClassFragment();
            setTitle("我的班级");
        }
        // Every branch ends here, so each fragment gets the same extras bundle as its arguments,
        // including the fallback BaseFragment.
        fragment.setArguments(extras);
        return fragment;
    }

    /**
     * Launches the container. The action selects the fragment in createFragment, and extras
     * travels under the key that onCreate reads.
     */
    public static void start(Activity activity, String action, Bundle extras) {
        Intent intent = new Intent(activity, ContainerActivity.class);
        intent.setAction(action);
        intent.putExtra("extra_data_bundle", extras);
        activity.startActivity(intent);
    }

    /**
     * Same launch as start, except the result comes back to the caller's onActivityResult with
     * requestCode.
     */
    public static void startForResult(Activity activity, String action, Bundle extras, int requestCode) {
        Intent intent = new Intent(activity, ContainerActivity.class);
        intent.setAction(action);
        intent.putExtra("extra_data_bundle", extras);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void doRightClick() {
        super.doRightClick();
        if (currentFragment != null) {
            // Passes the header's right view so the fragment can act on the button that was
            // clicked.
            currentFragment.doHeaderRight(getHeaderRightView());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (currentFragment != null) {
            // Results delivered to this activity are also handed to the hosted fragment, with the
            // request and result codes unchanged.
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the first chance at a back press. Default back handling is skipped
        // only when the fragment implements BackPressable and its onBackPressed returns true.
        if (!(currentFragment instanceof BackPressable) || !((BackPressable) currentFragment).onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        // Sets a default title from the activity's own title before createFragment, which may
        // override it for the given action.
        setTitle(getTitle());
        Intent intent = getIntent();
        if (intent != null) {
            extras = intent.getBundleExtra("extra_data_bundle");
            android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // createFragment runs even on recreation because it also sets the title. On recreation
            // the instance it returns is discarded in favour of the restored fragment.
            currentFragment = createFragment(intent.getAction());
            // Adding only when there is no saved state keeps a second fragment from being placed
            // over the one the fragment manager restores.
            if (savedInstanceState == null) {
                transaction.add(R.id.fragment_container, currentFragment);
                transaction.commit();
            } else {
                // A recreated activity gets back the fragment it showed from the fragment manager.
                currentFragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            }
        }
    }
}
