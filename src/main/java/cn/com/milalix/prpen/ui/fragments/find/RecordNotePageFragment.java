/*
 * Shows one page of up to 100 notes as a three-column grid inside RecordNoteFragment's pager.
 * initData reads the page number, mode, filter and class id, and onRefresh requests the page from
 * offset pageNumber*100 through the endpoint chosen by from, with RecordNotePageListener taking
 * the reply. Each cell's click goes to one of two listeners depending on whether the
 * DistributePresenter holds replacement data. The page reloads on a RecordNoteRefreshEvent, and on
 * start when AppState's selection targets this page.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.com.milalix.prpen.account.AppState;
import cn.com.milalix.prpen.account.UserSession;
import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.record.RecordNote;
import cn.com.milalix.prpen.beans.record.RecordNoteRefreshEvent;
import cn.com.milalix.prpen.distribute.DistributePresenter;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.http.biz.RecordManager;
import cn.com.yudian.readcloud.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecordNotePageFragment extends RecyclerFragment {

    int pageNumber;
    int from;
    long classId;
    boolean hideModify;
    private String filter;
    List<RecordNote> notes = new ArrayList<>();

    /**
     * Holds replaceData, which setViewHolder reads to pick each cell's click listener; it reads
     * its arguments in onCreate and gets the class id in initData.
     */
    DistributePresenter<RecordNote> loader = new DistributePresenter<>(this, new RecordNoteSource(this), false);

    ResponseListener<ArrayContent<RecordNote>> listener = new RecordNotePageListener(this);

    /**
     * index is an item offset, not a page number, so page 2 asks from 200; each mode requests 100
     * items, the same per-page size RecordNoteFragment uses for its labels, and any other from
     * value sends nothing.
     */
    private void fetchPage(int index) {
        long uid = UserSession.getInstance().getUserInfo().getId();
        switch (from) {
            case 1:
                RecordManager.fetchRecordNote(listener, uid, index, 100);
                break;
            case 2:
                RecordManager.searchRecordNote(listener, filter, index, 100);
                break;
            case 3:
                RecordManager.fetchClassBoundRecordNote(listener, classId, index, 100);
                break;
            default:
                break;
        }
    }

    @Override
    public int getCount() {
        // Counts the notes list, so the grid stays empty until that list is filled.
        return notes.size();
    }

    @Override
    protected int getGridCount() {
        return 3;
    }

    @Override
    public ItemViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return new RecordNoteViewHolder(getActivity().getLayoutInflater().inflate(R.layout.record_note_item, parent, false));
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        pageNumber = bundle.getInt("intent_data_page");
        from = bundle.getInt("bundle_from");
        filter = bundle.getString("bundle_filter");
        classId = bundle.getLong("bundle_classid", -1);
        hideModify = bundle.getBoolean("hideModify", false);
        // Hands the class id, -1 outside class mode, to the presenter.
        loader.setClassId(classId);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        loader.readArguments();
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
        super.onRefresh();
        // Page 0 starts at offset 0 and page 3 at 300.
        fetchPage(pageNumber * 100);
    }

    @Override
    public void onStart() {
        super.onStart();
        // 状态标记命中本页时重新加载
        if (AppState.getInstance().isSelected(4)
                && pageNumber == AppState.getInstance().getSelectedExtra()) {
            AppState.getInstance().setReloadPending(false);
            showProgressView();
            onRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RecordNoteRefreshEvent event) {
        onRefresh();
    }

    @Override
    public void setViewHolder(ItemViewHolder holder, int position) {
        RecordNote note = notes.get(position);
        if (note != null) {
            RecordNoteViewHolder viewHolder = (RecordNoteViewHolder) holder;
            //笔名
            viewHolder.name.setText(TextUtils.isEmpty(note.getBindResourceName()) ? "未设置" : note.getBindResourceName());
            //标签 如：0023
            viewHolder.index.setText(note.getAliasname());
            // A null or empty replacement list picks UnboundNoteClickListener; any entries pick
            // BoundNoteClickListener.
            if (loader.replaceData == null || loader.replaceData.isEmpty()) {
                viewHolder.itemView.setOnClickListener(new UnboundNoteClickListener(this, note));
            } else {
                viewHolder.itemView.setOnClickListener(new BoundNoteClickListener(this, note));
            }
        }
    }
}
