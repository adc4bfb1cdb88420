/*
 * Sends JSON requests through one Volley queue with no cache, two dispatcher threads and
 * UrlConnectionNetwork. Each verb method funnels into send(), which wraps the call in a
 * JsonRequest, applies the current retry policy, calls onStarted and queues the request. The reply
 * is parsed by the shared Gson and delivered to the listener as onFinished, or as onError through
 * toInvocationError. SingleThreadFileClient reuses the same Gson and error mapping, and
 * keepSession gives both clients one cookie store.
 */
package cn.com.milalix.prpen.http;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NoCache;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import io.teldalio.common.Cancelable;
import io.teldalio.common.http.ErrorType;
import io.teldalio.common.http.InvocationError;
import io.teldalio.common.http.Listener;
import io.teldalio.common.http.ListenerClient;
import io.teldalio.common.http.Request;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.Collections;
import java.util.Map;

/**
 * ListenerClient on Volley: bodies go out as JSON and replies come back parsed by Gson into the
 * response type, on the main thread. A cookie store keeps the server's session.
 */
public class VolleyClient implements ListenerClient {
    /** What a call returns when it has already ended. */
    public static final Cancelable DONE = new Cancelable() {
        @Override
        public boolean cancel() {
            // Nothing is left to stop, so cancelling always reports false.
            return false;
        }
    };
    /** Gson that reads any reply data as null where the call wants Void. */
    static final Gson GSON = new GsonBuilder().registerTypeAdapter(Void.class, new TypeAdapter<Void>() {
        @Override
        public void write(JsonWriter out, Void value) throws IOException {
            // A Void value is written as JSON null.
            out.nullValue();
        }

        @Override
        public Void read(JsonReader in) throws IOException {
            // Consumes whatever value the data holds, whether object, array or primitive, so
            // Response<Void> parses for any reply and its data is null.
            in.skipValue();
            return null;
        }
    }).create();
    /**
     * Created on the first getInstance(); all callers share it and its queue.
     */
    private static VolleyClient instance;
    private final RequestQueue queue;
    private RetryPolicy retryPolicy;

    /**
     * synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized VolleyClient getInstance() {
        if (instance == null) {
            instance = new VolleyClient();
        }
        return instance;
    }

    private VolleyClient() {
        // Installed before any request is sent, so the first reply's cookies are already stored.
        keepSession();
        // NoCache sends every request to the network; 2 is the number of dispatcher threads, so at
        // most two requests run at once.
        queue = new RequestQueue(new NoCache(), new UrlConnectionNetwork(), 2);
        queue.start();
    }

    /** Keeps the server's session cookie for all HttpURLConnections. */
    static synchronized void keepSession() {
        // Installs only when no handler exists, so a handler set elsewhere is kept and repeated
        // calls from both clients share one CookieManager.
        if (CookieHandler.getDefault() == null) {
            CookieHandler.setDefault(new CookieManager());
        }
    }

    private <T> Cancelable send(int method, String url, Map<String, String> headers, Object body, Type type, Listener<T> listener) {
        final JsonRequest<T> request = new JsonRequest<T>(method, url, headers, body, type, listener);
        // Read at send time, so setRetryPolicy affects only requests sent after it; null keeps
        // Volley's default.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        }
        // Called on the caller's thread before queueing, unlike onFinished and onError, which come
        // from Volley's delivery.
        listener.onStarted();
        queue.add(request);
        return new Cancelable() {
            @Override
            public boolean cancel() {
                // Returns false once the request is cancelled or a response has been delivered;
                // otherwise Volley's cancel keeps the reply from reaching the listener.
                if (request.isCanceled() || request.hasHadResponseDelivered()) {
                    return false;
                }
                request.cancel();
                return true;
            }
        };
    }

    /**
     * Empty map shared by the overloads that take no headers; JsonRequest returns it as is.
     */
    private static final Map<String, String> NO_HEADERS = Collections.emptyMap();

    public <T> Cancelable delete(String url, Type responseType, Listener<T> listener) {
        // DELETE, GET and HEAD pass a null body, so nothing is written.
        return send(Method.DELETE, url, NO_HEADERS, null, responseType, listener);
    }

    public <T> Cancelable delete(String url, Map<String, String> headers, Type responseType, Listener<T> listener) {
        return send(Method.DELETE, url, headers, null, responseType, listener);
    }

    public <T> Cancelable get(String url, Type responseType, Listener<T> listener) {
        return send(Method.GET, url, NO_HEADERS, null, responseType, listener);
    }

    public <T> Cancelable get(String url, Map<String, String> headers, Type responseType, Listener<T> listener) {
        return send(Method.GET, url, headers, null, responseType, listener);
    }

