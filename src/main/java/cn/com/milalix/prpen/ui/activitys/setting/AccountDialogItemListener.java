/*
 * Maps a pick in the avatar dialog of the account screen to a photo source.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.view.View;
import android.widget.AdapterView;

/** setting_avatar_ways: 0 camera, 1 album. */
class AccountDialogItemListener implements AdapterView.OnItemClickListener {
    final AccountSettingActivity activity;

    AccountDialogItemListener(AccountSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any position other than 0 goes to the album.
        if (position == 0) {
            activity.fetchImageFromCamera();
        } else {
            activity.fetchImageFromAlbum();
        }
    }
}
