/*
 * Lists recording notes as pages of 100 behind a tab indicator. fetchData picks the request by
 * from: 1 fetches the user's notes, 2 searches by filter, 3 fetches notes bound to classId, and
 * every reply goes to the shared RecordNoteListener. A logged-out user gets message 3 on
 * RecordNoteMessageHandler instead. initView fetches only for modes 1 and 3, so mode 2 waits for
 * search or onSearchText. buildPageRanges turns noteCount into tab labels, setupViewPager attaches
 * the pager adapter and tabs, and a RecordNoteRefreshEvent runs fetchData again.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import cn.com.milalix.prpen.account.UserSession;
import cn.com.milalix.prpen.base.BaseFragment;
import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.record.RecordNote;
import cn.com.milalix.prpen.beans.record.RecordNoteDistributeData;
import cn.com.milalix.prpen.beans.record.RecordNoteRefreshEvent;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.http.biz.RecordManager;
import cn.com.milalix.prpen.ui.drawer.CustomizeTabPageIndicator;
import cn.com.milalix.prpen.ui.fragments.common.search.SearchCallback;
import cn.com.yudian.readcloud.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecordNoteFragment extends BaseFragment implements SearchCallback {
    @Bind(R.id.record_note_fragment_pager) protected ViewPager mViewPager;
    @Bind(R.id.record_note_child_tab) protected CustomizeTabPageIndicator mTabPageIndicator;
    @Bind(R.id.empty_container) protected ViewGroup mEmptyContainer;
    @Bind(R.id.record_note_header_line) protected View mRecordNoteLine;
    @Bind(R.id.record_note_tag_container) View mRecordTagContainer;

    /**
     * Makes the replacement tip appear once even if initData runs again.
     */
    private boolean tipShown;
    String filter;
    int pageCount;
    int noteCount;
    int from;
    long classId;
    RecordNotePagerAdapter pagerAdapter;
    ArrayList<String> pageRanges = new ArrayList<>(); //页面标识符，用于更改标签

    /**
     * Starts empty, but initData replaces it with the argument list, which may be null.
     */
    ArrayList<RecordNoteDistributeData> replaceData = new ArrayList<>();
    Handler handler = new RecordNoteMessageHandler(this);
    ResponseListener<ArrayContent<RecordNote>> listener = new RecordNoteListener(this);

    /**
     * Returns a format pattern: four digits above 999, else three, so 7 prints as "007".
     */
    private String noteNumberFormat(int noteNumber) {
        return noteNumber > 999 ? "%04d": "%03d";
    }

    final void setupViewPager() {
        pagerAdapter = new RecordNotePagerAdapter(this, getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // ViewPager keeps up to five pages on each side of the current one alive, so nearby ranges
        // stay loaded while switching tabs.
        mViewPager.setOffscreenPageLimit(5);
        //初始化TabPageIndicator页面指示器
        mTabPageIndicator.setCustomizeStyle(createSortTabs());
        // Styling is set before the pager is attached; reselecting a tab goes to
        // TabReselectListener.
        mTabPageIndicator.setViewPager(mViewPager);
        mTabPageIndicator.setOnTabReselectedListener(new TabReselectListener(this));
    }

    private void fetchData() {
    	// Every mode needs a logged-in user; otherwise progress is dismissed and the handler
    	// receives what 3 rather than any request being sent.
    	if(UserSession.getInstance().isLoggedIn()) {
             long uid = UserSession.getInstance().getUserInfo().getId();
             switch (from) {
             case 1:
                 RecordManager.fetchRecordNote(listener, uid, 99, 99);
                 break;
             case 2:
                 RecordManager.searchRecordNote(listener, filter, 0, 1);
                 break;
             case 3:
                 RecordManager.fetchClassBoundRecordNote(listener, classId, 99, 99);
                 break;
             default:
                 break;
             }
    	}else {
			dismissProgressView();
			Message message = new Message();
			message.what = 3;
			handler.sendMessage(message);
		}
    }

    //计算每页笔记范围,每页100本
    protected void buildPageRanges() {
        pageRanges.clear();
        // 250 notes give ceil(2.5) = 3 pages; 0 notes leave the list empty.
        pageCount = (int) Math.ceil(noteCount / 100.0f);

        for (int i = 0; i < pageCount; i++) {
            // Page i covers notes i*100+1 to (i+1)*100. Only the last page is clipped to
            // noteCount, so page 3 of 250 is "201-250".
            int startData = i * 100 + 1;
            int endData = (i + 1) * 100;

            if (i == (pageCount - 1)) {
                endData = Math.min(endData, noteCount);
            }
            // Both ends use the pattern chosen for startData, so page 1 reads "001-100", page 10
            // "901-1000" and page 11 "1001-1100".
            String start = String.format(noteNumberFormat(startData), startData);
            String end = String.format(noteNumberFormat(startData), endData);
            String pageLabel = start + "-" + end;
            pageRanges.add(pageLabel);
        }
    }

    /**
     * 搜索
     */
    public void search(String filter) {
        // The filter is stored first because fetchData reads it in mode 2.
        this.filter = filter;
        showProgressView();
        fetchData();
    }

    protected SparseArray<Object> createSortTabs() {
        SparseArray<Object> tabs = new SparseArray<>();
        // Keyed style values handed to CustomizeTabPageIndicator; what each key and value means is
        // defined by that indicator.
        tabs.put(3, 5);
        tabs.put(4, 5);
        tabs.put(5, 9);
        tabs.put(6, 9);
        tabs.put(12, 3);
        tabs.put(13, 3);
        tabs.put(2, R.drawable.empty);
        tabs.put(8, 14);
        tabs.put(7, R.color.vpi__record_note_text_header);
        tabs.put(17, 0);
        return tabs;
    }

    @Override
    public void onSearchText(String text) {
        // The filter is kept even while detached, but a request only starts once the fragment is
        // added.
        this.filter = text;
        if (isAdded()) {
        	search(text);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_record_note;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        from = bundle.getInt("bundle_from");
        // -1 when the key is absent, as with the search screen, which passes only bundle_from.
        classId = bundle.getLong("bundle_classid", -1);
        replaceData = (ArrayList<RecordNoteDistributeData>) bundle.getSerializable("bundle_replace_data");
        // The tip shows once, and only when more than one replacement item arrived.
        if (!tipShown && replaceData != null && replaceData.size() > 1) {
            showTip("请选择起始录音贴");
            tipShown = true;
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        if (from == 1 ||
            from == 3) {
        	fetchData();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws when a subscriber registers twice, so the check makes a repeated
        // onCreate harmless; onDestroy unregisters under the same check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /*刷新页面*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RecordNoteRefreshEvent event) {
        // Runs on the main thread and repeats the current mode's request, including the last
        // filter in search mode.
        fetchData();
    }
}
