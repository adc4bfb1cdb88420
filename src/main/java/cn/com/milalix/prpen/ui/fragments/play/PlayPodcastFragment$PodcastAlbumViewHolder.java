/*
 * Row holder for the album list in PlayPodcastFragment, inflated from item_read_source_normal. Its
 * @Bind fields are filled by the matching view binder and read in setViewHolder, which sets the
 * name, thumbnail, publisher and resource count and hides support, age and check.
 */
package cn.com.milalix.prpen.ui.fragments.play;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.widget.KwaiImageView;
import cn.com.yudian.readcloud.R;

class PlayPodcastFragment$PodcastAlbumViewHolder extends RecyclerFragment.ItemViewHolder {

    @Bind(R.id.iv_thumb)
    KwaiImageView thumb; // 缩略图
    @Bind(R.id.tv_name)
    TextView name; // 名称
    @Bind(R.id.tv_brand)
    TextView brand; // 出版商
    @Bind(R.id.tv_support)
    TextView support; // 支持
    @Bind(R.id.tv_comment)
    TextView comment; // 评论
    @Bind(R.id.tv_age)
    TextView age; // 年龄
    @Bind(R.id.iv_check)
    ImageView check; // 选中状态图标

    public PlayPodcastFragment$PodcastAlbumViewHolder(View view) {
        super(view);
    }
}
