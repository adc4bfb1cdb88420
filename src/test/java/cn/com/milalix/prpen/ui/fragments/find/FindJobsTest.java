/*
 * Runs the record and note screens end to end. Each test logs in with a number that no other test
 * here uses and seeds records and note bindings through RecordManager. It then opens a screen as a
 * tab page or in a ContainerActivity, and checks the texts, dialogs and toasts shown before
 * reading the data back through RecordManager. The private helpers find a child fragment, build
 * the extras a bind screen reads, tick rows by name, and run a delivery that starts at a given
 * note.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;

import java.util.ArrayList;

import cn.com.milalix.prpen.beans.record.RecordInfo;
import cn.com.milalix.prpen.beans.record.RecordNote;
import cn.com.milalix.prpen.beans.record.RecordNoteDistributeData;
import cn.com.milalix.prpen.ui.activitys.ContainerActivity;
import cn.com.milalix.prpen.ui.activitys.DetailActivity;
import cn.com.milalix.prpen.ui.activitys.SearchActivity;
import cn.com.milalix.prpen.ui.activitys.record.Mp3RecordActivity;
import cn.com.yudian.readcloud.R;

/** My recordings, rankings, record notes with search and detail, binding, distributing. */
public class FindJobsTest extends NoteJobTest {

    /**
     * Returns the first child fragment of the wanted class; the isInstance check makes the cast
     * hold, hence the suppressed warning. A missing child throws an AssertionError naming the
     * class, so the test fails there rather than on a null later.
     */
    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F child(Fragment parent, Class<F> cls) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return (F) f;
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /**
     * Builds the extras a bind screen reads: the note's id, number (oid) and alias, a class id of
     * -1, and the starting note key set to the same oid.
     */
    private static Bundle bindArgs(RecordNote note) {
        Bundle b = new Bundle();
        b.putLong("RECORD_NOTE_ID", note.getId());
        b.putInt("RECORD_NOTE_OID", note.getOid());
        b.putString("RECORD_NOTE_ALIAS", note.getAliasname());
        b.putLong("bundle_classid", -1);
        b.putInt("BUNDLE_NOTE_START_ID", note.getOid());
        return b;
    }

    /** Ticks the rows showing these names on a bind page. */
    private static void tick(MineRecordFragment page, String... names) throws InterruptedException {
        for (String name : names) {
            // The name is waited for first because the rows exist only once the bind page has
            // loaded its records.
            waitForShown(page.getView(), name);
            // Only rows currently laid out as children of the RecyclerView are checked.
            for (int i = 0; i < page.mRecyclerView.getChildCount(); i++) {
                View row = page.mRecyclerView.getChildAt(i);
                // Matching the name followed by the | separator stops a name from ticking a longer
                // one that begins with it, so Tale would not tick a row reading Tales|.
                if (shown(row).startsWith(name + "|")) row.findViewById(R.id.iv_check).performClick();
            }
        }
    }

