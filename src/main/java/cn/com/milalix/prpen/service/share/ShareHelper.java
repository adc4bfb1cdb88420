package cn.com.milalix.prpen.service.share;

import android.app.Activity;
import android.content.Intent;

import cn.com.yudian.readcloud.R;

/**
 * Stand-in for the social-share SDK, which is not rebuilt: sharing goes through the platform's
 * share chooser with a plain text, and there is no SDK result to forward.
 */
public class ShareHelper {

    public static void share(Activity activity) {
        shareApp(activity);
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name));
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
