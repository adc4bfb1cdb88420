/*
 * Shows a grid of record notes bound to resources, filtered by a tab row of classes, and lets a
 * class's notes be copied to the current user. onRefresh fetches notes for the selected class, or
 * for all of the user's bound notes when none is selected, and loads the class list once. Notes
 * are kept in notesByKey under a key from cacheKey, and every list read uses the current key.
 * Choosing a tab goes through selectFilter, which reuses cached notes unless the list is empty or
 * a reload is forced. EventBus events for class changes and note refreshes start reloads on the
 * main thread.
 */
package cn.com.milalix.prpen.ui.fragments.recordnote;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.account.UserSession;
import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.beans.classes.ClassChangedEvent;
import cn.com.milalix.prpen.beans.classes.ClassInfo;
import cn.com.milalix.prpen.beans.record.NodeBindData;
import cn.com.milalix.prpen.beans.record.RecordNote;
import cn.com.milalix.prpen.beans.record.RecordNoteRefreshEvent;
import cn.com.milalix.prpen.distribute.CommonUtil;
import cn.com.milalix.prpen.http.biz.ClassesManager;
import cn.com.milalix.prpen.http.biz.RecordManager;
import cn.com.milalix.prpen.ui.fragments.CategoryDetailFragment$ItemHeaderViewHolder;
import cn.com.yudian.readcloud.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** 笔记核心页面。可公共部分代码 */
public class BoundRecordNoteCoreFragment extends RecyclerFragment {

    /**
     * Header that holds the class filter tab row; initView creates it only while it is null and
     * reuses it after the view is recreated.
     */
    CategoryDetailFragment$ItemHeaderViewHolder headerHolder;

    /**
     * A missing or empty list for a key is treated as not loaded, which makes selectFilter fetch
     * and shows the empty view.
     */
    Map<String, List<RecordNote>> notesByKey = new HashMap<>();

    List<ClassFilter> filters = new ArrayList<>();

    /**
     * Drives the header filter tabs, separate from the inherited mAdapter that drives the note
     * grid.
     */
    protected RecyclerView.Adapter adapter = new FilterTabAdapter(this);

    /**
     * A null value selects all bound notes of the logged-in user instead of one class's notes.
     */
    ClassInfo selectedClass;

    ClassFilter selectedFilter;

    /**
     * reloadClassList returns early while either flag is set, and a ClassChangedEvent clears this
     * one so the list loads again.
     */
    boolean classListLoaded;

    boolean classListLoading;

    /** 获取缓存key */
    final String cacheKey(ClassInfo classInfo) {
        // Example: an owned class with id 7 gives "create_7", a joined class with id 7 gives
        // "join_7", and null gives "bound".
        if (classInfo == null) return "bound";
        return classInfo.mIsOwner ? "create_" + classInfo.getId() : "join_" + classInfo.getId();
    }

    final void selectFilter(ClassFilter filter, int position, boolean forceLoad) {
        // The class is set before anything reads the cache key, so the empty view, grid and copy
        // button below all use the new filter's list.
        selectedClass = filter.classInfo;
        if (null != headerHolder)
            headerHolder.mTopFilterRecyclerView.getLayoutManager().scrollToPosition(position);
        this.selectedFilter = filter;
        adapter.notifyDataSetChanged();
        updateEmptyView();

        // A fetch runs only when forced or when nothing is cached for the new key; otherwise
        // cached notes are shown at once. Both branches notify the grid first so it redraws from
        // the new key's list.
        if (forceLoad || notesByKey.get(getCurrentCacheKey()) == null || notesByKey.get(getCurrentCacheKey()).isEmpty()) {
            mAdapter.notifyDataSetChanged();
            onRefresh();
        } else {
            mAdapter.notifyDataSetChanged();
        }
        updateCopyButton();
    }

