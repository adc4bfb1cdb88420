/*
 * Decline-button handler that closes the launcher without recording consent, so the prompt returns
 * next launch.
 */
package cn.com.milalix.prpen;

import android.view.View;

class DeclineClickListener implements View.OnClickListener {
  final LauncherActivity activity;

  DeclineClickListener(LauncherActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.finish();
  }
}
