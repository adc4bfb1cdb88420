/*
 * Covers the smaller screens: About's test-host field, feedback sent to the fake server, the
 * update check with its download and install intent, the guide pager, the settings hub, the image
 * viewer, the firmware list, and ContainerActivity hosting a fragment chosen by the intent action.
 * Every test starts its activity with the JobTest helpers and judges it by toasts, texts, started
 * intents and what the fake server recorded. Before each test the first entry of
 * BusinessConstants.HOSTS is set to the current base URL, so About's host spinner leaves requests
 * pointed at the test server.
 */
package cn.com.milalix.prpen.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import cn.com.milalix.prpen.JobTest;
import cn.com.milalix.prpen.http.BusinessConstants;
import cn.com.milalix.prpen.ui.activitys.login.LoginActivity;
import cn.com.milalix.prpen.ui.activitys.setting.BabyListActivity;
import cn.com.milalix.prpen.ui.activitys.setting.SettingActivity;
import cn.com.milalix.prpen.ui.fragments.MyFavoriteFragment;
import cn.com.yudian.readcloud.R;

/** About with its host field, feedback, update, pages, guide, settings hub, viewer, firmware list, container. */
public class OtherJobsTest extends JobTest {

    /**
     * Writes into a shared static array, so the change lasts for the rest of the process.
     */
    @Before
    public void testHost() {
        // About's host spinner selects its first host on opening: this test's stand-in
        BusinessConstants.HOSTS[0] = BusinessConstants.baseUrl;
    }

    /**
     * Pauses briefly before reading the latest toast, so a toast from the click just made can
     * appear.
     */
    private static String tip() throws InterruptedException {
        waitFor(40);
        return toast();
    }

    @Test
    public void aboutHostFieldChecks() throws Exception {
        AboutActivity a = start(AboutActivity.class, intent(AboutActivity.class)).get();
        assertEquals("版本号:1.0", text(a, R.id.logo));
        assertEquals("关于我们", text(a, R.id.header_title)); // the drawer's entry names the screen
        String base = BusinessConstants.baseUrl;
        // Three cases for the host field: an empty field is refused; an ftp address is refused and
        // leaves baseUrl unchanged; the current base URL is accepted and echoed in the toast.
        tap(a, R.id.btn_ok);
        assertEquals("地址不能为空", tip());
        type(a, R.id.et_host, "ftp://127.0.0.1/");
        tap(a, R.id.btn_ok);
        assertEquals("地址输入不正确", tip());
        assertEquals(base, BusinessConstants.baseUrl);
        type(a, R.id.et_host, base);
        tap(a, R.id.btn_ok);
        assertEquals("测试地址已改变\n" + base, tip());

        // Both the privacy row and the service row open PrivacyActivity, and its title tells them
        // apart.
        tap(a, R.id.ll_privacy_info_container);
        assertEquals("隐私政策", text(follow(a, PrivacyActivity.class), R.id.header_title));
        tap(a, R.id.ll_service_detail_container);
        assertEquals("服务协议", text(follow(a, PrivacyActivity.class), R.id.header_title));
    }

    @Test
    public void feedbackEmptyRefusedElseSent() throws Exception {
        AboutActivity about = start(AboutActivity.class, intent(AboutActivity.class)).get();
        tap(about, R.id.ll_feedback);
        FeedbackActivity a = follow(about, FeedbackActivity.class);
        // An empty submission is refused; a filled one is sent, and the screen finishes within the
        // polling loop of up to 100 rounds.
        tap(a, R.id.btn_commit);
        assertEquals("反馈内容不能为空", tip());
        type(a, R.id.et_content, "很好用");
        tap(a, R.id.btn_commit);
        for (int i = 0; i < 100 && !a.isFinishing(); i++) waitFor(20);
        assertTrue(a.isFinishing());
        assertEquals(1, server.other.feedback.size());
        // The server receives the typed text with the app's source suffix appended.
        assertEquals("很好用（来自点读大全Android应用）", server.other.feedback.get(0).get("content").getAsString());
    }

