/*
 * Tests ClassesDetailActivity and CreateModifyClassActivity against the fake server, switching
 * between an owner account and a member account in one session. Classes are created and listed
 * through ClassesManager, wrapped in Reply and await, and the detail screen is started with the
 * class as JSON plus an is_owner flag. The owner flag decides which controls show: members, edit,
 * password and delete for the owner, and the join button for anyone else. Add mode 1 is the
 * password join and 0 the free join, as the texts and radio clicks checked here show.
 */
package cn.com.milalix.prpen.ui.activitys.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cn.com.milalix.prpen.JobTest;
import cn.com.milalix.prpen.PrpenApplication;
import cn.com.milalix.prpen.account.UserSession;
import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.classes.ClassInfo;
import cn.com.milalix.prpen.http.biz.ClassesManager;
import cn.com.milalix.prpen.ui.fragments.classes.InputPasswordFragment;
import cn.com.yudian.readcloud.R;

/** Class detail for owner and member, create and edit, and the rules they rest on. */
public class ClassDetailJobsTest extends JobTest {

    /**
     * Signs in through loginAs with a fixed password and stores the result in UserSession,
     * replacing whoever was signed in; the tests switch user by calling it again.
     */
    void user(String phone, String name) throws InterruptedException {
        UserSession.getInstance().saveUserInfo(loginAs(phone, "abc123", name));
    }

    /**
     * Creates a class as the current user; the returned ClassInfo carries the id and join password
     * that the member tests use.
     */
    ClassInfo create(String name, int addMode) throws InterruptedException {
        ClassInfo c = new ClassInfo();
        c.setName(name);
        c.setBrief("简介");
        c.setAddMode(addMode);
        return await(new Reply<ClassInfo>() {{ ClassesManager.createClass(c, this); }}).data;
    }

    List<ClassInfo> created() throws InterruptedException {
        // Both lists ask for page 0 with up to 300 entries.
        return await(new Reply<ArrayContent<ClassInfo>>() {{ ClassesManager.getMyCreatedClassList(0, 300, this); }}).data.getContent();
    }

    List<ClassInfo> joined() throws InterruptedException {
        return await(new Reply<ArrayContent<ClassInfo>>() {{ ClassesManager.getMyJoinedClassList(0, 300, this); }}).data.getContent();
    }

    /** The detail screen as a class row (owner: created tab) or a search row starts it. */
    ClassesDetailActivity detail(ClassInfo c, boolean owner) throws InterruptedException {
        // The class goes in as JSON through the application's Gson, and the 600 pause lets the
        // detail's own fetches finish before callers read it.
        ClassesDetailActivity a = start(ClassesDetailActivity.class, intent(ClassesDetailActivity.class)
                .putExtra("is_owner", owner).putExtra("class_info", PrpenApplication.getInstance().gson.toJson(c))).get();
        waitFor(600);
        return a;
    }

    CreateModifyClassActivity createScreen() {
        return start(CreateModifyClassActivity.class, intent(CreateModifyClassActivity.class).putExtra("createClass", true)).get();
    }

    static String tip() throws InterruptedException {
        waitFor(0);
        return toast();
    }

    static InputPasswordFragment passwordDialog(ClassesDetailActivity a) {
        // Finds the join dialog fragment by its tag, input.
        return (InputPasswordFragment) a.getSupportFragmentManager().findFragmentByTag("input");
    }

    /** Types the password into the join dialog and confirms. */
    static void enterPassword(ClassesDetailActivity a, String password) throws InterruptedException {
        waitFor(0);
        // Works on the dialog's view directly, setting the password field and clicking confirm,
        // then pauses for the join request.
        View dialog = passwordDialog(a).getView();
        ((TextView) dialog.findViewById(R.id.class_pass)).setText(password);
        dialog.findViewById(R.id.confirm).performClick();
        waitFor(600);
    }

    @Test
    public void memberJoinsAndLeavesOwnerSeesMembersRenewsPasswordRemovesAndDeletes() throws Exception {
        user("13800000001", "老师");
        ClassInfo c = create("密码班", 1);
        user("13800000002", "学生");
        ClassesDetailActivity a = detail(c, false);
        // A class created with add mode 1 shows the password-join text to a non-owner.
        assertEquals("需密码加入", text(a, R.id.class_join_method));
        tap(a, R.id.join_class);
        // Joining with the class's own password succeeds, turns the button into leave, and counts
        // one member.
        enterPassword(a, c.getPassword());
        assertEquals("加入班级成功", tip());
        assertEquals("退出班级", text(a, R.id.join_class));
        assertEquals("1人", text(a, R.id.class_persons));
        // The same button now leaves the class, and afterwards the joined list is empty.
        tap(a, R.id.join_class);
        waitFor(600);
        assertEquals("已退出班级", tip());
        assertEquals("加入班级", text(a, R.id.join_class));
        assertTrue(joined().isEmpty());
        // Rejoins through the manager rather than the screen, so the owner has a member to see and
        // remove.
        await(new Reply<Void>() {{ ClassesManager.joinClass(c.getId() + "", c.getPassword(), this); }});

        user("13800000001", "老师");
        a = detail(c, true);
        // As owner the screen shows the current password, and generate_pass replaces it with a
        // different one.
        assertEquals(c.getPassword(), text(a, R.id.class_pass));
        assertEquals("学生", ((TextView) a.mMemberRecyclerView.getChildAt(0).findViewById(R.id.member_name)).getText().toString());
        tap(a, R.id.generate_pass);
        waitFor(600);
        assertNotEquals(c.getPassword(), text(a, R.id.class_pass));
        // Removing the only member drops the count to 0 and shows the empty view.
        a.mMemberRecyclerView.getChildAt(0).findViewById(R.id.remove_member).performClick();
        waitFor(600);
        assertEquals("0人", text(a, R.id.class_persons));
        assertEquals(View.VISIBLE, a.mMemberEmptyView.getVisibility());
        // header_right asks for confirmation; the positive button deletes the class, finishes the
        // screen and empties the created list.
        tap(a, R.id.header_right);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(600);
        assertEquals("班级已注销", tip());
        assertTrue(a.isFinishing());
        assertTrue(created().isEmpty());
    }

