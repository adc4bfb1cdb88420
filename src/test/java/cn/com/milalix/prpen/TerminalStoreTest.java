/*
 * Saves two terminals built from JSON, selects id 8, rebuilds the terminal manager and reads the
 * list back through the new manager.
 */
package cn.com.milalix.prpen;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.com.milalix.prpen.beans.terminal.TerminalInfo;

@RunWith(RobolectricTestRunner.class)
public class TerminalStoreTest {

    @Test
    public void savedPenListIsReadBackAfterARestart() {
        PrpenApplication app = PrpenApplication.getInstance();
        List<TerminalInfo> pens = new ArrayList<>();
        pens.add(app.gson.fromJson("{\"id\":7,\"alias\":\"A\"}", TerminalInfo.class));
        pens.add(app.gson.fromJson("{\"id\":8,\"alias\":\"B\"}", TerminalInfo.class));
        app.terminalManager.saveTerminalList(pens);
        app.terminalManager.selectTerminal(8);
        // The checks below use only the rebuilt manager.
        app.resetTerminalManager();
        List<TerminalInfo> read = app.terminalManager.getTerminalList();
        assertEquals(2, read.size());
        // Order survives: id 8 was added second, so it comes back at index 1.
        assertEquals(8, read.get(1).getId());
    }
}