    private void reloadClassList() {
        if (classListLoaded || classListLoading) {
            return;
        }
        // The selection is reset only when a load actually starts, so the next note fetch covers
        // all bound notes.
        selectedClass = null;
        selectedFilter = null;
        classListLoading = true;
        fetchClassList();
    }

    /** 获取班级列表 */
    private void fetchClassList() {
        // Requests the class list from offset 0 with 300 as the size argument.
        ClassesManager.getMyCreatedClassList(0, 300, new ClassListCallback(this));
    }

    private void fetchNotes() {
        ClassInfo classInfo = selectedClass;
        // The callback receives the class as it was when the request was made, even if the
        // selection changes before the reply.
        BoundNotesCallback callback = new BoundNotesCallback(this, classInfo);
        // getUserInfo() is dereferenced directly, so this needs a logged-in session, which
        // onRefresh checks before calling.
        long userId = UserSession.getInstance().getUserInfo().getId();
        if (selectedClass == null) {
            // 获取全部笔记
            RecordManager.fetchBoundRecordNote(callback, userId, 0, 300);
        } else {
            RecordManager.fetchClassBoundRecordNote(callback, selectedClass.getId(), 0, 300);
        }
    }

    /** 默认的缓存key */
    private String getDefaultCacheKey() {
        return cacheKey(null);
    }

    /** 当前缓存key */
    private String getCurrentCacheKey() {
        return cacheKey(selectedClass);
    }

