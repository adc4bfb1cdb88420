/*
 * Hosts the left drawer: a header with avatar and user name, a menu list and an exit button.
 * Startup goes through initData, which registers a local receiver that reloads the avatar, and
 * initView, which attaches the menu adapter and click listener and fills the header from
 * UserSession. The menu listener and the helper classes call back into the package-private actions
 * here (cache clearing, update check, sharing, logout). The progress view each action shows is
 * dismissed by the matching task or response listener. The receiver registered at startup is
 * released in onDestroy.
 */
package cn.com.milalix.prpen.ui.drawer;

import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.PrpenApplication;
import cn.com.milalix.prpen.account.UserSession;
import cn.com.milalix.prpen.base.BaseFragment;
import cn.com.milalix.prpen.beans.UserInfo;
import cn.com.milalix.prpen.distribute.Dimens;
import cn.com.milalix.prpen.distribute.FileUtil;
import cn.com.milalix.prpen.http.biz.OtherManager;
import cn.com.milalix.prpen.http.biz.UserManager;
import cn.com.milalix.prpen.service.share.ShareHelper;
import cn.com.milalix.prpen.ui.activitys.login.LoginActivity;
import cn.com.milalix.prpen.ui.activitys.record.RecordStorage;
import cn.com.milalix.prpen.widget.BottomDialog;
import cn.com.milalix.prpen.widget.KwaiImageView;
import cn.com.yudian.readcloud.R;

import java.io.File;
import java.text.NumberFormat;

/**
 * 左边抽屉菜单容器的fragment
 *
 */
public class LeftDrawerFragment extends BaseFragment {

    /**
     * 显示用户名
     */
    @Bind(R.id.drawer_user_name)
    TextView mTVUserName;

    /**
     * 显示头像
     */
    @Bind(R.id.drawer_header_portrait)
    KwaiImageView mIVHeadPortrait;

    /**
     * 菜单列表
     */
    @Bind(R.id.drawer_menu)
    ListView mLVMenu;


    /**
     * Exit button; initView greys it out when no user is logged in, and doExitClick does nothing
     * in that state.
     */
    @Bind(R.id.drawer_exit)
    TextView mExit;
    /**
     * 头像刷新广播接收器
     */
    private AvatarUpdateReceiver avatarReceiver;
    /**
     * 头像刷行广播过滤器
     */
    private IntentFilter avatarFilter;

    /**
     * 菜单item点击事件监听
     */
    AdapterView.OnItemClickListener itemClickListener = new MenuItemClickListener(this);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_drawer_left;
    }

    /**
     * 获取分类ID
     *
     * @return
     */
    protected int getResourceClassify() {
        // Passed as the resource classify value when the category menu item (type 4) is opened;
        // this class returns -1, and subclasses may override it.
        return -1;
    }

    @Override
    public void initData() {
        super.initData();
        registerAvatarReceiver();
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);

        mLVMenu.setAdapter(new DrawerMenuAdapter(getActivity()));
        mLVMenu.setOnItemClickListener(itemClickListener);

        //刷新用户信息显示
        refreshUserInfo();
        if (!UserSession.getInstance().isLoggedIn()) {
            mExit.setBackgroundColor(getResources().getColor(R.color.app_grey_400));
        }
    }


    /**
     * 注册头像刷新广播接收器
     */
    private void registerAvatarReceiver() {
        avatarFilter = new IntentFilter();
        avatarFilter.addAction("cn.com.milalix.prpen.account.AVATAR_UPDATE_BROADCAST");
        avatarReceiver = new AvatarUpdateReceiver(this);
        // Registered on the application context, so that onDestroy can unregister it with the same
        // LocalBroadcastManager instance.
        LocalBroadcastManager.getInstance(PrpenApplication.getAppContext()).registerReceiver(avatarReceiver, avatarFilter);
    }

    /**
     * 分享菜单动作
     */
    final void share() {
        ShareHelper.share(getActivity());
    }


    void startCacheClear(String cachePath) {
        new CacheClearTask(this).execute(cachePath);
    }


    /**
     * 检查更新菜单动作
     */
    final void checkUpdate() {
        showProgressView();
        // Stays empty if the package lookup fails, and the update check is still sent with that
        // empty name.
        String versionName = new String();
        try {
            versionName = getActivity().getPackageManager().getPackageInfo(
                    getActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // UpdateCheckListener dismisses the progress view shown above on both success and failure.
        OtherManager.checkUpdate(new UpdateCheckListener(this), 0, versionName);
    }


    final void logout() {
        showProgressView();
        UserManager.doLogoutRequest(new LogoutResponseListener(this));
    }

    /**
     * 刷新用户显示信息
     */
    private void refreshUserInfo() {
        UserSession session = UserSession.getInstance();
        UserInfo user = session.getUserInfo();

        // Only a logged-in session with user info updates the header; otherwise the name and
        // portrait views are left untouched.
        if (user != null && session.isLoggedIn()) {
            mTVUserName.setSelected(true);
            // Disabling the name view keeps taps on it from reaching doLoginClick while a user is
            // shown.
            mTVUserName.setEnabled(false);
            mTVUserName.setText(user.getName() + "\n" + user.getPhone());
            mIVHeadPortrait.loadImage(user.getAvatar(), Dimens.avatarSize, Dimens.avatarSize);
        }
    }

    /**
     * 显示清除缓存的弹出框
     */
    final void showClearCacheDialog() {
        File file = new File(RecordStorage.RECORD_DIR);
        // The size in MB is shown with at most two fraction digits, so 3.14159 appears as 3.14; a
        // zero size skips the dialog and shows a tip.
        double size = FileUtil.getFileSizeMb(file);
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(2);

        if (size != 0) {
            new AlertDialog.Builder(getActivity())
                    .setMessage(String.format("缓存大小为%sM,是否清理？", numberFormat.format(size)))
                    .setPositiveButton("是", new ClearCacheConfirmListener(this, file))
                    .setNegativeButton("否", new ClearCacheCancelListener(this))
                    .show();
        } else {
            showTip("暂无缓存~");
        }
    }

    @OnClick(R.id.drawer_header_container)
    protected void doHeaderContainerClick() {
       
    }

    @OnClick(R.id.drawer_user_name)
    protected void doLoginClick() {
        LoginActivity.start(getActivity());
    }

    @OnClick(R.id.drawer_exit)
    public void doExitClick() {
        if (UserSession.getInstance().isLoggedIn()) {
            BottomDialog dialog = new BottomDialog(getActivity());
            dialog.setContentView(createExitView(dialog));
            dialog.setWindowGravity(Gravity.BOTTOM);
            dialog.setWindowLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.show();
        }
    }


    public View createExitView(final BottomDialog dialog) {
        ViewGroup layout = (ViewGroup) getActivity().getLayoutInflater().inflate(
                R.layout.dialog_app_exit, null);

        // Each direct child of the exit layout gets a listener carrying its index, so the child
        // order in dialog_app_exit decides which option index a tap reports.
        for (int i = 0; i < layout.getChildCount(); i++) {
            layout.getChildAt(i).setOnClickListener(new ExitOptionClickListener(this, i, dialog));
        }
        return layout;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null only if initData never ran, in which case there is no registration to undo.
        if (avatarReceiver != null) {
            LocalBroadcastManager.getInstance(PrpenApplication.getAppContext()).unregisterReceiver(avatarReceiver);
        }
    }


}
