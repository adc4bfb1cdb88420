package cn.com.milalix.prpen.ui.fragments.common.search;

/**
 * A page that takes the keyword of the search box above it. Search boxes call onSearchSubmitted;
 * pages override whichever of the names they were written with, and each name hands on to the next.
 */
public interface SearchCallback {

    default void onSearchSubmitted(String keyword) {
        onSearch(keyword);
    }

    default void onSearch(String keyword) {
        onKeywordChanged(keyword);
    }

    default void onKeywordChanged(String keyword) {
        onSearchText(keyword);
    }

    default void onSearchText(String keyword) {
    }
}
