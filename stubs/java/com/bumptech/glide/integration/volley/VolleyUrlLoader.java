/*
 * Stand-in for Glide's Volley integration (not served for Glide 3.7), written from this app's
 * call: Glide fetches image URLs through a Volley request queue. The queue's network is
 * HttpURLConnection, as Volley's own stacks need the Apache HTTP classes Android no longer has.
 */
package com.bumptech.glide.integration.volley;

import android.content.Context;

import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NoCache;
import com.android.volley.toolbox.RequestFuture;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class VolleyUrlLoader implements ModelLoader<GlideUrl, InputStream> {
    private final RequestQueue mQueue;

    public VolleyUrlLoader(RequestQueue queue) {
        mQueue = queue;
    }

    @Override
    public DataFetcher<InputStream> getResourceFetcher(final GlideUrl url, int width, int height) {
        return new DataFetcher<InputStream>() {
            private Request<byte[]> mRequest;

            @Override
            public InputStream loadData(Priority priority) throws Exception {
                RequestFuture<byte[]> future = RequestFuture.newFuture();
                mRequest = new Request<byte[]>(Request.Method.GET, url.toStringUrl(), future) {
                    @Override
                    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
                        return Response.success(response.data, null);  // Volley's cache-header parser needs Apache HTTP classes
                    }

                    @Override
                    protected void deliverResponse(byte[] response) {
                        future.onResponse(response);
                    }
                };
                future.setRequest(mQueue.add(mRequest));
                return new ByteArrayInputStream(future.get(30, TimeUnit.SECONDS));
            }

            @Override
            public void cleanup() {
            }

            @Override
            public String getId() {
                return url.getCacheKey();
            }

            @Override
            public void cancel() {
                if (mRequest != null) {
                    mRequest.cancel();
                }
            }
        };
    }

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        private final RequestQueue mQueue;

        public Factory(Context context) {
            // The queue has no cache and two dispatcher threads. Volley.newRequestQueue, which
            // Glide's factory uses, gives a disk cache and four threads.
            mQueue = new RequestQueue(new NoCache(), new UrlConnectionNetwork(), 2);
            mQueue.start();
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
            return new VolleyUrlLoader(mQueue);
        }

        @Override
        public void teardown() {
        }
    }

    static class UrlConnectionNetwork implements Network {
        @Override
        public NetworkResponse performRequest(Request<?> request) throws VolleyError {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
                connection.setConnectTimeout(request.getTimeoutMs());
                connection.setReadTimeout(request.getTimeoutMs());
                int status = connection.getResponseCode();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                if (in != null) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        body.write(buffer, 0, n);
                    }
                    in.close();
                }
                // No response headers are kept, unlike Volley's BasicNetwork. Failures are not
                // retried under the request's retry policy either: an IOException becomes a
                // NoConnectionError at once.
                NetworkResponse response = new NetworkResponse(status, body.toByteArray(), new HashMap<String, String>(), false);
                if (status >= 400) {
                    throw new ServerError(response);
                }
                return response;
            } catch (IOException e) {
                throw new NoConnectionError(e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }
}
