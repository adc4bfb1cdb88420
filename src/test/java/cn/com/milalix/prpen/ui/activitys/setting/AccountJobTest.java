/*
 * Walks the account screens as a user would, covering nickname, avatar, password, address and
 * babies, and checks both the screens and what the server stored. loggedIn logs a user in and
 * saves the phone and password as stored credentials along with the user in the session. It keeps
 * the UserInfo so a test can read the server's copy of the account by id. choose, handBack and
 * pickFromAlbum perform steps Robolectric does not run by itself: picking a dialog row, returning
 * a finished screen's result to its caller, and answering the album intent with a generated image.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import cn.com.milalix.prpen.JobTest;
import cn.com.milalix.prpen.account.UserSession;
import cn.com.milalix.prpen.beans.UserInfo;
import cn.com.milalix.prpen.beans.req.LoginReq;
import cn.com.milalix.prpen.http.biz.UserManager;
import cn.com.milalix.prpen.ui.activitys.setting.address.EditAddressActivity;
import cn.com.yudian.readcloud.R;

/** Account settings (profile, nickname, avatar, password, address) and babies, with their checks. */
public class AccountJobTest extends JobTest {

    /**
     * Set by loggedIn. Its id is the key for reading the server's copy of the account.
     */
    private UserInfo user;

    private void loggedIn(String phone) throws Exception {
        user = loginAs(phone, "pw1234", "小明");
        // The stored credentials are what the password test later reads back at index 1.
        UserSession.getInstance().saveCredentials(RuntimeEnvironment.getApplication(), phone, "pw1234");
        UserSession.getInstance().saveUserInfo(user);
    }

