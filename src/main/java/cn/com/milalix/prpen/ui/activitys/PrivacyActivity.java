/*
 * Shows one of two static text pages, chosen by a boolean extra in the launching intent, and sets
 * the screen title to match.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.yudian.readcloud.R;

/** Shows the privacy policy (privacy true) or the service agreement. */
public class PrivacyActivity extends AppBarActivity {

    public static void start(Context context, boolean privacy) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        // On Android, starting an activity from a context that is not an activity, such as the
        // application, needs the new-task flag.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("privacy", privacy);
        context.startActivity(intent);
    }

    /**
     * textId is a string resource id; a subclass can override this method to change how a page is
     * shown.
     */
    protected void showPage(String title, int textId) {
        setTitle(title);
        ((TextView) findViewById(R.id.tv_content)).setText(textId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        // An intent without the extra, such as a plain start with no flag, defaults to false and
        // shows the service agreement.
        if (getIntent().getBooleanExtra("privacy", false)) {
            showPage("隐私政策", R.string.privacy_policy);
        } else {
            showPage("服务协议", R.string.service_agreement);
        }
    }
}
