/*
 * Shows the FAQ through PrivacyActivity's page display, passing the title and the R.string.faq
 * text after the base onCreate has run.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.com.yudian.readcloud.R;

/** 常见问题 */
public class FaqActivity extends PrivacyActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, FaqActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPage("常见问题", R.string.faq);
    }
}
