package cn.com.milalix.prpen.ui.activitys.record;

import android.os.Environment;

import java.io.File;

/**
 * Where recordings are kept (the same folder Mp3RecordActivity writes to). The two names are
 * the same folder, as the callers name it.
 */
public class RecordStorage {
    public static final String RECORD_DIR = new File(Environment.getExternalStorageDirectory(), "prpen/record").getPath();
    public static final String directory = RECORD_DIR;
}
