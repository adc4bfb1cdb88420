/*
 * Holds the server base URL, a URL pattern, the cache path and labels for download states.
 */
package cn.com.milalix.prpen.http;

import android.os.Environment;

import java.io.File;
import java.util.regex.Pattern;

public class BusinessConstants {
    /** The server on this machine, at the port of the system property server.port. */
    public static final String[] HOSTS = {"http://127.0.0.1:" + Integer.getInteger("server.port", 8088) + "/"};
    /**
     * Mutable and read by Api on every call; its trailing slash lets paths be appended directly.
     */
    public static String baseUrl = HOSTS[0];
    /**
     * Matches only URLs that start with http or https followed by that forum host.
     */
    public static final Pattern DISCUZ_URL_PATTERN = Pattern.compile("^https?://bbs\\.forum\\.example/");

    public static String getCachePath() {
        // prpen/cache under external storage, created if missing; the returned path ends with a
        // separator so a file name can be appended.
        File dir = new File(Environment.getExternalStorageDirectory(), "prpen/cache");
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    public static String getDownloadState(int state) {
        // Only states 0, 1, 6 and 7 have labels; any other state gives an empty string.
        switch (state) {
            case 0:
                return "待下载";
            case 1:
                return "已下载";
            case 6:
                return "下载中";
            case 7:
                return "未下载";
            default:
                return "";
        }
    }
}
