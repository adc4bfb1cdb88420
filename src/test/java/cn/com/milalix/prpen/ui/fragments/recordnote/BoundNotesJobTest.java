/*
 * Checks the bound-notes tab page and its class filter. Notes bound without a class show under 全部,
 * and a class's notes show once its name is tapped. Copying that class's notes must give the
 * user's own note the same binding. The empty-class text may show only while a class is picked.
 * createClass adds a class and returns the id of the first class in the user's created list.
 */
package cn.com.milalix.prpen.ui.fragments.recordnote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.classes.ClassInfo;
import cn.com.milalix.prpen.http.biz.ClassesManager;
import cn.com.milalix.prpen.ui.fragments.find.NoteJobTest;
import cn.com.yudian.readcloud.R;

/** The bound notes tab with its class filter. */
public class BoundNotesJobTest extends NoteJobTest {
    /**
     * Text shown while a picked class has no notes.
     */
    static final String EMPTY_CLASS = "这个班级还没有分配过录音贴哦";

    private long createClass(String name) throws InterruptedException {
        ClassInfo info = new ClassInfo();
        info.setName(name);
        info.setBrief("class");
        await(new Reply<Object>() {{ ClassesManager.createClass(info, this); }});
        // Takes the first of the user's first ten created classes as the new one; each test
        // creates just one class.
        return await(new Reply<ArrayContent<ClassInfo>>() {{ ClassesManager.getMyCreatedClassList(0, 10, this); }}).data.getContent().get(0).getId();
    }

    @Test
    public void boundNotesFilteredByClassAndCopiedToMine() throws Exception {
        login("13800000021");
        long tale = addRecord("Tale", 0).getId();
        // Note 3 is bound with no class and note 5 within Class A, so under 全部 only 0003 may show.
        bind(3, tale, 0);
        bind(5, addRecord("Song", 0).getId(), createClass("Class A"));
        BoundRecordNoteCoreFragment f = page(new BoundRecordNoteCoreFragment());
        View root = f.getView();
        waitForShown(root, "0003");
        assertTrue(shown(root), shown(root).contains("全部") && shown(root).contains("Class A") && shown(root).contains("Tale"));
        assertFalse(shown(root).contains("0005"));
        // Picking Class A must show 0005 and hide 0003.
        tapText(root, "Class A");
        waitForShown(root, "0005");
        assertFalse(shown(root).contains("0003"));
        root.findViewById(R.id.copy_notes_to_mine).performClick();
        // Polls note 5, at start 4, for about two seconds until the copy has bound Song to it.
        for (int i = 0; i < 100 && !"Song".equals(myNotes(4, 1).get(0).getBindResourceName()); i++) waitFor(20);
        assertEquals("Song", myNotes(4, 1).get(0).getBindResourceName());
    }

    @Test
    public void theEmptyClassTextIsOnlyShownForAClass() throws Exception {
        login("13800000022");
        createClass("Class B");
        BoundRecordNoteCoreFragment f = page(new BoundRecordNoteCoreFragment());
        View root = f.getView();
        waitForShown(root, "Class B");
        tapText(root, "Class B");
        waitForShown(root, EMPTY_CLASS);
        tapText(root, "全部");
        waitFor(300);
        // Back on 全部, after the reload wait, the empty-class text must be gone.
        assertFalse(shown(root).contains(EMPTY_CLASS));
    }
}
