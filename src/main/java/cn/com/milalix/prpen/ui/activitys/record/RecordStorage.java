package cn.com.milalix.prpen.ui.activitys.record;

import android.os.Environment;

import java.io.File;

/**
 * Where recordings are kept (the same folder Mp3RecordActivity writes to).
 */
public class RecordStorage {
    public static final String RECORD_DIR = new File(Environment.getExternalStorageDirectory(), "prpen/record").getPath();
}
