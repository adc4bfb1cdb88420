/*
 * Shows one class, lets its owner manage it, and lets other users join or leave it. start passes
 * the class as JSON plus an owner flag. onCreate parses the class, requests its details through
 * ClassesManager and sets which views each role sees. Password generation, joining and member
 * removal show a progress view and pass ClassesManager a callback that holds this activity, while
 * deleting first asks for confirmation. A ClassChangedEvent only sets classChanged, and the next
 * onResume reloads the details.
 */
package cn.com.milalix.prpen.ui.activitys.classes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.milalix.prpen.PrpenApplication;
import cn.com.milalix.prpen.account.UserSession;
import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.beans.classes.ClassChangedEvent;
import cn.com.milalix.prpen.beans.classes.ClassInfo;
import cn.com.milalix.prpen.beans.classes.ClassMember;
import cn.com.milalix.prpen.distribute.Dimens;
import cn.com.milalix.prpen.http.biz.ClassesManager;
import cn.com.milalix.prpen.ui.fragments.classes.InputPasswordFragment;
import cn.com.milalix.prpen.widget.ConfirmDialog;
import cn.com.milalix.prpen.widget.KwaiImageView;
import cn.com.yudian.readcloud.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassesDetailActivity extends AppBarActivity {

    /**
     * The ClassInfo travels as a JSON string made with the application's shared Gson, and onCreate
     * reads it back with the same instance.
     */
    public static void start(Context context, ClassInfo classInfo, boolean isOwner) {
        Intent intent = new Intent(context, ClassesDetailActivity.class);
        intent.putExtra("is_owner", isOwner);
        intent.putExtra("class_info", PrpenApplication.getInstance().gson.toJson(classInfo));
        context.startActivity(intent);
    }

    @Bind(R.id.class_name) TextView classNameView;
    @Bind(R.id.class_desc) TextView classDescView;
    @Bind(R.id.class_join_method) TextView joinMethodView;
    @Bind(R.id.class_avatar) KwaiImageView classAvatar;
    @Bind(R.id.class_pass) TextView classPass;
    @Bind(R.id.class_persons) TextView classPersons;
    @Bind(R.id.generate_pass) View generatePass;
    @Bind(R.id.class_pass_layout) View classPassLayout;

    @Bind(R.id.class_members) RecyclerView mMemberRecyclerView;
    @Bind(R.id.class_members_empty) View mMemberEmptyView;
    @Bind(R.id.class_members_layout) View mMemberLayout;
    @Bind(R.id.edit_class) View mEditClassView;
    @Bind(R.id.join_class) TextView joinClass;

    /**
     * Also read directly by MemberAdapter for its rows. Being volatile, a thread reading it sees
     * the latest assignment.
     */
    volatile ClassInfo classInfo;

    List<View> roleViews = new ArrayList<>();
    boolean isOwner;
    MemberAdapter memberAdapter;

    @Override protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_my_created_class_detail);
        ButterKnife.bind(this);
        // Gson returns null for a missing extra, and a parse failure is caught and printed, so
        // both cases reach the null check below.
        try {
            classInfo = PrpenApplication.getInstance().gson.fromJson(getIntent().getStringExtra("class_info"), ClassInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        isOwner = getIntent().getBooleanExtra("is_owner", false);
        // Without a class nothing else is set up, so the activity is never registered with
        // EventBus. onDestroy checks registration before unregistering for that reason.
        if (classInfo == null) {
            showTip("出错了");
            finish();
        } else {
            setTitle(classInfo.getName());
            loadClassDetail();
            setupRoleViews();
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    /**
     * Appends to roleViews on each call and is called once, from onCreate. Owners see the member
     * list, the edit and password buttons and a right-side action, and they get a member adapter;
     * everyone else sees only the join button.
     */
    private void setupRoleViews() {
        roleViews.add(mMemberLayout);
        roleViews.add(mEditClassView);
        roleViews.add(generatePass);
        if (isOwner) {
            for (View view : roleViews) {
                view.setVisibility(View.VISIBLE);
            }
            joinClass.setVisibility(View.GONE);
            // doRightClick shows the delete confirmation, and this owner branch is the only place
            // the right action is set.
            setRight(null, "注销班级");
            memberAdapter = new MemberAdapter(this);
            mMemberRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            mMemberRecyclerView.setAdapter(memberAdapter);
        } else {
            for (View view : roleViews) {
                view.setVisibility(View.GONE);
            }
            joinClass.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies classInfo into the views. Every field is read afresh, so calling this again after
     * classInfo changes refreshes the whole screen, including the member list through
     * notifyDataSetChanged.
     */
    final void bindClassInfo() {
        classAvatar.setRoundAsCircle(true);
        classAvatar.setPlaceholderImage(R.drawable.default_header_portrait);
        classAvatar.bindUrl(classInfo.getThumbnail(), Dimens.defaultWidth, Dimens.defaultWidth);
        classNameView.setText(classInfo.getName());
        classDescView.setText(classInfo.getBrief());
        // Add mode 0 means anyone may join, so the password row is hidden. Any other value means a
        // password is needed, and only the owner gets the row shown; for a non-owner the row's
        // visibility is left as it was.
        if (classInfo.getAddMode() == 0) {
            joinMethodView.setText("任何人都可加入");
            classPassLayout.setVisibility(View.GONE);
        } else {
            joinMethodView.setText("需密码加入");
            if (isOwner) {
                classPassLayout.setVisibility(View.VISIBLE);
            }
        }
        classPass.setText(classInfo.getPassword());
        classPersons.setText(classInfo.getTotalUser() + "人");
        if (memberAdapter != null) {
            memberAdapter.notifyDataSetChanged();
        }
        if (classInfo.getIsmember() == 1) {
            joinClass.setText("退出班级");
        } else {
            joinClass.setText("加入班级");
        }
    }

    // The current user counts as a member if flagged so or listed among the class users
    private boolean isMember() {
        // A null or empty member list leaves the result false unless the flag is 1.
        boolean ret = false;
        if (classInfo.getIsmember() == 1) {
            ret = true;
        } else if (classInfo.getClassUsers() != null && !classInfo.getClassUsers().isEmpty()) {
            for (ClassMember member : classInfo.getClassUsers()) {
                if (member.userId == UserSession.getInstance().getUserInfo().getId()) {
                    ret = true;
                    break;
                }
            }
        }
        return ret;
    }

    private void loadClassDetail() {
        showProgressView();
        ClassDetailCallback cb = new ClassDetailCallback(this);
        if(isOwner) {
            ClassesManager.getMyCreatedClassDetail(classInfo.getId()+"", cb);
        } else {
            ClassesManager.getClassDetail(classInfo.getId()+"", cb);
        }

    }

    @OnClick(R.id.generate_pass) void generatePassword() {
        showProgressView();
        ClassesManager.generateClassPassword(classInfo.getId() + "", new GeneratePasswordCallback(this));
    }

    @Override protected void doRightClick() {
        super.doRightClick();
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMessage("确定将班级：" + classInfo.getName() + "注销吗？");
        dialog.setPositiveButton("确定", new DeleteClassConfirmListener(this));
        dialog.setNegativeButton("取消", new DeleteClassCancelListener(this));
        dialog.create().show();
    }

    void joinClass(long userId, String pass) {
        showProgressView();
        ClassesManager.joinClass(String.valueOf(classInfo.getId()), pass, new JoinClassCallback(this));
    }

    /**
     * isMyself is true when joinExitClass removes the current user and false when onRemoveClicked
     * removes a listed member. RemoveMemberCallback receives it along with the user id.
     */
    void removeMember(long userId, boolean isMyself) {
        showProgressView();
        ClassesManager.deleteUserFromClasses(String.valueOf(classInfo.getId()), String.valueOf(userId), new RemoveMemberCallback(this, userId, isMyself));
    }

    void onRemoveClicked(ClassMember member) {
        showProgressView();
        removeMember(member.userId, false);
    }

    @OnClick(R.id.edit_class) void editClass() {
        CreateModifyClassActivity.start(this, classInfo, false);
    }

    /**
     * There are three outcomes. A member leaves through removeMember. With add mode 0, a
     * non-member joins at once with an empty password. Otherwise a password dialog opens, and
     * JoinPasswordCallback joins once a password is entered; for example, a non-member tapping on
     * a class with add mode 1 gets the dialog.
     */
    @OnClick(R.id.join_class) void joinExitClass() {
        boolean joined = isMember();
        long uid = UserSession.getInstance().getUserInfo().getId();
        if(joined) {
            removeMember(uid, true);
        } else if(classInfo.getAddMode()==0) {
            joinClass(uid, "");
        } else {
            InputPasswordFragment fragment = new InputPasswordFragment();
            fragment.setCallback(new JoinPasswordCallback(this, uid, fragment));
            fragment.show(getSupportFragmentManager(), "input");
        }
    }

    /**
     * Runs on the main thread and only marks the class as changed. The reload waits for onResume,
     * so an event posted while another screen is on top reloads the details once this screen
     * returns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void listenClassEvents(ClassChangedEvent event) {
        classChanged = true;
    }

    boolean classChanged;

    @Override protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override protected void onResume() {
        super.onResume();
        // Clearing the flag before reloading means that several events before one resume cause a
        // single reload.
        if (classChanged) {
            classChanged = false;
            loadClassDetail();
        }
    }
}
