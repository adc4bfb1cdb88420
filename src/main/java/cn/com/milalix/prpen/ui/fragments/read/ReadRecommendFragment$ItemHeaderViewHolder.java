/*
 * Holds the recommend grid's header views: the banner pager and its circle indicator, three
 * ranking tab images, and the banner container that bindHeader resizes to the screen width. The
 * @Bind fields are filled by the matching ViewBinder, not by the constructor.
 */
package cn.com.milalix.prpen.ui.fragments.read;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.yudian.readcloud.R;

import com.viewpagerindicator.CirclePageIndicator;

class ReadRecommendFragment$ItemHeaderViewHolder extends RecyclerFragment.ItemViewHolder {
    @Bind(R.id.vp_recommend_banner)
    ViewPager banner;

    @Bind(R.id.pager_indicator_circle)
    CirclePageIndicator indicator;

    @Bind(R.id.tab_new)
    ImageView tabNew;

    @Bind(R.id.tab_hot)
    ImageView tabHot;

    @Bind(R.id.tab_more_download)
    ImageView tabMoreDownload;

    @Bind(R.id.banner_layout)
    View bannerLayout;

    public ReadRecommendFragment$ItemHeaderViewHolder(View itemView) {
        super(itemView);
    }
}
