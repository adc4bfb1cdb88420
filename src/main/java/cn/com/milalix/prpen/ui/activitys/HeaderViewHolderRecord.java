/*
 * Holds the header row shown for a record: thumbnail image, size, author, name, an extra text and
 * a modify text, all bound from required views when the holder is built.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.milalix.prpen.widget.KwaiImageView;
import cn.com.yudian.readcloud.R;

class HeaderViewHolderRecord extends RecyclerView.ViewHolder {

    @Bind(R.id.detail_record_thumbnail)
    KwaiImageView thumb;

    @Bind(R.id.detail_record_size)
    TextView recordSizeView;
    @Bind(R.id.detail_record_author)
    TextView author;
    @Bind(R.id.detail_record_name)
    TextView name;
    @Bind(R.id.detail_record_extra)
    TextView extra;
    @Bind(R.id.detail_record_modify)
    TextView modify;

    public HeaderViewHolderRecord(View itemView) {
        super(itemView);
        // If any of the six ids is absent from the item layout, construction fails here.
        ButterKnife.bind(this, itemView);
    }
}
