package cn.com.milalix.prpen.ui.fragments.play;

/**
 * Adds an album's sub-albums as tabs of its resource list.
 */
class SubAlbumCategoryListener extends AlbumCategoryListener {

    SubAlbumCategoryListener(PodcastCategoryFragment fragment) {
        super(fragment);
    }
}
