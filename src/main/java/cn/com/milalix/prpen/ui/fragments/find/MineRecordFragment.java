/*
 * Lists the user's own audio for binding, loading 13 rows at a time. While the keyword is empty
 * the rows come from the plain list; otherwise they come from a keyword search. Each successful
 * load clears the list on offset 0 and appends otherwise, and a short page ends paging.
 * DistributePresenter reads the same items list through an ItemSource and is asked to refresh its
 * footer whenever rows or ticks change. onSearch stores the keyword and restarts from offset 0 if
 * the fragment is attached.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.record.ResourceNote;
import cn.com.milalix.prpen.distribute.DistributePresenter;
import cn.com.milalix.prpen.distribute.ItemSource;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.http.biz.RecordManager;
import cn.com.milalix.prpen.ui.fragments.common.search.SearchCallback;
import cn.com.yudian.readcloud.R;

import java.util.ArrayList;
import java.util.List;

/**
 * "我的录音" page of the bind screen: the user's own audio, 13 a page, narrowed by a keyword.
 * Ticked rows are bound to consecutive notes from the note the screen was opened for, in its
 * class (bundle_classid) or, for -1, among the user's own notes.
 */
public class MineRecordFragment extends RecyclerFragment implements SearchCallback {

    /**
     * Cleared and filled in place, never replaced, because the presenter's ItemSource returns this
     * same object.
     */
    List<ResourceNote> items = new ArrayList<>();
    /**
     * Empty means no search. It is read at each fetch, so a new keyword also applies to later
     * pages.
     */
    String keyword = "";
    DistributePresenter<ResourceNote> presenter = new DistributePresenter<>(this, new ItemSource<ResourceNote>() {
        @Override
        public List<ResourceNote> getItems() {
            return items;
        }
    }, false);

    protected void fetch(ResponseListener<ArrayContent<ResourceNote>> listener, int offset) {
        if (TextUtils.isEmpty(keyword)) {
            RecordManager.fecthNoteResourceMine(listener, offset, 13);
        } else {
            RecordManager.fecthNoteResourceMineSearch(listener, keyword, offset, 13);
        }
    }

    private void load(final int offset) {
        fetch(new ResponseListener<ArrayContent<ResourceNote>>() {
            @Override
            public void onSuccess(ArrayContent<ResourceNote> data, String message) {
                // A null body or null content counts as an empty page, which ends paging.
                List<ResourceNote> page = data == null || data.getContent() == null ? new ArrayList<ResourceNote>() : data.getContent();
                // The clear waits for success, so a failed refresh keeps the old rows.
                if (offset == 0) {
                    items.clear();
                }
                items.addAll(page);
                // Example: 13 rows keep load-more on and 5 rows end it. A last page of exactly 13
                // is followed by one more, empty, request.
                setHasLoadedAll(page.size() < 13);
                notifyDataSetChanged();
                presenter.refreshFooter();
                setComplete();
            }

            @Override
            public void onFailure(String message) {
                setComplete();
                showTip(message);
            }
        }, offset);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.readArguments();
        // A missing bundle_classid reads as -1, and Math.max turns it, like any negative id, into
        // 0.
        presenter.setClassId(Math.max(0, getArguments().getLong("bundle_classid", -1)));
    }

    @Override
    public void onSearch(String text) {
        keyword = text;
        // Before the fragment is attached, only the keyword is stored; the next refresh uses it.
        if (isAdded()) {
            onRefresh();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public ItemViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return new RecordNoteBindFragment$SearchSourceViewHolder(getActivity().getLayoutInflater().inflate(R.layout.item_note_bind_resource, parent, false));
    }

    @Override
    public void setViewHolder(ItemViewHolder holder, int position) {
        final ResourceNote res = items.get(position);
        RecordNoteBindFragment$SearchSourceViewHolder vh = (RecordNoteBindFragment$SearchSourceViewHolder) holder;
        vh.name.setText(res.getName());
        vh.chooseView.setSelected(res.isChecked);
        vh.chooseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tick is stored on the item, so it survives view recycling and is restored
                // when the row is bound again.
                res.isChecked = !res.isChecked;
                v.setSelected(res.isChecked);
                presenter.refreshFooter();
            }
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        load(0);
    }

    /**
     * The count handed in by the base class becomes the offset of the next page.
     */
    @Override
    protected void onLoadData(int count) {
        super.onLoadData(count);
        load(count);
    }
}
