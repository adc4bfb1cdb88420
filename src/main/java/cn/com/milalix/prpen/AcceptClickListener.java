/*
 * Click handler for the launcher's accept button, which records consent under the "privacy"
 * preference and then continues navigation.
 */
package cn.com.milalix.prpen;

import android.view.View;

import cn.com.milalix.prpen.distribute.PreferenceCache;

class AcceptClickListener implements View.OnClickListener {
  final LauncherActivity activity;

  AcceptClickListener(LauncherActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    // Stored before navigating so later launches skip the prompt.
    PreferenceCache.putBooleanPref(activity.getApplicationContext(), "privacy", true);
    activity.navigateToNext();
  }
}
