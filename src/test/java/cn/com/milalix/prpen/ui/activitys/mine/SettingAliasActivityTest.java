/*
 * Checks that a scanned pen code, handed back to the main screen, opens the alias screen.
 * Confirming with an empty alias there only shows a tip. A typed alias binds the pen, and the
 * server's terminal list then reports that serial and alias.
 */
package cn.com.milalix.prpen.ui.activitys.mine;

import static org.junit.Assert.assertEquals;
import static cn.com.milalix.prpen.ui.fragments.mine.MinePenTest.tipIs;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

import java.util.List;

import cn.com.milalix.prpen.JobTest;
import cn.com.milalix.prpen.account.UserSession;
import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.http.biz.TerminalManager;
import cn.com.milalix.prpen.ui.MainActivity;
import cn.com.yudian.readcloud.R;

public class SettingAliasActivityTest extends JobTest {

    @Test
    public void bindTheScannedPen() throws Exception { // with its empty-alias rule
        // Puts the logged-in user into the session before the main screen is built, so that screen
        // starts signed in.
        UserSession.getInstance().saveUserInfo(loginAs("13900000010", "abc12345", "Ann"));
        MainActivity main = start(MainActivity.class, intent(MainActivity.class)).get();
        // Delivers a scan result with request code 1, carrying the serial under "result". The main
        // screen answers by starting the alias screen, which follow then picks up.
        shadowOf(main).callOnActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("result", "861700001002"));
        SettingAliasActivity a = follow(main, SettingAliasActivity.class);
        assertEquals("型号: 861700001002", text(a, R.id.tv_model));
        tap(a, R.id.btn_ok);
        tipIs(a.getString(R.string.tip_alias_not_empty));
        type(a, R.id.et_alias, "客厅");
        tap(a, R.id.btn_ok);
        tipIs("绑定成功");
        // Reads the bound pens back through the app's own request, so the check covers what the
        // server stored and not only what the screen showed.
        List<TerminalInfo> pens = await(new Reply<List<TerminalInfo>>() {{ TerminalManager.fetchTerminalList(this); }}).data;
        assertEquals("861700001002", pens.get(0).getSn());
        assertEquals("客厅", pens.get(0).getAlias());
    }
}
