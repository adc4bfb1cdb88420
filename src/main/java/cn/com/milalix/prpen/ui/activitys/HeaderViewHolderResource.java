/*
 * Holds the header row shown for a resource: thumbnail, book name, press, suitable age, author and
 * size, plus a publisher view that only some item layouts contain.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.milalix.prpen.widget.KwaiImageView;
import cn.com.yudian.readcloud.R;

class HeaderViewHolderResource extends RecyclerView.ViewHolder {

    @Bind(R.id.detail_thumbnail)
    KwaiImageView thumbnail;
    @Bind(R.id.detail_book_name)
    TextView bookName;
    @Bind(R.id.detail_book_press)
    TextView bookPress;
    @Bind(R.id.detail_book_suit_age)
    TextView suitAge;
    @Bind(R.id.detail_book_author)
    TextView author;
    @Bind(R.id.detail_book_size)
    TextView bookSize;
    /**
     * Nullable because binding treats this view as optional; callers need to check it for null
     * before using it.
     */
    @Nullable
    @Bind(R.id.detail_publisher)
    TextView publisher;

    public HeaderViewHolderResource(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
