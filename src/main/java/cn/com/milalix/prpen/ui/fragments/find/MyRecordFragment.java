/*
 * Lists records from RecordManager.fetchMyRecord in a paged recycler view, ten per page, below a
 * header holding an add button. Refresh requests page 0 and load-more requests the page the base
 * class passes; both go through loadPage, which gives MyRecordListener the page number. Each bound
 * row gets a delete-icon listener and an item listener, each carrying its RecordInfo.
 * confirmDelete asks yes or no. deleteRecord shows progress, sends the delete and registers the
 * request under the record id.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;
import android.view.ViewGroup;

import cn.com.milalix.prpen.account.AppState;
import cn.com.milalix.prpen.base.BaseActivity;
import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.beans.record.RecordInfo;
import cn.com.milalix.prpen.distribute.TimeFormatter;
import cn.com.milalix.prpen.http.biz.RecordManager;
import cn.com.yudian.readcloud.R;

import io.teldalio.common.Cancelable;

import java.util.Collections;
import java.util.List;

public class MyRecordFragment extends RecyclerFragment {

    /**
     * Collections.emptyList() is immutable, so rows can only appear after this field is assigned a
     * new list; until then getCount returns 0.
     */
    List<RecordInfo> records = Collections.emptyList();
    static final int[] recordTypes = new int[]{301, 302, 303};

    private void loadPage(final int page) {
        RecordManager.fetchMyRecord(new MyRecordListener(this, page), page, 10);
    }

    void confirmDelete(final RecordInfo info) {
        new android.support.v7.app.AlertDialog.Builder(getContext()).setMessage("是否要删除这条录音？")
                .setPositiveButton("是", new DeleteConfirmListener(this, info)).setNegativeButton("否", new DeleteCancelListener(this)).show();
    }

    final void showRecordTypeDialog() {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
            activity.showDialog("选择录音类型", new String[]{"故事", "音乐"}, new RecordTypeSelectListener(this));
        }
    }

    final void deleteRecord(final RecordInfo info) {
        showProgressView();
        Cancelable request = RecordManager.deleteRecord(new RecordDeleteListener(this, info), info.getId());
        // The long id is narrowed to int for the request key, so ids past int range wrap:
        // 4294967297 becomes 1.
        setRequest((int) info.getId(), request);
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public RecyclerFragment.ItemViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return new MyRecordFragment$RecordViewHolder(getActivity().getLayoutInflater().inflate(R.layout.item_find_record, parent, false));
    }

    @Override
    public void setViewHolder(RecyclerFragment.ItemViewHolder holder, int position) {
        RecordInfo r = records.get(position);
        // A null entry is skipped, so the recycled holder keeps the text and listeners of whatever
        // row it showed before.
        if (r != null) {
            MyRecordFragment$RecordViewHolder vh = (MyRecordFragment$RecordViewHolder) holder;
            vh.name.setText(r.getName());
            // The second line reads as the formatted duration, a vertical bar, then the publish
            // time.
            vh.extra.setText(String.format("%s | %s", TimeFormatter.formatDuration(r.getDuration()), r.getPublishTime()));
            vh.delete.setOnClickListener(new RecordDeleteClickListener(this, r));
            vh.itemView.setOnClickListener(new RecordItemClickListener(this, r));
        }
    }


    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Inflated without a parent because it goes in through addHeaderView rather than as a
        // recycler item.
        View header = getActivity().getLayoutInflater().inflate(R.layout.fragment_find_record, null);
        header.findViewById(R.id.record_add).setOnClickListener(new AddRecordClickListener(this));
        addHeaderView(header);
    }

    @Override
    public void onStart() {
        super.onStart();
        // On each start, while isSelected(2) holds, setReloadPending(false) is called first and then
        // the list reloads from page 0.
        if (AppState.getInstance().isSelected(2)) {
            AppState.getInstance().setReloadPending(false);
            onRefresh();
        }
    }

    @Override
    protected void onLoadData(int currentPage) {
        super.onLoadData(currentPage);
        loadPage(currentPage);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadPage(0);
    }
}
