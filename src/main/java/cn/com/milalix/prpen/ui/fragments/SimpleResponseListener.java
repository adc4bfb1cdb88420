/*
 * Adapts the two-argument reply callbacks into one-argument hooks that do nothing by default, so a
 * subclass overrides only the ones it needs.
 */
package cn.com.milalix.prpen.ui.fragments;

import cn.com.milalix.prpen.http.ResponseListener;

/**
 * Reply with one-argument hooks: onSuccess(result) or onFail(message), then onFinish() either way.
 */
public class SimpleResponseListener<T> extends ResponseListener<T> {

    @Override
    public void onSuccess(T data, String message) {
        // onFinish runs after the success hook returns; if the hook throws, onFinish is skipped.
        onSuccess(data);
        onFinish();
    }

    @Override
    public void onFailure(String message) {
        onFail(message);
        onFinish();
    }

    public void onSuccess(T result) {
    }

    public void onFail(String message) {
    }

    public void onFinish() {
    }
}
