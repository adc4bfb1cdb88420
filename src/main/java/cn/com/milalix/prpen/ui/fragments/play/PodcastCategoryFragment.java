/*
 * Category detail page for podcasts that also loads its album tab list once. initData and
 * onRefresh both call loadAlbumTabs, which the requested flag limits to a single request. That
 * request fetches the sub-albums of initialCategoryCode when podcastAlbum is set, and otherwise
 * the album category list. buildResourceUrl picks the podcast resource template keyed by id, or
 * the album template keyed by code when showing an album or a category other than the initial one.
 */
package cn.com.milalix.prpen.ui.fragments.play;

import cn.com.milalix.prpen.http.biz.ResourceManager;
import cn.com.milalix.prpen.ui.fragments.CategoryDetailFragment;

public class PodcastCategoryFragment extends CategoryDetailFragment {

    boolean hasLoaded;
    boolean requested;

    // 分类列表只请求一次
    private void loadAlbumTabs() {
        // requested is set as soon as the first request starts and nothing in this class resets
        // it, so later refreshes return here.
        if (hasLoaded || requested) {
            return;
        }
        requested = true;
        if (podcastAlbum) {
            fetchSubAlbums();
        } else {
            fetchAlbums();
        }
    }

    private void fetchSubAlbums() {
        int albumId = initialCategoryCode;
        ResourceManager.fetchPodcastSubAlbumCategoryList(new SubAlbumCategoryListener(this),
                albumId, 0, 200);
    }

    private void fetchAlbums() {
        ResourceManager.fetchPodcastAlbumCategoryList(new AlbumCategoryListener(this),
                initialCategoryCode, null, 0, 200);
    }

    @Override
    protected boolean isSpecialClassify() {
        return true;
    }

    @Override
    protected String buildResourceUrl() {
        String url = "api/podcast/{{id}}/resource?from={{from}}&max={{max}}" +
                "&fromAge={{fromAge}}&toAge={{toAge}}&sortType={{sortType}}&albumType={{albumType}}";
        // e.g. initialCategoryCode 5, categoryCode 5 and podcastAlbum false keep the {{id}}
        // template; changing categoryCode to 7 selects the album template keyed by {{code}}.
        if (podcastAlbum || initialCategoryCode != categoryCode) {
            url = "api/podcast/{{code}}/resource/album?from={{from}}&max={{max}}&fromAge={{fromAge}}&toAge"
                    + "={{toAge}}&sortType={{sortType}}&albumType={{albumType}}";
        }
        return url;
    }

    @Override
    public void initData() {
        super.initData();
        loadAlbumTabs();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadAlbumTabs();
    }
}
