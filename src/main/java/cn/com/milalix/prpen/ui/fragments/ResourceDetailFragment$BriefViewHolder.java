/*
 * Holder for a resource's introduction row, with a heading, the expandable text, an
 * expand/collapse toggle and a picture strip. doExpandClick switches the text between its
 * collapsed line limit and unlimited lines.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.widget.ExpandTextView;
import cn.com.yudian.readcloud.R;

class ResourceDetailFragment$BriefViewHolder extends RecyclerFragment.ItemViewHolder {

        @Bind(R.id.detail_no_introduce)
        TextView noIntroduce;

        @Bind(R.id.detail_introduce)
        ExpandTextView introduce;

        @Bind(R.id.detail_expand)
        TextView expand;

        @Bind(R.id.detail_pictures)
        LinearLayout pictures;

        public ResourceDetailFragment$BriefViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The toggle's selected state means expanded. Example: with the text collapsed at 3 lines,
         * the first click stores 3 in the tag and lifts the limit. The next click finds the limit
         * at Integer.MAX_VALUE, so it keeps the stored 3 and restores it.
         */
        @OnClick(R.id.detail_expand)
        protected void doExpandClick(TextView lv) {
            // remember the collapsed line limit so it can be restored
            if (!(introduce.getMaxLines() == Integer.MAX_VALUE)) {
                lv.setTag(introduce.getMaxLines());
            }
            if (!lv.isSelected()) {
                lv.setText("收起");
                introduce.setMaxLines(Integer.MAX_VALUE);
            } else {
                lv.setText("展开");
                introduce.setMaxLines((Integer) lv.getTag());
            }
            lv.setSelected(!lv.isSelected());
        }

}
