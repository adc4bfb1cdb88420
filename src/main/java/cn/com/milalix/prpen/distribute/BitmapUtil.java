package cn.com.milalix.prpen.distribute;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtil {

    /**
     * Decodes a picked image, sampled down by powers of two while it stays at least reqWidth by
     * reqHeight. A null stream or undecodable data gives null.
     */
    public static Bitmap decodeStream(InputStream in, int reqWidth, int reqHeight) {
        if (in == null) {
            return null;
        }
        try {
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                data.write(buffer, 0, n);
            }
            in.close();
            byte[] bytes = data.toByteArray();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new ByteArrayInputStream(bytes), null, options);
            int sample = 1;
            while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            return BitmapFactory.decodeStream(new ByteArrayInputStream(bytes), null, options);
        } catch (IOException e) {
            return null;
        }
    }

    public static File saveToFile(Context context, Bitmap bitmap) {
        return saveToFile(context, bitmap, "avatar");
    }

    /**
     * Writes the bitmap as JPEG to name.jpg in the app's cache folder; null on failure.
     */
    public static File saveToFile(Context context, Bitmap bitmap, String name) {
        File file = new File(context.getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out) ? file : null;
        } catch (IOException e) {
            return null;
        }
    }
}