    public <T> Cancelable head(String url, Type responseType, Listener<T> listener) {
        return send(Method.HEAD, url, NO_HEADERS, null, responseType, listener);
    }

    public <T> Cancelable head(String url, Map<String, String> headers, Type responseType, Listener<T> listener) {
        return send(Method.HEAD, url, headers, null, responseType, listener);
    }

    public <T> Cancelable patch(String url, Object body, Type responseType, Listener<T> listener) {
        return send(Method.PATCH, url, NO_HEADERS, body, responseType, listener);
    }

    public <T> Cancelable patch(String url, Map<String, String> headers, Object body, Type responseType, Listener<T> listener) {
        return send(Method.PATCH, url, headers, body, responseType, listener);
    }

    public <T> Cancelable post(String url, Object body, Type responseType, Listener<T> listener) {
        return send(Method.POST, url, NO_HEADERS, body, responseType, listener);
    }

    public <T> Cancelable post(String url, Map<String, String> headers, Object body, Type responseType, Listener<T> listener) {
        return send(Method.POST, url, headers, body, responseType, listener);
    }

    public <T> Cancelable put(String url, Object body, Type responseType, Listener<T> listener) {
        return send(Method.PUT, url, NO_HEADERS, body, responseType, listener);
    }

    public <T> Cancelable put(String url, Map<String, String> headers, Object body, Type responseType, Listener<T> listener) {
        return send(Method.PUT, url, headers, body, responseType, listener);
    }

    public Cancelable send(Request request) {
        // Dispatches on the request's method; GET and any method not listed here go through
        // request.get(this).
        switch (request.getMethod()) {
            case POST:
                return request.post(this);
            case PUT:
                return request.put(this);
            case PATCH:
                return request.patch(this);
            case DELETE:
                return request.delete(this);
            case HEAD:
                return request.head(this);
            default:
                return request.get(this);
        }
    }

    public void setRetryPolicy(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
    }

    /**
     * Checks run in order: timeouts first, then ServerError, then parse failures, and everything
     * else, such as NoConnectionError, is reported as NETWORK. A 404 from UrlConnectionNetwork
     * arrives as ServerError and becomes SERVER.
     */
    static InvocationError toInvocationError(Throwable e) {
        if (e instanceof TimeoutError || e instanceof java.net.SocketTimeoutException) {
            return new InvocationError(ErrorType.TIMEOUT, "网络连接超时", e);
        } else if (e instanceof ServerError) {
            return new InvocationError(ErrorType.SERVER, "服务器出错了", e);
        } else if (e instanceof ParseError || e instanceof com.google.gson.JsonParseException) {
            return new InvocationError(ErrorType.PARSE, "服务器返回的数据有误", e);
        }
        return new InvocationError(ErrorType.NETWORK, "网络连接失败,请检查网络", e);
    }

    /** A request whose body is the Gson JSON of an object and whose reply is parsed into type. */
    static class JsonRequest<T> extends com.android.volley.Request<T> {
        private final Map<String, String> headers;
        private final String body;
        private final Type type;
        private final Listener<T> listener;

        JsonRequest(int method, String url, Map<String, String> headers, Object body, Type type, Listener<T> listener) {
            // No Volley error listener is passed because deliverError is overridden to call the
            // listener.
            super(method, url, null);
            this.headers = headers;
            // Serialized once here with the shared Gson; a null body stays null and no body is
            // sent.
            this.body = body == null ? null : GSON.toJson(body);
            this.type = type;
            this.listener = listener;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            return headers;
        }

        @Override
        public String getBodyContentType() {
            // UrlConnectionNetwork uses this as the Content-Type whenever a body is sent.
            return "application/json; charset=utf-8";
        }

        @Override
        public byte[] getBody() {
            return body == null ? null : body.getBytes(UrlConnectionNetwork.UTF8);
        }

        @Override
        protected com.android.volley.Response<T> parseNetworkResponse(NetworkResponse response) {
            try {
                // Runs on a dispatcher thread; the whole body is parsed into type, and an empty
                // body, such as a HEAD reply, gives null, which ResponseListener reports as a
                // failure.
                T result = GSON.fromJson(new String(response.data, UrlConnectionNetwork.UTF8), type);
                // A null cache entry, since the queue uses NoCache.
                return com.android.volley.Response.success(result, null);
            } catch (RuntimeException e) {
                // Any Gson failure becomes ParseError, which toInvocationError reports as PARSE.
                return com.android.volley.Response.error(new ParseError(e));
            }
        }

        @Override
        protected void deliverResponse(T response) {
            // Volley calls both delivery methods on its delivery thread; errors go through
            // toInvocationError first.
            listener.onFinished(response);
        }

        @Override
        public void deliverError(VolleyError error) {
            listener.onError(toInvocationError(error));
        }
    }
}
