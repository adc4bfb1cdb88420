/*
 * Adapts the server's Response envelope: onFinished and onError both end in onSuccess or
 * onFailure, and the default onSuccess forwards only the data to onResponse.
 */
package cn.com.milalix.prpen.http;

import io.teldalio.common.http.InvocationError;
import io.teldalio.common.http.Listener;
import io.teldalio.common.json.Response;

/**
 * Turns the server's envelope into onSuccess(data, message) or onFailure(message). Subclasses
 * override whichever of the three they need.
 */
public abstract class ResponseListener<T> implements Listener<Response<T>> {

    public ResponseListener() {
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onFinished(Response<T> result) {
        // A null envelope, such as an empty reply body parsed by Gson, counts as a failure.
        if (result == null) {
            onFailure("服务器没有返回数据");
        } else if (result.isSuccess()) {
            onSuccess(result.getObject(), result.getMessage());
        } else {
            onFailure(result.getMessage());
        }
    }

    @Override
    public void onError(InvocationError error) {
        onFailure(error.getMessage());
    }

    /**
     * Overriding onSuccess without calling super means onResponse is never called.
     */
    public void onSuccess(T data, String message) {
        onResponse(data);
    }

    public void onFailure(String message) {
    }

    public void onResponse(T data) {
    }
}
