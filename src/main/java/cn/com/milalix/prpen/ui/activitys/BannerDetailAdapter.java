/*
 * Drives a RecyclerView from the activity's recommend field, with the topic header at position 0
 * and one resource per later position. Counting and binding both read recommend on each call, so
 * the activity has to notify the adapter after it replaces the field. A click on a resource row
 * opens either the reading detail or the general detail, chosen by the resource's type.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.distribute.Dimens;
import cn.com.milalix.prpen.distribute.ValueUtil;
import cn.com.yudian.readcloud.R;

import java.util.List;

/**
 * The banner topic: a header with its title and brief, then one row per resource.
 */
class BannerDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final ReadBannerDetailActivity activity;

    BannerDetailAdapter(ReadBannerDetailActivity activity) {
        this.activity = activity;
    }

    private List<ResourceInfo> resources() {
        return activity.recommend != null ? activity.recommend.getResources() : null;
    }

    @Override
    public int getItemCount() {
        List<ResourceInfo> resources = resources();
        // With no recommend the list is empty and has no header. A recommend with a null resource
        // list shows the header alone, and three resources give four items.
        return activity.recommend == null ? 0 : 1 + (resources != null ? resources.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 is the header and 1 a resource row, and onCreateViewHolder picks the layout
        // from this value.
        return position == 0 ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return viewType == 0
                ? new ReadBannerDetailActivity$BannerDetailHeaderViewHolder(inflater.inflate(R.layout.item_banner_detail_header, parent, false))
                : new ReadBannerDetailActivity$BannerDetailItemViewHolder(inflater.inflate(R.layout.item_read_shop, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            ReadBannerDetailActivity$BannerDetailHeaderViewHolder header = (ReadBannerDetailActivity$BannerDetailHeaderViewHolder) holder;
            header.title.setText(activity.recommend.getTitle());
            header.brief.setText(activity.recommend.getBrief());
            return;
        }
        // Rows are shifted by one for the header, so position 3 binds resource index 2.
        final ResourceInfo info = resources().get(position - 1);
        ReadBannerDetailActivity$BannerDetailItemViewHolder row = (ReadBannerDetailActivity$BannerDetailItemViewHolder) holder;
        row.thumb.loadImage(info.getThumbnail(), Dimens.defaultHeight, Dimens.defaultHeight);
        row.name.setText(info.getName());
        row.brand.setText(info.getBrand());
        // A zero comment count shows the no-comment text and an empty support count, instead of a
        // zero rating.
        if (info.getCommentCount() != 0) {
            row.comment.setText(String.format("好评率 %s%%", info.getGoodCommentPercent()));
            row.support.setText(String.format("%s人", info.getCommentCount()));
        } else {
            row.comment.setText("暂无评论");
            row.support.setText("");
        }
        row.age.setText(TextUtils.isEmpty(info.getAges()) ? "" : "适合:" + info.getAges());
        row.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is run through ValueUtil.divideBy100 and compared with 1 to pick the
                // screen. info is final, so the listener keeps the resource that was bound to this
                // row.
                if (ValueUtil.divideBy100(info.getType()) == 1) {
                    ReadDetailActivity.start(activity, info.getId(), info.getType(), 1);
                } else {
                    DetailActivity.launch(activity, info.getId());
                }
            }
        });
    }
}
