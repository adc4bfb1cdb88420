package cn.com.milalix.prpen.record;

/**
 * Playback events of RecordPlayer, on the main thread.
 */
public interface PlayerListener {
    void onComplete();

    void onPrepared(int durationMs);

    void onProgress(String position);

    void onError(String message);
}
