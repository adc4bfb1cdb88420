/*
 * Serves both baby dialogs and chooses by activity.pendingChoice: 0 means the avatar dialog, any
 * other value the sex dialog.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.view.View;
import android.widget.AdapterView;

/** One listener for both dialogs: avatar (0 camera, 1 album) or sex (setting_sex: 男, 女). */
class BabyDialogItemListener implements AdapterView.OnItemClickListener {
    final BabyEditActivity activity;

    BabyDialogItemListener(BabyEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.pendingChoice == 0) {
            if (position == 0) {
                activity.fetchImageFromCamera();
            } else {
                activity.fetchImageFromAlbum();
            }
        } else {
            // Sex codes start at 1: position 0 gives 1 and position 1 gives 2, shown first and
            // then saved.
            activity.setSex(position + 1);
            activity.onSexSelected(position + 1);
        }
    }
}