    @Test
    public void updateFoundDownloadedAndInstalled() throws Exception {
        // Mounted storage is needed for the download target under prpen/cache, checked at the end.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AboutActivity about = start(AboutActivity.class, intent(AboutActivity.class)).get();
        tap(about, R.id.ll_check_version);
        // Polls with peek rather than get, so the intent stays queued for follow, which takes it
        // next.
        for (int i = 0; i < 100 && shadowOf(about).peekNextStartedActivity() == null; i++) waitFor(20);
        Intent next = shadowOf(about).peekNextStartedActivity();
        // Started from an activity, the update screen is launched without FLAG_ACTIVITY_NEW_TASK;
        // compare the start from the application in the next test.
        assertEquals(0, next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        UpdateActivity a = follow(about, UpdateActivity.class);
        assertEquals("1.1", text(a, R.id.tv_version_code));
        tap(a, R.id.btn_update);
        // Tapping update switches the title to the downloading text; the loop then waits up to 200
        // rounds for the install intent.
        assertEquals("正在下载", text(a, R.id.tv_title));
        Intent install = null;
        for (int i = 0; i < 200 && (install = shadowOf(a).getNextStartedActivity()) == null; i++) waitFor(20);
        // The install intent views the APK by its package-archive MIME type, and its last path
        // segment names the file saved under prpen/cache on external storage.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(100, ((ProgressBar) a.findViewById(R.id.pb_downloading)).getProgress());
        File apk = new File(Environment.getExternalStorageDirectory(), "prpen/cache/" + install.getData().getLastPathSegment());
        assertTrue(apk.length() > 0);
    }

    @Test
    public void latestVersionIsNotNew() throws Exception {
        // Raises the installed versionName to 1.1, the version the update screen showed in the
        // previous test, so the check reports no update.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "1.1";
        AboutActivity about = start(AboutActivity.class, intent(AboutActivity.class)).get();
        tap(about, R.id.ll_check_version);
        for (int i = 0; i < 100 && !"当前版本已是最新版本".equals(tip()); i++) waitFor(20);
        assertEquals("当前版本已是最新版本", tip());
        // No update means no activity is started.
        assertEquals(null, shadowOf(about).getNextStartedActivity());
        // started from outside an activity, the update screen needs a task of its own
        UpdateActivity.start(RuntimeEnvironment.getApplication(), new cn.com.milalix.prpen.beans.UpdateInfo());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void guideNextGoesToLogin() {
        // The test jumps straight to the last guide page, where the next button is shown, and taps
        // it to reach LoginActivity.
        GuideActivity a = start(GuideActivity.class, intent(GuideActivity.class)).get();
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) a.findViewById(R.id.pager_guide);
        assertTrue(pager.getAdapter().getCount() > 1);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        assertTrue(a.findViewById(R.id.guide_next).isShown());
        tap(a, R.id.guide_next);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingHubViewerAndFirmwareList() {
        SettingActivity s = start(SettingActivity.class, intent(SettingActivity.class)).get();
        tap(s, R.id.setting_baby);
        assertEquals(BabyListActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        // The viewer finishes on a tap on its content.
        ImageActivity.start(s, "http://127.0.0.1/a.png");
        ImageActivity image = follow(s, ImageActivity.class);
        tap(image, R.id.rl_content);
        assertTrue(image.isFinishing());
        UpgradeActivity up = start(UpgradeActivity.class, intent(UpgradeActivity.class)).get();
        // The firmware screen only has to build its pen list.
        assertTrue(up.findViewById(R.id.upgrade_pen_list) != null);
    }

    @Test
    public void containerHostsTheFragmentOfItsAction() {
        AboutActivity about = start(AboutActivity.class, intent(AboutActivity.class)).get();
        // ContainerActivity.start builds the intent with an action naming the fragment; the test
        // starts that intent itself and recreates the activity, as on a configuration change.
        ContainerActivity.start(about, "action_my_favorite", null);
        Intent next = shadowOf(about).getNextStartedActivity();
        ContainerActivity a = start(ContainerActivity.class, next).recreate().get(); // turned, say
        assertEquals("我的收藏", text(a, R.id.header_title));
        // After recreation the container holds exactly one child view, so the fragment is not
        // added twice.
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof MyFavoriteFragment);
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.fragment_container)).getChildCount());
        // For the class-resources action, the title comes from extra_title in the bundle under
        // extra_data_bundle.
        Bundle b = new Bundle();
        b.putString("extra_title", "班级一");
        Intent cls = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class).setAction("action_class_resources").putExtra("extra_data_bundle", b);
        assertEquals("班级一", text(start(ContainerActivity.class, cls).get(), R.id.header_title));
        // An intent with no action still opens without finishing.
        assertFalse(start(ContainerActivity.class, intent(ContainerActivity.class)).get().isFinishing());
    }
}
