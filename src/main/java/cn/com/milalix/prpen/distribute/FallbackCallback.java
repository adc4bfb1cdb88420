package cn.com.milalix.prpen.distribute;

/**
 * Called when a URL could not be opened.
 */
public interface FallbackCallback {
    void onFallback();
}
