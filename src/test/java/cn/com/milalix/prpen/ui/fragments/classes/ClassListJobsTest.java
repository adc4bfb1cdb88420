/*
 * Drives the "my classes" screens with users created and switched through the session: joined and
 * created lists with their empty texts, search by name, opening a class as a non-owner, and a
 * class's resource tabs. A teacher creates classes, and a student joins or searches them. texts
 * flattens every visible text under a view into one bar-separated string, so checks can match
 * order and empty fields. page reads a pager page's view by index.
 */
package cn.com.milalix.prpen.ui.fragments.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;

import java.util.Arrays;

import cn.com.milalix.prpen.JobTest;
import cn.com.milalix.prpen.account.UserSession;
import cn.com.milalix.prpen.beans.UserInfo;
import cn.com.milalix.prpen.beans.classes.ClassInfo;
import cn.com.milalix.prpen.beans.record.NodeBindData;
import cn.com.milalix.prpen.http.biz.ClassesManager;
import cn.com.milalix.prpen.http.biz.RecordManager;
import cn.com.milalix.prpen.ui.activitys.ContainerActivity;
import cn.com.milalix.prpen.ui.activitys.classes.ClassesDetailActivity;
import cn.com.yudian.readcloud.R;

/** My classes, search and open, class resources, as the drawer's "我的班级" starts them. */
public class ClassListJobsTest extends JobTest {

    /**
     * Logs in and saves the user to the session, so later requests and screens act as that user.
     * Calling it again switches users.
     */
    UserInfo user(String phone, String name) throws InterruptedException {
        UserInfo u = loginAs(phone, "abc123", name);
        UserSession.getInstance().saveUserInfo(u);
        return u;
    }

    /**
     * Creates a class as the session's user. Mode 0 shows as free to join in search and mode 1 as
     * needing a password.
     */
    ClassInfo create(String name, int addMode) throws InterruptedException {
        ClassInfo c = new ClassInfo();
        c.setName(name);
        c.setBrief("简介");
        c.setAddMode(addMode);
        return await(new Reply<ClassInfo>() {{ ClassesManager.createClass(c, this); }}).data;
    }

    Activity myClasses() throws InterruptedException {
        // Starts the container with the my-class action and an empty bundle, then waits for both
        // lists to load.
        Activity a = start(ContainerActivity.class, intent(ContainerActivity.class)
                .setAction("action_my_class").putExtra("extra_data_bundle", new Bundle())).get();
        waitFor(600);
        return a;
    }