    /** Picks a row of the list dialog on top. */
    static void choose(int position) {
        // Finds the list inside the latest dialog by R.id.list, so this works only for dialogs
        // built on that layout. The position doubles as the item id for the click.
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list);
        list.performItemClick(list.getChildAt(position), position, position);
    }

    /** Hands the finished screen's result back to the screen that started it. */
    static void handBack(Activity from, Activity finished) {
        // A screen must already be finishing before its result is forwarded. Its start intent is
        // passed back so the caller can match the result to its request.
        assertTrue(finished.isFinishing());
        shadowOf(from).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Taps the avatar row, chooses the album, and the album hands back an image. */
    static void pickFromAlbum(Activity a, int row) throws Exception {
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // Writes a 20x20 PNG into the cache directory, so the album result points at a real,
            // decodable image.
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tap(a, row);
        // Row 1 of the photo dialog is the album option. The next started activity is the album
        // intent that gets answered.
        choose(1);
        Intent album = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // Waits 1.5 s for the work that follows the pick to finish before any checks run.
        waitFor(1500);
    }

    @Test
    public void profileNicknameAndAvatar() throws Exception {
        loggedIn("13800000011");
        Activity a = start(AccountSettingActivity.class, intent(AccountSettingActivity.class)).get();
        // The profile fields fill in only after the user info has been loaded.
        waitFor(500);
        assertEquals("13800000011", text(a, R.id.tv_phone));
        assertEquals("小明", text(a, R.id.tv_name));

        tap(a, R.id.setting_nickname);
        Activity edit = follow(a, EditNameActivity.class);
        assertEquals("小明", text(edit, R.id.et_name));
        type(edit, R.id.et_name, "大明");
        tap(edit, R.id.btn_ok);
        waitFor(500);
        // The name screen has finished, and its result carries the new name back to the settings
        // row.
        handBack(a, edit);
        assertEquals("大明", text(a, R.id.tv_name));
        // The server's copy must hold the new name as well, not just the screen.
        assertEquals("大明", server.account.user(user.getId()).get("name").getAsString());
        tap(a, R.id.setting_nickname);
        // Reopening the editor shows the new name, so the settings screen's own copy was updated
        // too.
        assertEquals("大明", text(follow(a, EditNameActivity.class), R.id.et_name));

        pickFromAlbum(a, R.id.setting_avatar);
        String avatar = server.account.user(user.getId()).get("avatar").getAsString();
        // The session's avatar must equal whatever address the server assigned, so the upload
        // result reached both places.
        assertEquals(avatar, UserSession.getInstance().getUserInfo().getAvatar());
    }

    @Test
    public void passwordChangeRefusesEmptyDifferentAndWrongPassword() throws Exception {
        loggedIn("13800000012");
        Activity account = start(AccountSettingActivity.class, intent(AccountSettingActivity.class)).get();
        tap(account, R.id.setting_password);
        Activity a = follow(account, ResetPasswordActivity.class);
        tap(a, R.id.btn_reset);
        // Checks run in order: empty old password, then the two new entries not matching, then the
        // server rejecting a wrong old password.
        assertEquals("原密码不能为空", toast());
        type(a, R.id.old_password, "pw1234");
        type(a, R.id.new_password, "new123");
        type(a, R.id.ensure_new_password, "new124");
        tap(a, R.id.btn_reset);
        assertEquals("新密码两次输入不一致,请重新输入", toast());
        type(a, R.id.old_password, "pw9999");
        // Makes the confirmation match, so the wrong old password is the only fault left.
        type(a, R.id.ensure_new_password, "new123");
        tap(a, R.id.btn_reset);
        waitFor(500);
        assertEquals("原密码错误", toast());
        type(a, R.id.old_password, "pw1234");
        tap(a, R.id.btn_reset);
        waitFor(500);
        assertTrue(a.isFinishing());
        // Index 1 of the stored credentials is the password, which must now be the new one. A
        // fresh login with it still returns the same user.
        assertEquals("new123", UserSession.getInstance().loadCredentials(a)[1]);
        assertEquals("小明", await(new Reply<UserInfo>() {{ UserManager.doLoginRequest(new LoginReq("13800000012", "new123"), this); }}).data.getName());
    }

    @Test
    public void addressIsSavedAfterItsChecks() throws Exception {
        loggedIn("13800000013");
        Activity account = start(AccountSettingActivity.class, intent(AccountSettingActivity.class)).get();
        waitFor(500);
        tap(account, R.id.setting_address);
        Activity a = follow(account, EditAddressActivity.class);
        tap(a, R.id.bt_commit);
        // Each commit stops at the first failing field: district, empty postcode, a five-digit
        // postcode, then receiver.
        assertEquals("所在地区不能为空", toast());
        type(a, R.id.tv_district, "北京市-北京市-海淀区");
        type(a, R.id.et_address, "中关村大街1号");
        tap(a, R.id.bt_commit);
        assertEquals("邮政编码不能为空", toast());
        type(a, R.id.et_postcode, "10008");
        tap(a, R.id.bt_commit);
        assertEquals("请输入正确的邮政编码", toast());
        type(a, R.id.et_postcode, "100080");
        tap(a, R.id.bt_commit);
        assertEquals("收件人姓名不能为空", toast());
        type(a, R.id.et_receiver, "王芳");
        tap(a, R.id.bt_commit);
        waitFor(500);
        handBack(account, a);
        // The settings row joins district and street with a dash, and the server keeps the
        // postcode.
        assertEquals("北京市-北京市-海淀区-中关村大街1号", text(account, R.id.tv_address));
        assertEquals("100080", server.account.user(user.getId()).get("postcode").getAsString());
    }

    @Test
    public void addressWithEmptyPartsOpensAndAnEditShowsBeforeTheProfileArrives() {
        // The address extra has four parts split on "@", the last two empty. The screen must still
        // open and fill the street field from the first part.
        Activity e = start(EditAddressActivity.class, intent(EditAddressActivity.class).putExtra("address", "中关村大街1号@北京市-北京市-海淀区@@")).get();
        assertEquals("中关村大街1号", text(e, R.id.et_address));
        Activity account = start(AccountSettingActivity.class, intent(AccountSettingActivity.class)).get();
        tap(account, R.id.setting_address);
        // Answers the address screen at once, before the profile has had time to load, and the row
        // must already show the returned address.
        shadowOf(account).receiveResult(shadowOf(account).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("address", "北京市-北京市-海淀区@中关村大街1号@100080@王芳"));
        assertEquals("北京市-北京市-海淀区-中关村大街1号", text(account, R.id.tv_address));
    }

    @Test
    public void babiesAreListedAddedAndEdited() throws Exception {
        loggedIn("13800000014");
        BabyListActivity list = start(BabyListActivity.class, intent(BabyListActivity.class)).get();
        waitFor(500);
        tap(list, R.id.baby_list_add);
        Activity add = follow(list, BabyAddActivity.class);
        tap(add, R.id.setting_baby_add);
        assertEquals("宝宝小名不能为空", toast());
        tap(add, R.id.setting_baby_nickname);
        // The baby's nickname is edited on the same name screen as the user's nickname and handed
        // back the same way.
        Activity name = follow(add, EditNameActivity.class);
        type(name, R.id.et_name, "豆豆");
        tap(name, R.id.btn_ok);
        handBack(add, name);
        tap(add, R.id.setting_baby_sex);
        // Row 1 of the sex dialog picks a girl, as the list shows later.
        choose(1);
        pickFromAlbum(add, R.id.setting_baby_avatar);
        tap(add, R.id.setting_baby_birth);
        // Confirms the date picker as preset. The list then shows an age of 0 months.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        tap(add, R.id.setting_baby_add);
        waitFor(500);
        handBack(list, add);
        waitFor(500);
        assertEquals("豆豆", text(list, R.id.baby_name));
        assertEquals("女宝宝", text(list, R.id.baby_sex));
        assertEquals("0个月", text(list, R.id.baby_age));
        // The avatar stored for the baby is an uploaded path containing "baby/".
        assertTrue(list.babyList.get(0).getAvatar().contains("baby/"));

        // Clicks the first row of the baby list directly to open its detail screen.
        list.mRvBabys.getChildAt(0).performClick();
        Activity detail = follow(list, BabyDetailActivity.class);
        assertEquals("豆豆", text(detail, R.id.tv_baby_nickname));
        tap(detail, R.id.setting_baby_sex);
        // Row 0 picks a boy. The detail screen saves the change at once and toasts success.
        choose(0);
        waitFor(500);
        assertEquals("修改成功", toast());
        // Finished by hand, because handBack requires a finishing screen.
        detail.finish();
        handBack(list, detail);
        waitFor(500);
        assertEquals("男宝宝", text(list, R.id.baby_sex));
    }
}