    @Test
    public void ownerCreatesWithAvatarThenEdits() throws Exception {
        user("13800000001", "老师");
        CreateModifyClassActivity a = createScreen();
        assertEquals("创建", text(a, R.id.submit));
        type(a, R.id.class_name, "一年级一班");
        type(a, R.id.class_desc, "周一上课");
        // pass_join picks add mode 1, and the bitmap is handed straight to onPickImageResult, with
        // a pause before submit.
        a.findViewById(R.id.pass_join).performClick();
        a.onPickImageResult(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        waitFor(600);
        tap(a, R.id.submit);
        waitFor(600);
        assertEquals("班级创建成功", tip());
        assertTrue(a.isFinishing());
        ClassInfo c = created().get(0);
        assertEquals(1, c.getAddMode());
        // The created class's thumbnail ends with the avatarPath the screen kept, and the edit
        // below must leave that thumbnail unchanged.
        assertTrue(c.getThumbnail(), c.getThumbnail().endsWith(a.avatarPath));

        ClassesDetailActivity detail = detail(c, true);
        // Edit opens the same create-or-modify screen filled from the class, and free_join
        // switches the add mode to 0.
        tap(detail, R.id.edit_class);
        CreateModifyClassActivity edit = follow(detail, CreateModifyClassActivity.class);
        assertEquals("周一上课", text(edit, R.id.class_desc));
        type(edit, R.id.class_name, "一年级二班");
        edit.findViewById(R.id.free_join).performClick();
        tap(edit, R.id.submit);
        waitFor(600);
        assertEquals("班级修改成功", tip());
        ClassInfo changed = created().get(0);
        assertEquals("一年级二班", changed.getName());
        assertEquals(0, changed.getAddMode());
        assertEquals(c.getThumbnail(), changed.getThumbnail());
    }

    @Test
    public void briefThenNameAreRequired() throws Exception {
        user("13800000001", "老师");
        CreateModifyClassActivity a = createScreen();
        // The brief is checked before the name: with both empty the brief message comes first, and
        // with the brief filled the name message follows; nothing is created and the screen stays
        // open.
        tap(a, R.id.submit);
        assertEquals("请输入班级简介", tip());
        type(a, R.id.class_desc, "周一上课");
        tap(a, R.id.submit);
        assertEquals("请输入班级名", tip());
        waitFor(300);
        assertFalse(a.isFinishing());
        assertTrue(created().isEmpty());
    }

    @Test
    public void joinNeedsAPasswordAndTheRightOne() throws Exception {
        user("13800000001", "老师");
        ClassInfo c = create("密码班", 1);
        user("13800000002", "学生");
        ClassesDetailActivity a = detail(c, false);
        tap(a, R.id.join_class);
        // An empty password is refused and the dialog stays added; a wrong one is rejected,
        // leaving the button on join and the joined list empty.
        enterPassword(a, "");
        assertEquals("请输入密码", tip());
        assertTrue(passwordDialog(a).isAdded());
        enterPassword(a, c.getPassword() + "9");
        assertEquals("班级密码错误", tip());
        assertEquals("加入班级", text(a, R.id.join_class));
        assertTrue(joined().isEmpty());
    }

    @Test
    public void ownerGetsTheOwnersControlsAndMemberOnlyJoin() throws Exception {
        user("13800000001", "老师");
        ClassInfo c = create("密码班", 1);
        // For the same class, the owner sees all five owner controls and no join button.
        ClassesDetailActivity owner = detail(c, true);
        for (int id : new int[]{R.id.class_members_layout, R.id.edit_class, R.id.generate_pass, R.id.class_pass_layout, R.id.header_right}) {
            assertEquals(View.VISIBLE, owner.findViewById(id).getVisibility());
        }
        assertEquals(View.GONE, owner.findViewById(R.id.join_class).getVisibility());
        user("13800000002", "学生");
        ClassesDetailActivity member = detail(c, false);
        for (int id : new int[]{R.id.class_members_layout, R.id.edit_class, R.id.generate_pass, R.id.class_pass_layout}) {
            assertEquals(View.GONE, member.findViewById(id).getVisibility());
        }
        assertEquals(View.VISIBLE, member.findViewById(R.id.join_class).getVisibility());
        // For a member, header_right, which deletes the class for an owner, is hidden too.
        assertEquals(View.GONE, member.findViewById(R.id.header_right).getVisibility());
    }
}
