package cn.com.milalix.prpen.widget.tosslife;

/**
 * What PullToLoadView asks of the list it serves.
 */
public interface PullCallback {
    void onLoadMore();

    void onRefresh();

    boolean isLoading();

    boolean hasLoadedAllItems();

    default void onScrolled(int dx, int dy) {
    }
}
