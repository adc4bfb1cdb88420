package cn.com.milalix.prpen.http;

import android.content.Context;

import io.teldalio.common.http.FileClient;

public class FileClientFactory {
    /** A FileClient whose transfers run one at a time on its own worker thread. */
    public static FileClient createSingleThreadFileClient(Context context) {
        return new SingleThreadFileClient();
    }
}
