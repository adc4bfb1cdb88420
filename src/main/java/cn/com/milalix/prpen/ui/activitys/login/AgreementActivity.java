package cn.com.milalix.prpen.ui.activitys.login;

import android.app.Activity;
import android.content.Intent;

import cn.com.milalix.prpen.ui.activitys.PrivacyActivity;

/** The user agreement, shown as the service agreement page. */
public class AgreementActivity extends PrivacyActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AgreementActivity.class));
    }
}
