package cn.com.milalix.prpen.distribute;

/**
 * Called when opening a URL fails, to try another way.
 */
public interface FallbackCallback {
    void onFallback();
}
