/*
 * Performs one Volley request over HttpURLConnection: it sets the method and timeouts, copies the
 * headers, writes the body if there is one, then reads the status, headers and body into a
 * NetworkResponse. A status of 400 or above throws ServerError carrying the response; a socket
 * timeout becomes TimeoutError and any other IOException becomes NoConnectionError.
 */
package cn.com.milalix.prpen.http;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Volley's Network over HttpURLConnection (Volley's own stack needs the Apache HTTP classes that
 * Android no longer ships).
 */
class UrlConnectionNetwork implements Network {
    static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Indexed by Volley's Request.Method constants, so the order must match them; Method.DELETE is
     * 3 and selects "DELETE".
     */
    private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE", "HEAD", "OPTIONS", "TRACE", "PATCH"};

    @Override
    public NetworkResponse performRequest(Request<?> request) throws VolleyError {
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            // getTimeoutMs comes from the request's retry policy, so VolleyClient.setRetryPolicy
            // changes both timeouts.
            c.setConnectTimeout(request.getTimeoutMs());
            c.setReadTimeout(request.getTimeoutMs());
            c.setRequestMethod(METHODS[request.getMethod()]);
            for (Map.Entry<String, String> h : request.getHeaders().entrySet()) {
                c.setRequestProperty(h.getKey(), h.getValue());
            }
            byte[] body = request.getBody();
            if (body != null) {
                c.setDoOutput(true);
                // Set after the copied headers, so the body's content type wins over a header of
                // the same name.
                c.setRequestProperty("Content-Type", request.getBodyContentType());
                OutputStream out = c.getOutputStream();
                out.write(body);
                out.close();
            }
            int status = c.getResponseCode();
            Map<String, String> headers = new HashMap<String, String>();
            for (Map.Entry<String, List<String>> h : c.getHeaderFields().entrySet()) {
                // The status line is listed under a null key; only the first value of each header
                // is kept.
                if (h.getKey() != null) {
                    headers.put(h.getKey(), h.getValue().get(0));
                }
            }
            // Error statuses read the error stream, which may be null; readAll turns that into an
            // empty body.
            NetworkResponse response = new NetworkResponse(status, readAll(status < 400 ? c.getInputStream() : c.getErrorStream()), headers, false);
            if (status >= 400) {
                // ServerError is not an IOException, so it skips the catches below and reaches
                // Volley.
                throw new ServerError(response);
            }
            return response;
        } catch (SocketTimeoutException e) {
            throw new TimeoutError();
        } catch (IOException e) {
            throw new NoConnectionError(e);
        } finally {
            if (c != null) {
                c.disconnect();
            }
        }
    }

    /**
     * Reads until the end of the stream and closes it; a null stream gives an empty array.
     */
    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            in.close();
        }
        return out.toByteArray();
    }
}
