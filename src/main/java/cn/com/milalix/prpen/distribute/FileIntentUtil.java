/*
 * Sets a file as an Intent's data in the form each Android version accepts.
 */
package cn.com.milalix.prpen.distribute;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

public class FileIntentUtil {

    /**
     * The authority is the package name plus ".FileProvider"; FileProvider throws
     * IllegalArgumentException unless a provider with that authority covers the file.
     */
    public static Uri getFileUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", file);
    }

    public static void setFileDataAndType(Context context, Intent intent, File file, String type, boolean needWrite) {
        // From Android N, the Intent gets a content URI with a read grant, plus a write grant when
        // needWrite is true; older versions get a file URI after its parent directory is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setDataAndType(getFileUri(context, file), type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (needWrite) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            ensureDirExists(file);
            intent.setDataAndType(Uri.fromFile(file), type);
        }
    }

    /**
     * Returns true when the path or its parent already exists, and otherwise the result of
     * creating the parent; it returns false when there is no parent.
     */
    public static boolean ensureDirExists(File outputFile) {
        if (outputFile.isDirectory())
            return true;
        if (outputFile.exists())
            return true;
        File parentFile = outputFile.getParentFile();
        if (parentFile == null) {
            return false;
        }
        if (parentFile.exists())
            return true;
        return parentFile.mkdirs();
    }
}
