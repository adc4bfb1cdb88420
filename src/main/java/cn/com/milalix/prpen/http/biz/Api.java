/*
 * Builds each manager call. url() prefixes the formatted path with the current
 * BusinessConstants.baseUrl, reply() wraps the data type in Response, and the verb methods pass
 * both to the VolleyClient singleton. Uploads go through one lazily created SingleThreadFileClient
 * instead.
 */
package cn.com.milalix.prpen.http.biz;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.distribute.UrlFormatter;
import cn.com.milalix.prpen.http.BusinessConstants;
import cn.com.milalix.prpen.http.FileClientFactory;
import cn.com.milalix.prpen.http.VolleyClient;
import io.teldalio.common.Cancelable;
import io.teldalio.common.http.FileClient;
import io.teldalio.common.http.InvocationError;
import io.teldalio.common.http.Listener;
import io.teldalio.common.http.ProgressListener;
import io.teldalio.common.json.Response;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

/**
 * What the managers share: the URL is baseUrl plus the path, whose {{...}} places UrlFormatter
 * fills with args in order; the reply is parsed as Response of the given data type.
 */
final class Api {
    /**
     * Data type for calls whose data is ignored; the Void adapter in VolleyClient's Gson skips
     * whatever the data holds.
     */
    static final Type NONE = Void.class;
    private static FileClient fileClient;

    static Type page(Type item) {
        // page(RecordInfo.class) gives ArrayContent<RecordInfo>, which reply() then turns into
        // Response<ArrayContent<RecordInfo>>.
        return TypeToken.getParameterized(ArrayContent.class, item).getType();
    }

    static Type list(Type item) {
        return TypeToken.getParameterized(List.class, item).getType();
    }

    private static Type reply(Type data) {
        return TypeToken.getParameterized(Response.class, data).getType();
    }

    private static String url(String path, Object... args) {
        // baseUrl is read on every call, so changing it redirects later calls.
        return BusinessConstants.baseUrl + UrlFormatter.format(path, args);
    }

    /**
     * The listener receives the whole Response envelope, as ResponseListener expects.
     */
    static Cancelable get(Listener l, Type data, String path, Object... args) {
        return VolleyClient.getInstance().get(url(path, args), reply(data), l);
    }

    static Cancelable post(Listener l, Type data, Object body, String path, Object... args) {
        return VolleyClient.getInstance().post(url(path, args), body, reply(data), l);
    }

    static Cancelable put(Listener l, Type data, Object body, String path, Object... args) {
        return VolleyClient.getInstance().put(url(path, args), body, reply(data), l);
    }

    static Cancelable delete(Listener l, Type data, String path, Object... args) {
        return VolleyClient.getInstance().delete(url(path, args), reply(data), l);
    }

    /** Uploads the file as the multipart field "file"; the reply's data is the stored file's URL. */
    static synchronized Cancelable upload(Context context, String path, File file, Listener l) {
        // Created once with the application context and shared by all uploads; synchronized keeps
        // it to one instance.
        if (fileClient == null) {
            fileClient = FileClientFactory.createSingleThreadFileClient(context.getApplicationContext());
        }
        try {
            if (l instanceof ProgressListener) {
                // Progress listeners get the transfer back as a Cancelable they can stop.
                return fileClient.upload(url(path), "file", file, reply(String.class), (ProgressListener) l);
            }
            // Plain listeners get no handle, so DONE is returned and its cancel() reports false.
            fileClient.upload(url(path), "file", file, reply(String.class), l);
        } catch (InvocationError e) {
            // A synchronous failure is reported on the caller's thread, and DONE is returned.
            l.onError(e);
        }
        return VolleyClient.DONE;
    }
}
