/*
 * Clickable span for the service-agreement term in the launcher's consent text; opens
 * PrivacyActivity with false, whereas the privacy-policy span passes true.
 */
package cn.com.milalix.prpen;

import android.text.style.ClickableSpan;
import android.view.View;

import cn.com.milalix.prpen.ui.activitys.PrivacyActivity;

class ServiceAgreementSpan extends ClickableSpan {
  final LauncherActivity activity;

  ServiceAgreementSpan(LauncherActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    PrivacyActivity.start(activity,false);
  }
}
