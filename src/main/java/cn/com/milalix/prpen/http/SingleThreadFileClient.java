/*
 * Runs uploads and downloads as Transfer tasks on one worker thread, so they execute in submission
 * order, and sends every listener call through a main-thread Handler. A transfer posts onStarted,
 * opens the connection on the worker, streams the file with progress posts and then posts
 * onFinished or onError. The volatile cancelled flag stops the copy loop and drops any callback
 * that has not yet run.
 */
package cn.com.milalix.prpen.http;

import android.os.Handler;
import android.os.Looper;

import io.teldalio.common.Cancelable;
import io.teldalio.common.http.ErrorType;
import io.teldalio.common.http.FileClient;
import io.teldalio.common.http.InvocationError;
import io.teldalio.common.http.Listener;
import io.teldalio.common.http.ProgressListener;
import io.teldalio.common.http.TaskController;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Multipart uploads and streamed downloads over HttpURLConnection on one worker thread, with
 * progress; the listeners are called on the main thread.
 */
class SingleThreadFileClient implements FileClient {
    /**
     * Appears in the head, in the tail and in the Content-Type header; all three must match for
     * the server to split the body.
     */
    private static final String BOUNDARY = "----prpen-file-boundary";
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    SingleThreadFileClient() {
        // Installs the shared cookie store if none is set, so transfers carry VolleyClient's
        // session cookie.
        VolleyClient.keepSession();
    }

    @Override
    public void download(String url, File saveFile, Listener<File> listener) {
        // Started at once with no handle, so this download cannot be cancelled.
        new Transfer<File>(url, null, saveFile, null, listener).start();
    }

    @Override
    public TaskController download(String url, File saveFile, ProgressListener<File> listener) {
        // Returned unstarted: nothing runs until the caller calls start(), and cancel() before
        // that returns false.
        return new Transfer<File>(url, null, saveFile, null, listener);
    }

    @Override
    public <T> void upload(String url, String fileField, File file, Type responseType, Listener<T> listener) {
        new Transfer<T>(url, fileField, file, responseType, listener).start();
    }

    @Override
    public <T> Cancelable upload(String url, String fileField, File file, Type responseType, ProgressListener<T> listener) {
        Transfer<T> transfer = new Transfer<T>(url, fileField, file, responseType, listener);
        transfer.start();
        return transfer;
    }

    /** One transfer: an upload when field is set, else a download into file. */
    private class Transfer<T> implements TaskController, Runnable {
        final String url, field;
        final File file;
        final Type type;
        final Listener<T> listener;
        volatile boolean cancelled;
        Future<?> future;

        Transfer(String url, String field, File file, Type type, Listener<T> listener) {
            this.url = url;
            this.field = field;
            this.file = file;
            this.type = type;
            this.listener = listener;
        }

        @Override
        public void start() {
            // Sent through post, so onStarted is dropped too if a cancel comes before the main
            // thread runs it.
            post(new Runnable() {
                public void run() {
                    listener.onStarted();
                }
            });
            // Queued behind earlier transfers on the single worker thread.
            future = executor.submit(this);
        }

        @Override
        public boolean cancel() {
            // False when already cancelled, not yet started, or already finished.
            if (cancelled || future == null || future.isDone()) {
                return false;
            }
            // The flag is set first so the copy loop and pending posts see it; cancel(true) also
            // interrupts the worker if it is running this task.
            cancelled = true;
            future.cancel(true);
            return true;
        }

        @Override
        public void run() {
            HttpURLConnection c = null;
            try {
                c = (HttpURLConnection) new URL(url).openConnection();
                // field picks the direction: a download returns the saved File, an upload the
                // parsed reply.
                final Object result = field == null ? download(c) : upload(c);
                post(new Runnable() {
                    public void run() {
                        listener.onFinished((T) result);
                    }
                });
            } catch (final Exception e) {
                post(new Runnable() {
                    public void run() {
                        // checkStatus errors pass through; other exceptions use VolleyClient's
                        // mapping, so a SocketTimeoutException becomes TIMEOUT and a Gson parse
                        // failure becomes PARSE.
                        listener.onError(e instanceof InvocationError ? (InvocationError) e : VolleyClient.toInvocationError(e));
                    }
                });
            } finally {
                if (c != null) {
                    c.disconnect();
                }
            }
        }

        private File download(HttpURLConnection c) throws IOException, InvocationError {
            // Checked before the file is opened, so an error status leaves an existing file
            // untouched.
            checkStatus(c);
            // getContentLength() is -1 when the length is unknown, and that -1 is reported as the
            // progress total.
            copy(c.getInputStream(), new FileOutputStream(file), c.getContentLength());
            return file;
        }

        private Object upload(HttpURLConnection c) throws IOException, InvocationError {
            byte[] head = ("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + field + "\"; filename=\""
                    + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes(UrlConnectionNetwork.UTF8);
            byte[] tail = ("\r\n--" + BOUNDARY + "--\r\n").getBytes(UrlConnectionNetwork.UTF8);
            c.setDoOutput(true);
            c.setRequestMethod("POST");
            c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
            // The bytes written below must total exactly this, for example the head length plus a
            // 1000-byte file plus the tail length.
            c.setFixedLengthStreamingMode((int) (head.length + file.length() + tail.length));
            OutputStream out = c.getOutputStream();
            out.write(head);
            copy(new FileInputStream(file), out, file.length());
            out.write(tail);
            out.close();
            // The response code is read only after the whole body has been written and closed.
            checkStatus(c);
            // Parsed with VolleyClient's Gson, so a Void data type has its data skipped.
            return VolleyClient.GSON.fromJson(new String(UrlConnectionNetwork.readAll(c.getInputStream()), UrlConnectionNetwork.UTF8), type);
        }

        private void checkStatus(HttpURLConnection c) throws IOException, InvocationError {
            // Statuses of 400 and above fail with the code in the message.
            if (c.getResponseCode() >= 400) {
                throw new InvocationError(ErrorType.SERVER, "服务器出错了: " + c.getResponseCode());
            }
        }

        /** Copies in to out (closing in, and out unless it is the upload's), reporting progress. */
        private void copy(InputStream in, OutputStream out, final long total) throws IOException {
            long done = 0;
            try {
                byte[] buf = new byte[8192];
                // The read happens before the cancel check, so after a cancel one more chunk may
                // be read but not written.
                for (int n; (n = in.read(buf)) > 0 && !cancelled; ) {
                    out.write(buf, 0, n);
                    done += n;
                    // Only ProgressListeners get progress; a 20000-byte body read in full
                    // 8192-byte chunks reports 8192, 16384, then 20000.
                    if (listener instanceof ProgressListener) {
                        final long current = done;
                        post(new Runnable() {
                            public void run() {
                                ((ProgressListener<T>) listener).onProgress(total, current);
                            }
                        });
                    }
                }
            } finally {
                in.close();
                // The upload's stream stays open here so the tail can still be written after the
                // file.
                if (field == null) {
                    out.close();
                }
            }
        }

        private void post(final Runnable r) {
            main.post(new Runnable() {
                public void run() {
                    // Checked when the Runnable runs on the main thread, so callbacks queued
                    // before a cancel are dropped too.
                    if (!cancelled) {
                        r.run();
                    }
                }
            });
        }
    }
}