    /** The page of a pager in the activity, by index. */
    static View page(Activity a, int index) {
        ViewPager pager = (ViewPager) a.findViewById(R.id.pager);
        // Takes the view of the fragment the adapter returns for the index, so it reads the shown
        // page only if the adapter hands back its existing fragments.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** Texts of the shown text views under root, in order. */
    static String texts(View v) {
        // A hidden view and all it holds add nothing. Each text view adds its text and a bar, so
        // an empty one shows as a bare bar: "A", "" and "B" give "A||B|".
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    @Test
    public void myClassesListsJoinedAndCreatedWithEmptyTexts() throws Exception {
        // The student registers first, so the second half can switch back to that user. The
        // teacher creates the class.
        user("13800000002", "学生");
        user("13800000001", "老师");
        ClassInfo c = create("一年级一班", 0);
        Activity a = myClasses();
        assertEquals("我加入的班级", text(a, R.id.result_0));
        // Page 0 lists joined classes and page 1 created ones. Each shows its empty text and
        // action when it has none.
        assertTrue(texts(page(a, 0)), texts(page(a, 0)).contains("您还没有加入班级哦!|去加入班级"));
        assertTrue(texts(page(a, 1)), texts(page(a, 1)).startsWith("一年级一班|"));
        // The created page ends with its create link even when it lists a class.
        assertTrue(texts(page(a, 1)).endsWith("去创建班级|"));

        user("13800000002", "学生");
        // Joins the free class with an empty password, as the student now in the session.
        await(new Reply<Void>() {{ ClassesManager.joinClass(c.getId() + "", "", this); }});
        a = myClasses();
        assertTrue(texts(page(a, 0)), texts(page(a, 0)).startsWith("一年级一班|"));
        assertTrue(texts(page(a, 1)), texts(page(a, 1)).contains("您还没有创建班级哦!"));
    }

    @Test
    public void searchFindsClassesByNameAndOpensOneAsNonOwner() throws Exception {
        user("13800000001", "老师");
        create("一年级一班", 0);
        create("二年级密码班", 1);
        user("13800000002", "学生");
        Activity a = myClasses();
        // The joined page's action button opens the search subpage.
        page(a, 0).findViewById(R.id.jump_button).performClick();
        waitFor(600);
        View search = a.findViewById(R.id.subpage);
        assertEquals(View.VISIBLE, search.getVisibility());
        ((TextView) search.findViewById(R.id.et_search)).setText("密码");
        search.findViewById(R.id.tv_search).performClick();
        waitFor(600);
        assertTrue(texts(search), texts(search).contains("二年级密码班|输入密码|"));
        // A search for part of a name lists only matching classes.
        assertTrue(texts(search), !texts(search).contains("一年级一班"));

        ((TextView) search.findViewById(R.id.et_search)).setText("");
        search.findViewById(R.id.tv_search).performClick();
        waitFor(600);
        assertTrue(texts(search), texts(search).contains("一年级一班|免费加入|"));
        // The search fragment is found by its "search" tag to reach its rows.
        RecyclerView rows = ((SearchClassesFragment) ((ContainerActivity) a).getSupportFragmentManager().findFragmentByTag("search")).mRecyclerView;
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        ClassesDetailActivity detail = follow(a, ClassesDetailActivity.class);
        waitFor(600);
        assertEquals("一年级一班", text(detail, R.id.class_name));
        // A user who does not own the class is offered a join button.
        assertEquals("加入班级", text(detail, R.id.join_class));
    }

    @Test
    public void classResourcesShowTheReadPacksBoundToClassNotes() throws Exception {
        UserInfo owner = user("13800000001", "老师");
        ClassInfo c = create("一年级一班", 0);
        // note 1 on a pack with ages, note 2 on a pack without
        await(new Reply<Void>() {{ RecordManager.addNoteResourceBind(this, Arrays.asList(
                new NodeBindData(1, 1001, owner.getId(), c.getId()), new NodeBindData(2, 1015, owner.getId(), c.getId())), -1); }});
        Activity a = myClasses();
        // Opening the notes of the created class starts a second container with its resource tabs.
        page(a, 1).findViewById(R.id.class_view_notes).performClick();
        Activity res = follow(a, ContainerActivity.class);
        waitFor(300);
        assertEquals("一年级一班的资源包", text(res, R.id.header_title));
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) ((ViewPager) res.findViewById(R.id.pager)).getAdapter();
        assertTrue(texts(tabs.getItem(0).getView()), texts(tabs.getItem(0).getView()).contains("小熊过河|"));
        // Switches to the second tab, which lists the packs bound to the notes.
        res.findViewById(R.id.result_1).performClick();
        waitFor(600);
        Fragment packs = tabs.getItem(1);
        String shown = texts(packs.getView());
        assertTrue(shown, shown.contains("小熊过河|适合:3-6岁|点读笔充电器||"));
        // a row that shows a pack without ages keeps no age from the pack it showed before
        RecyclerView list = ((ClassDianDuKuFragment) packs).mRecyclerView;
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        // Rebinds the holder that showed the pack with ages to position 1, the pack without. Its
        // age text must come out empty, not left over.
        list.getAdapter().bindViewHolder(first, 1);
        assertEquals("", ((TextView) first.itemView.findViewById(R.id.tv_age)).getText().toString());
    }
}
