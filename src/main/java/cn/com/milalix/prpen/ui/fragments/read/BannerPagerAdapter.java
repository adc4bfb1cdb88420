/*
 * Turns the recommend fragment's banner list into ViewPager pages, one image view per entry, and
 * decides where a tapped banner's link opens. The page count and content are read live from the
 * fragment's banners field. getItemPosition reports every old page as gone, so replacing that list
 * and calling notifyDataSetChanged rebuilds every page. In handleBannerClick, open types 1 and 3
 * try CommonUtil.openExternalUrl first and fall back to the in-app web view. Type 2 goes to
 * CommonUtil.openUrlWithFallback, type 4 starts the banner detail screen, and any other type is
 * ignored.
 */
package cn.com.milalix.prpen.ui.fragments.read;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.milalix.prpen.base.WebViewActivity;
import cn.com.milalix.prpen.beans.RecommendInfo;
import cn.com.milalix.prpen.distribute.CommonUtil;
import cn.com.milalix.prpen.distribute.Dimens;
import cn.com.milalix.prpen.ui.activitys.ReadBannerDetailActivity;
import cn.com.milalix.prpen.widget.KwaiImageView;

class BannerPagerAdapter extends PagerAdapter {
    final ReadRecommendFragment fragment;

    BannerPagerAdapter(ReadRecommendFragment recommendFragment) {
        fragment = recommendFragment;
    }

    @Override
    public int getCount() {
        // The fragment's list starts empty, so the pager has no pages until a banner reply
        // replaces it.
        return fragment.banners.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Shown pages are rebuilt from the replaced list.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity check is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        KwaiImageView imageView = new KwaiImageView(fragment.getActivity());

        // A null entry still gets a page with an empty address, and the same null info goes to its
        // click listener.
        RecommendInfo info = fragment.banners.get(position);
        final String url = info != null ? info.getBanner() : "";
        imageView.load(url, Dimens.defaultHeight, Dimens.defaultHeight);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setOnClickListener(new BannerClickListener(this, info));
        // The view must be attached to the container before it is returned, because the pager only
        // shows views that the adapter added.
        container.addView(imageView);

        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the view added in instantiateItem, so removing it detaches exactly
        // that page.
        container.removeView((View) object);
    }

    final void handleBannerClick(View v, RecommendInfo info) {
        // Reading the open type dereferences info, so a null entry must not reach this method.
        switch (info.getOpenType()) {
            case 1:
            case 3: {
                // A result of 0 ends here. Any other result opens the URL in WebViewActivity, and
                // a result of 2 first passes it through toHttpUrl.
                final int result = CommonUtil.openExternalUrl(fragment.getContext(), info.getUrl(),
                                                              new BannerActionCallback(this));
                if (result != 0) {
                    String url = info.getUrl();
                    if (result == 2) {
                        url = CommonUtil.toHttpUrl(url);
                    }
                    // A URL that isDiscuzUrl accepts is swapped for its getDiscuzLoginUrl form and
                    // opened with a fixed title and an extra flag; any other URL opens with an
                    // empty title.
                    if (CommonUtil.isDiscuzUrl(url)) {
                        String discuzUrl = CommonUtil.getDiscuzLoginUrl(url);
                        WebViewActivity.startActivity(fragment.getContext(), "社区", true, discuzUrl, true);
                    } else {
                        WebViewActivity.startActivity(fragment.getContext(), "", url, true);
                    }
                }
                break;
            }
            case 2:
                CommonUtil.openUrlWithFallback(info.getUrl());
                break;
            case 4: {
                ReadBannerDetailActivity.start(fragment.getActivity(), info.getId());
                break;
            }
            default:
                break;
        }

    }
}
