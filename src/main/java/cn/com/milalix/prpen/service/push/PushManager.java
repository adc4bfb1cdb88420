package cn.com.milalix.prpen.service.push;

import cn.com.milalix.prpen.beans.PushMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands push messages to the registered listeners. Stand-in: no push SDK is behind it, so
 * messages come only through dispatch, and pause/resume only mark whether the app is in front.
 */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private final List<PushMessageListener> mListeners = new ArrayList<>();
    private boolean mPaused = true;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void pause() {
        mPaused = true;
    }

    public void resume() {
        mPaused = false;
    }

    public boolean isPaused() {
        return mPaused;
    }

    public void addListener(PushMessageListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(PushMessageListener listener) {
        mListeners.remove(listener);
    }

    public void dispatch(PushMessage message) {
        for (PushMessageListener listener : new ArrayList<>(mListeners)) {
            listener.onMessage(message);
        }
    }
}
