/*
 * Clickable span for the privacy-policy term in the launcher's consent text; opens PrivacyActivity
 * with true, whereas ServiceAgreementSpan passes false.
 */
package cn.com.milalix.prpen;

import android.text.style.ClickableSpan;
import android.view.View;

import cn.com.milalix.prpen.ui.activitys.PrivacyActivity;

class PrivacyPolicySpan extends ClickableSpan {
  final LauncherActivity activity;

  PrivacyPolicySpan(LauncherActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    PrivacyActivity.start(activity,true);
  }
}
