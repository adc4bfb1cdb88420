/*
 * Shows the record rankings as one list on a grid count of 2, with each ranking flattened into a
 * full-width title row followed by its record rows. Each load, whether first or refresh, sends one
 * fetch with a RecordRankingCallback. setRankings rebuilds the flat items list, and getCount,
 * getItemViewType and setViewHolder all index that list by adapter position, so they always agree
 * on which row is a header.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.beans.record.RecordInfo;
import cn.com.milalix.prpen.beans.record.RecordItem;
import cn.com.milalix.prpen.beans.record.RecordRankingInfo;
import cn.com.milalix.prpen.distribute.Dimens;
import cn.com.milalix.prpen.http.biz.RecordManager;
import cn.com.yudian.readcloud.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecordRankingFragment extends RecyclerFragment {

  /**
   * Starts as an empty list, so lookups before the first response see zero rows. setRankings
   * replaces the list as a whole.
   */
  private List<RecordItem> items = Collections.emptyList();

  /**
   * A header carries only a title. The whole item is handed to the title and more listeners so they
   * know which ranking the row belongs to.
   */
  private void bindHeaderViewHolder(RecordRankingFragment$OriginalHeaderViewHolder holder, int position) {
    RecordItem item = items.get(position);
    if (item != null) {
      holder.name.setText(item.getTitle());
      holder.name.setOnClickListener(new RecordMoreClickListener(this, item, "action_list_record_ranking"));
      holder.more.setOnClickListener(new RecordMoreClickListener(this, item, "action_list_record"));
    }
    // Runs even for a null item, so a header row always spans the full width.
    setFullSpan(holder.itemView);
  }

  private void bindNormalViewHolder(RecordRankingFragment$OriginalNormalViewHolder holder, int position) {
    RecordItem item = items.get(position);
    RecordInfo recordInfo;
    // A null item or a null record leaves the holder's views unchanged.
    if (item != null && (recordInfo = item.getRecordInfo()) != null) {
      holder.name.setText(recordInfo.getName());
      holder.user.setText(recordInfo.getUserName());
      holder.time.setText(recordInfo.getPublishTime());
      holder.avatar.bindUrl(recordInfo.getUserAvatar(), Dimens.defaultWidth, Dimens.defaultWidth);
      holder.itemView.setOnClickListener(new RecordItemClickListener(this, recordInfo));
    }
  }

  // Flattens each ranking into a title row followed by its record rows
  public void setRankings(List<RecordRankingInfo> rankings){
    List<RecordItem> result = new ArrayList<>();
    if (rankings != null && !rankings.isEmpty()) {
      for (int i = 0; i < rankings.size(); i++) {
        RecordRankingInfo rank = rankings.get(i);
        if(rank != null){
          // A header row carries the ranking's code and title and no record. For example, rankings
          // with 3 and 0 records give 5 rows: a header, 3 records, then a header.
          result.add(new RecordItem(rank.getCode(), true, rank.getTitle(), null));
          List<RecordInfo> recordInfos = rank.getRecords();
          if(recordInfos != null){
            for(int j = 0, size = recordInfos.size(); j < size; j++){
              // Record rows get an empty code and title. Their content comes only from the
              // RecordInfo, and null entries are added as rows too.
              result.add(new RecordItem("", false, "", recordInfos.get(j)));
            }
          }
        }
      }
    }
    // A null or empty rankings list yields an empty result, which clears the display.
    this.items = result;
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return items != null ? items.size() : 0;
  }

  @Override
  protected int getGridCount() {
    // Records share the grid columns, while headers take the full width through setFullSpan.
    return 2;
  }

  // 0 = header row, 1 = record row
  @Override
  public int getItemViewType(int position) {
    RecordItem item = items.get(position);
    // A null item counts as a record row, so it gets a normal holder that stays unfilled.
    return item != null && item.isTitle() ? ITEM_TYPE_HEADER : ITEM_TYPE_NORMAL;
  }

  @Override
  public RecyclerFragment.ItemViewHolder getViewHolder(ViewGroup viewGroup, int viewType) {
    // getActivity() is null once the fragment is detached, so holders can be created only while it
    // is attached.
    LayoutInflater layoutInflater = getActivity().getLayoutInflater();
    if(viewType == ITEM_TYPE_HEADER){
      return new RecordRankingFragment$OriginalHeaderViewHolder(layoutInflater.inflate(R.layout.item_find_record_ranking_header, viewGroup, false));
    }else{
      return new RecordRankingFragment$OriginalNormalViewHolder(layoutInflater.inflate(R.layout.item_find_record_ranking_normal, viewGroup, false));
    }
  }

  @Override
  public boolean isLoadMoreEnabled() {
    // All rankings arrive in one request, so there is no further page to ask for.
    return false;
  }

  @Override
  protected void onFirstLoadData() {
    super.onFirstLoadData();
    // The page number is not passed to fetchRecordRanking, so first load and refresh both fetch
    // every ranking again.
    onLoadData(0);
  }

  @Override
  protected void onLoadData(int pageNumber) {
    super.onLoadData(pageNumber);
    RecordManager.fetchRecordRanking(new RecordRankingCallback(this));
  }

  @Override
  public void onRefresh() {
    super.onRefresh();
    onLoadData(0);
  }

  @Override
  public void setViewHolder(RecyclerFragment.ItemViewHolder itemViewHolder, int position) {
    // Dispatching on the same view type that getViewHolder used makes each cast match the holder
    // created for that position.
    switch (getItemViewType(position)){
      case ITEM_TYPE_HEADER:
        bindHeaderViewHolder((RecordRankingFragment$OriginalHeaderViewHolder) itemViewHolder, position);
        break;
      case ITEM_TYPE_NORMAL:
        bindNormalViewHolder((RecordRankingFragment$OriginalNormalViewHolder) itemViewHolder, position);
      default:
        break;
    }
  }
}