    /**
     * Two records are added, and Second is expected to show, with the first record_delete in the
     * view tree removing it after the confirm dialog.
     */
    @Test
    public void myRecordingsListDeleteWithConfirmAndAdd() throws Exception {
        login("13800000011");
        addRecord("First", 0);
        addRecord("Second", 0);
        FindPagerFragment find = page(new FindPagerFragment());
        MyRecordFragment mine = child(find, MyRecordFragment.class);
        waitForShown(mine.getView(), "Second");
        // Every record is added with a 65-second duration, which the list must render as 01:05.
        assertTrue(shown(mine.getView()).contains("01:05 | "));
        mine.getView().findViewById(R.id.record_delete).performClick();
        assertTrue(dialogText().contains("是否要删除这条录音？"));
        press(OK);
        // Polls every 20 ms for up to 100 rounds, about two seconds, because the row leaves the
        // list only after the delete call returns.
        for (int i = 0; i < 100 && shown(mine.getView()).contains("Second"); i++) waitFor(20);
        assertFalse(shown(mine.getView()).contains("Second"));
        // Of the two records added, one must remain in the user's list.
        assertEquals(1, myRecords().size());
        mine.getView().findViewById(R.id.record_add).performClick();
        assertTrue(dialogText().contains("选择录音类型"));
        ListView types = dialog().findViewById(R.id.list);
        // Picks position 1, the second entry of the type dialog. The activity started from it must
        // be Mp3RecordActivity with 302 as its record type extra.
        types.performItemClick(types.getChildAt(1), 1, 1);
        Intent next = shadowOf(mine.getActivity()).getNextStartedActivity();
        assertEquals(Mp3RecordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(302, next.getIntExtra("extra_record_type", 0));
    }

    /**
     * Reads the first ten of the user's records straight from RecordManager, so the deletion is
     * checked in the data and not only on screen.
     */
    private java.util.List<RecordInfo> myRecords() throws InterruptedException {
        return await(new Reply<cn.com.milalix.prpen.beans.ArrayContent<RecordInfo>>() {{
            cn.com.milalix.prpen.http.biz.RecordManager.fetchMyRecord(this, 0, 10); }}).data.getContent();
    }

    /**
     * Only the record added with state 1 may appear in the rankings; the state-0 record must stay
     * out.
     */
    @Test
    public void rankingsShowSharedRecordsAndTheirCategoryList() throws Exception {
        login("13800000012");
        addRecord("Private", 0);
        addRecord("Shared story", 1);
        FindPagerFragment find = page(new FindPagerFragment());
        RecordRankingFragment rankings = child(find, RecordRankingFragment.class);
        waitForShown(rankings.getView(), "Shared story");
        assertTrue(shown(rankings.getView()).contains("故事"));
        assertFalse(shown(rankings.getView()).contains("Private"));
        // The header's more button starts the full category list, which next then starts from the
        // captured intent.
        rankings.getView().findViewById(R.id.category_header_more).performClick();
        ContainerActivity more = next(rankings.getActivity());
        waitForShown(more.getWindow().getDecorView(), "Shared story");
        assertTrue(shown(more.getWindow().getDecorView()).contains("暂无评论"));
        // Tapping a record in that list must start DetailActivity.
        tapText(more.getWindow().getDecorView(), "Shared story");
        assertEquals(DetailActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        rankings.getView().findViewById(R.id.category_header_name).performClick(); // the ranking alone
        ContainerActivity one = next(rankings.getActivity());
        waitForShown(one.getWindow().getDecorView(), "Shared story");
        assertFalse(shown(one.getWindow().getDecorView()).contains("下载多")); // one list, no ranking-type tabs
    }

    @Test
    public void notesInPagesOfAHundredWithDetailAndUnbind() throws Exception {
        login("13800000013");
        RecordInfo r = addRecord("Tale", 0);
        // Binds note 3 to the new record with no class.
        bind(3, r.getId(), 0);
        ContainerActivity notes = container("action_distribute_resource_to_record", new Bundle());
        View root = notes.getWindow().getDecorView();
        waitForShown(root, "Tale");
        // Notes are grouped in ranges of a hundred, so the tabs read 001-100, 101-200 and 201-300,
        // and note 3 shows as 0003.
        assertTrue(shown(root), shown(root).contains("001-100|101-200|201-300"));
        assertTrue(shown(root).contains("0003"));
        tapText(root, "Tale");
        ContainerActivity detail = next(notes);
        waitForShown(detail.getWindow().getDecorView(), "Tale");
        tap(detail, R.id.iv_record_note_clear);
        // Waits for the detail screen to finish after the clear, again for up to about two
        // seconds.
        for (int i = 0; i < 100 && !detail.isFinishing(); i++) waitFor(20);
        assertEquals("清除成功", toast());
        // myNotes takes a zero-based start, so start 2 reads note 0003, whose bound name must now
        // be null.
        assertNull(myNotes(2, 1).get(0).getBindResourceName());
    }

    @Test
    public void searchFindsNotesByTheirAudio() throws Exception {
        login("13800000014");
        bind(7, addRecord("Moon song", 0).getId(), 0);
        bind(8, addRecord("Sun song", 0).getId(), 0);
        // With type extra 5, the keyword Moon must show note 0007, bound to Moon song, and leave
        // out 0008, bound to Sun song.
        SearchActivity search = start(SearchActivity.class, intent(SearchActivity.class).putExtra("type", 5)).get();
        type(search, R.id.et_search, "Moon");
        tap(search, R.id.tv_search);
        View root = search.getWindow().getDecorView();
        waitForShown(root, "0007");
        assertTrue(shown(root).contains("Moon song"));
        assertFalse(shown(root).contains("Sun song"));
        // the library search hands the same keyword to its record-note page
        SearchActivity all = start(SearchActivity.class, intent(SearchActivity.class).putExtra("type", 1)).get();
        type(all, R.id.et_search, "Sun");
        tap(all, R.id.tv_search);
        // Tapping result_4 must bring up note 0008, found through the keyword Sun typed on the
        // library search.
        tap(all, R.id.result_4);
        waitForShown(all.getWindow().getDecorView(), "0008");
    }

    @Test
    public void bindsMyRecordingToANoteFromItsDetail() throws Exception {
        login("13800000015");
        addRecord("Tale", 0);
        // Start 4 reads note 0005, whose detail is opened while it has no binding.
        RecordNote note = myNotes(4, 1).get(0);
        Bundle args = new Bundle();
        args.putLong("RECORD_NOTE_ID", note.getId());
        ContainerActivity detail = container("action_record_note_detail", args);
        waitForShown(detail.getWindow().getDecorView(), "未设置");
        tap(detail, R.id.iv_record_note_bind_mdf);
        ContainerActivity bind = next(detail);
        // The wait lets the bind screen attach its fragments before its MineRecordFragment is
        // looked up as a child of the container's fragment.
        waitFor(300);
        MineRecordFragment mine = child(bind.getSupportFragmentManager().findFragmentById(R.id.fragment_container), MineRecordFragment.class);
        tick(mine, "Tale");
        tap(bind, R.id.deliver_record_note);
        // The confirm dialog names the ticked record and note 0005.
        assertTrue(dialogText().contains("确定将Tale分配给0005号录音贴么？"));
        press(OK);
        // Polls until the success toast appears, for about two seconds at most.
        for (int i = 0; i < 100 && !"录音贴绑定成功！".equals(toast()); i++) waitFor(20);
        assertEquals("Tale", myNotes(4, 1).get(0).getBindResourceName());
        // The bind screen must set 101 as its result code.
        assertEquals(101, shadowOf(bind).getResultCode());
    }

    @Test
    public void distributesSelectedAudioToConsecutiveNotes() throws Exception {
        login("13800000016");
        // Resources 2001 and 2002 are handed in under bundle_replace_data, so the notes screen
        // opens ready to distribute them and first asks for a starting note by toast.
        ArrayList<RecordNoteDistributeData> picked = new ArrayList<>();
        picked.add(new RecordNoteDistributeData(2001, "A"));
        picked.add(new RecordNoteDistributeData(2002, "B"));
        Bundle args = new Bundle();
        args.putSerializable("bundle_replace_data", picked);
        ContainerActivity notes = container("action_distribute_resource_to_record", args);
        View root = notes.getWindow().getDecorView();
        waitForShown(root, "0010");
        assertEquals("请选择起始录音贴", toast());
        tapText(root, "0010");
        // Starting at 0010 with two resources covers 0010 and 0011, as the dialog text states.
        assertTrue(dialogText(), dialogText().contains("确定将A、B2个资源分配给0010-0011号录音贴么?"));
        press(OK);
        for (int i = 0; i < 100 && !"录音贴绑定成功！".equals(toast()); i++) waitFor(20);
        // Start 9 with max 2 reads notes 0010 and 0011. In order, they must carry the library
        // names of resources 2001 and 2002, not the labels A and B passed in.
        assertTrue(myNotes(9, 2).get(0).getBindResourceName().startsWith("小熊过河"));
        assertTrue(myNotes(9, 2).get(1).getBindResourceName().startsWith("好饿的毛毛虫"));
    }

    /**
     * Opens the bind screen for note oid, read at start oid - 1, ticks the named records and taps
     * deliver. The wait gives the resulting toast or dialog time to appear.
     */
    private void deliverFrom(int oid, String... names) throws InterruptedException {
        ContainerActivity bind = container("action_record_note_bind", bindArgs(myNotes(oid - 1, 1).get(0)));
        tick(child(bind.getSupportFragmentManager().findFragmentById(R.id.fragment_container), MineRecordFragment.class), names);
        tap(bind, R.id.deliver_record_note);
        waitFor(300);
    }

    @Test
    public void distributionRefusesPastTheLastNoteAndAsksBeforeReplacing() throws Exception {
        login("13800000017");
        // Note 299 already holds A, and B is a second record with no note.
        bind(299, addRecord("A", 0).getId(), 0);
        addRecord("B", 0);
        // Two records starting at 300 would need note 301, beyond the highest note, so delivery
        // must be refused by toast.
        deliverFrom(300, "A", "B");
        assertEquals("当前选择音频数超过录音贴最大编号,请重新选择！", toast());
        // Two records starting at 299 fit into 299 and 300, but 299 is bound already, so a replace
        // confirmation is asked for instead.
        deliverFrom(299, "A", "B");
        assertTrue(dialogText(), dialogText().contains("0299号录音贴已分配音频,确定要替换吗?"));
    }
}
