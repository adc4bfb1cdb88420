/*
 * Lists the records of one ranking page by page, the ranking being named by the record_code
 * argument. First load and refresh request page 0 with refresh set, and load-more requests later
 * pages without it. Each RecordMoreCallback is given that flag, and applyRecords either replaces
 * or appends the list based on it, using the page size to decide when loading more stops.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindDimen;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.beans.record.RecordInfo;
import cn.com.milalix.prpen.distribute.Dimens;
import cn.com.milalix.prpen.http.biz.RecordManager;
import cn.com.yudian.readcloud.R;

import java.util.Collections;
import java.util.List;

public class RecordRankingMoreFragment extends RecyclerFragment {

  /**
   * Set in pixels by the view binder from the content_padding dimension.
   */
  @BindDimen(R.dimen.content_padding) int mTopMargin;

  private String recordCode;
  private List<RecordInfo> records = Collections.emptyList();

  private void loadRecords(int page, boolean refresh) {
    // recordCode must hold a decimal integer. Integer.valueOf throws NumberFormatException on null
    // or on other text, for example when no record_code argument was given.
    RecordManager.fetchRecordRankingMore(new RecordMoreCallback(this, refresh), Integer.valueOf(recordCode), page, 0);
  }

  // A page with fewer than 12 records is the last one
  void applyRecords(List<RecordInfo> records, boolean refresh){
    // A null list changes nothing, including the loaded-all state.
    if(records != null){
      if(refresh){
        this.records = records;
        // For example, a refresh returning 12 records keeps load-more on, while one returning 7
        // marks everything loaded.
        if(records.size() < 12){
          setHasLoadedAll();
        }
        notifyDataSetChanged();
      }else {
        // The size is read before addAll so the insert notice starts at the first new row. With 12
        // rows and 7 new ones, 7 rows are reported inserted at position 12.
        int prevSize = this.records.size();
        this.records.addAll(records);
        if(records.size() < 12){
          setHasLoadedAll();
        }
        notifyItemRangeInserted(prevSize, records.size());
      }
    }
  }

  @Override
  public int getCount() {
    return records.size();
  }

  @Override
  public RecyclerFragment.ItemViewHolder getViewHolder(ViewGroup viewGroup, int viewType) {
    LayoutInflater layoutInflater = getActivity().getLayoutInflater();
    return new RecordRankingMoreFragment$ItemNormalViewHolder(layoutInflater.inflate(R.layout.item_find_record_ranking_more, viewGroup, false));
  }

  @Override
  public void initData() {
    super.initData();
    Bundle bundle = getArguments();
    if(bundle != null){
      // With no arguments, recordCode stays null.
      recordCode = bundle.getString("record_code");
    }
  }

  @Override
  public void initView(View view) {
    super.initView(view);
    // Pushes the list content down by the content_padding dimension.
    setContentTopMargin(mTopMargin);
  }

  @Override
  protected void onFirstLoadData() {
    super.onFirstLoadData();
    loadRecords(0, true);
  }

  @Override
  protected void onLoadData(int pageNumber) {
    super.onLoadData(pageNumber);
    loadRecords(pageNumber, false);
  }

  @Override public void onRefresh() {
    super.onRefresh();
    loadRecords(0, true);
  }

  @Override
  public void setViewHolder(RecyclerFragment.ItemViewHolder itemViewHolder, int position) {
    RecordRankingMoreFragment$ItemNormalViewHolder viewHolder = (RecordRankingMoreFragment$ItemNormalViewHolder) itemViewHolder;
    RecordInfo info = records.get(position);
    if (info != null) {
      viewHolder.name.setText(info.getName());
      viewHolder.user.setText(info.getUserName());
      // With comments, %s takes the good-comment percent, %% prints a literal percent sign, and \t
      // separates it from the count. For example, 95 and 20 print 95%, a tab, then 20 inside the
      // fixed text. A count of 0 shows a fixed no-comments text instead.
      if (info.getCommentCount() != 0) {
        viewHolder.extra.setText(String.format("好评率%s%%\t%s人", info.getGoodCommentPercent(), info.getCommentCount()));
      } else {
        viewHolder.extra.setText("暂无评论");
      }
      viewHolder.avatar.bindUrl(info.getUserAvatar(), Dimens.defaultWidth, Dimens.defaultWidth);
      // The listener is given this fragment and the row's record.
      viewHolder.itemView.setOnClickListener(new RecordMoreItemClickListener(this, info));
    }
  }
}