    /** 根据笔记拷贝按钮显示状态 */
    private void updateCopyButton() {
        if (mCopyNotesLayout != null) {
            // The button is visible only when the selected filter has a class and that class has
            // cached notes; the all-notes filter, with a null class, always hides it.
            mCopyNotesLayout.setVisibility(selectedFilter == null || selectedFilter.classInfo == null ||
                    notesByKey.get(getCurrentCacheKey()) == null || notesByKey.get(getCurrentCacheKey()).isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    //设置空列表显示或隐藏
    void updateEmptyView() {
        // An empty list shows the container. The hint text is added only for a class whose id is
        // not -1, while all notes, or id -1, get the container without a hint.
        if (notesByKey.get(getCurrentCacheKey()) == null || notesByKey.get(getCurrentCacheKey()).isEmpty()) {
            mEmptyContainer.setVisibility(View.VISIBLE);
            if (selectedClass != null && selectedClass.getId() != -1) {
                CommonUtil.showEmptyView(mEmptyContainer, "这个班级还没有分配过录音贴哦");
            } else {
                CommonUtil.removeEmptyView(mEmptyContainer);
            }
        } else {
            CommonUtil.removeEmptyView(mEmptyContainer);
            mEmptyContainer.setVisibility(View.GONE);
        }
        updateCopyButton();
    }

    @OnClick( R.id.copy_notes_to_mine)
    void copyNotesToMine() {
        // With nothing cached for the current key there is nothing to copy, so no request is sent.
        if (notesByKey.get(getCurrentCacheKey()) == null || notesByKey.get(getCurrentCacheKey()).isEmpty()) {
            return;
        }
        List<NodeBindData> nodeBindDatas = new ArrayList<>();
        List<RecordNote> notes = notesByKey.get(getCurrentCacheKey());
        long userId = UserSession.getInstance().getUserInfo().getId();
        // 采用资源绑定关系收录到我的
        for (RecordNote note : notes) {
            // Each note becomes one bind record of its oid, its bound resource id and the current
            // user, with -1 as the last value; the request itself also passes -1.
            nodeBindDatas.add(new NodeBindData(note.getOid(), note.getBindResourceId(), userId, -1L));
        }
        RecordManager.addNoteResourceBind(new CopyNotesCallback(this), nodeBindDatas, -1L);
        // The progress view is shown right after the request is issued.
        showProgressView();
    }

    @Override
    public int getCount() {
        List<RecordNote> list = notesByKey.get(getCurrentCacheKey());
        // Returns zero until notes are cached for the current key, so the grid is empty before the
        // first fetch.
        return list == null ? 0 : list.size();
    }

    @Override
    protected int getGridCount() {
        // Three note columns per row.
        return 3;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bound_record_core;
    }

    @Override
    public RecyclerFragment.ItemViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return new BoundRecordNoteCoreFragment$RecordNoteViewHolder(getActivity().getLayoutInflater().inflate(R.layout.record_note_item, parent, false));
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        // Built once, then hidden until filters exist, with the more toggle hidden and no cached
        // tab views in the row.
        if (headerHolder == null) {
            headerHolder = new CategoryDetailFragment$ItemHeaderViewHolder(
                    LayoutInflater.from(getContext()).inflate(R.layout.tab_sort_type_3, mHeaderContainer, false), adapter);
            headerHolder.mTopFilterRecyclerView.setItemViewCacheSize(0);
            headerHolder.itemView.setVisibility(View.GONE);
            headerHolder.tabMoreCheck.setVisibility(View.GONE);
        }
        // The header is added only when the container lacks it, so a recreated view does not get a
        // second copy.
        if (mHeaderContainer.indexOfChild(headerHolder.itemView) == -1) {
            addHeaderView(headerHolder.itemView);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check stops a second registration; it pairs with the unregister in onDestroy.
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

    @Override
    public void onRefresh() {
        // When logged out, the login hint is shown, the filter header is hidden and the refresh
        // ends without any fetch.
        if (!UserSession.getInstance().isLoggedIn()) {
            mEmptyContainer.setVisibility(View.VISIBLE);
            CommonUtil.showEmptyView(mEmptyContainer, getContext().getString(R.string.no_login_hint));
            if (headerHolder != null) {
                headerHolder.itemView.setVisibility(View.GONE);
            }
            setComplete();
        } else {
            mEmptyContainer.setVisibility(View.GONE);
            if (headerHolder != null) {
                // The tab header is visible only once at least one filter exists.
                headerHolder.itemView.setVisibility(filters == null || filters.isEmpty() ? View.GONE : View.VISIBLE);
            }
            // The base refresh runs first, then notes for the current selection, then the class
            // list, which reloadClassList skips once it has loaded.
            super.onRefresh();
            fetchNotes();
            reloadClassList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshClassInfo(ClassChangedEvent event) {
        // Clearing the loaded flag lets reloadClassList fetch again, though it still returns early
        // while a load is in progress.
        classListLoaded = false;
        reloadClassList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RecordNoteRefreshEvent bindEvent) {
        // 指定页面发起的刷新需清除默认缓存
        if(10086 == bindEvent.mPageIdentify){
            // Dropping the "bound" list means the grid, notified next, shows no stale all-notes
            // data while the fetch below runs. fetchNotes then runs for every event, whatever its
            // page identifier.
            notesByKey.remove(getDefaultCacheKey());
            notifyDataSetChanged();
        }
        fetchNotes();
    }

    @Override
    public void setViewHolder(RecyclerFragment.ItemViewHolder holder, int position) {
        // getCount returns zero for a missing list, so this only runs when the current key's list
        // exists.
        RecordNote note = notesByKey.get(getCurrentCacheKey()).get(position);
        if (note != null) {
            BoundRecordNoteCoreFragment$RecordNoteViewHolder realHolder = (BoundRecordNoteCoreFragment$RecordNoteViewHolder) holder;
            // A blank resource name shows the placeholder text instead.
            realHolder.name.setText(TextUtils.isEmpty(note.getBindResourceName()) ? "未设置" : note.getBindResourceName());
            realHolder.index.setText(note.getAliasname());
            realHolder.itemView.setOnClickListener(new NoteItemClickListener(this, note));
        }

    }

    /**
     * Set by the generated ViewBinder and cleared to null on unbind.
     */
    @Bind( R.id.empty_container)
    ViewGroup mEmptyContainer;

    @Bind( R.id.sync_notes_to_mine_layout)
    View mCopyNotesLayout;
}
