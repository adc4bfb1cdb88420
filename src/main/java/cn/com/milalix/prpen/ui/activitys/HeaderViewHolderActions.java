/*
 * Holds the action header of the detail list: favorite, support, download, buy and comment
 * buttons, a distribute-record button, an expandable introduction with a pictures container, and a
 * toggle that switches the introduction between its set line limit and no limit.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.milalix.prpen.widget.ExpandTextView;
import cn.com.yudian.readcloud.R;

class HeaderViewHolderActions extends RecyclerView.ViewHolder {

    @Bind(R.id.detail_favorite)
    TextView favorite;
    @Bind(R.id.detail_support)
    TextView support;
    @Bind(R.id.detail_download)
    TextView download;
    @Bind(R.id.detail_buy)
    TextView buy;
    @Bind(R.id.detail_introduce)
    ExpandTextView introduce;
    @Bind(R.id.detail_expand)
    TextView expand;
    @Bind(R.id.detail_comment)
    TextView comment;
    @Bind(R.id.detail_add_comment)
    TextView addComment;
    @Bind(R.id.detail_pictures)
    LinearLayout pictures;
    @Bind(R.id.distribute_record)
    TextView mDistributeRecord;

    public HeaderViewHolderActions(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Before expanding, the current max line count is stored in the button's tag so collapsing can
     * restore it. While expanded the limit is Integer.MAX_VALUE, so the tag is not overwritten.
     * The button's selected state records which mode is showing.
     */
    @OnClick(R.id.detail_expand)
    protected void toggleExpand(TextView view) {
        if (introduce.getMaxLines() != Integer.MAX_VALUE) {
            view.setTag(introduce.getMaxLines());
        }
        if (!view.isSelected()) {
            view.setText("收起");
            introduce.setMaxLines(Integer.MAX_VALUE);
        } else {
            view.setText("展开");
            introduce.setMaxLines((int) view.getTag());
        }
        view.setSelected(!view.isSelected());
    }

}
