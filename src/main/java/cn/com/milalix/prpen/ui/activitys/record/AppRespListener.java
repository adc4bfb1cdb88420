package cn.com.milalix.prpen.ui.activitys.record;

import android.app.Activity;

import io.teldalio.common.http.InvocationError;
import io.teldalio.common.http.Listener;
import io.teldalio.common.json.Response;

/**
 * Hands the whole server envelope to onBusiSuccess or onBusiFailure on the activity's UI thread.
 * A network error arrives as a failure with a null response.
 */
abstract class AppRespListener<T> implements Listener<Response<T>> {

    final Activity activity;

    AppRespListener(Activity activity) {
        this.activity = activity;
    }

    protected abstract void onBusiSuccess(Response<T> response);

    protected abstract void onBusiFailure(Response<T> response);

    @Override
    public void onStarted() {
    }

    @Override
    public void onFinished(final Response<T> response) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (response != null && response.isSuccess()) {
                    onBusiSuccess(response);
                } else {
                    onBusiFailure(response);
                }
            }
        });
    }

    @Override
    public void onError(InvocationError error) {
        onFinished(null);
    }
}
