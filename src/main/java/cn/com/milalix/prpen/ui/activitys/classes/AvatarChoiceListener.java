/*
 * Turns a tap in the avatar source list into the class screen's camera or album fetch.
 */
package cn.com.milalix.prpen.ui.activitys.classes;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item 0 of setting_avatar_ways takes a photo, item 1 picks one from the album.
 */
class AvatarChoiceListener implements AdapterView.OnItemClickListener {

    final CreateModifyClassActivity activity;

    AvatarChoiceListener(CreateModifyClassActivity activity) {
        this.activity = activity;
    }

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            activity.fetchImageFromCamera();
        } else {
            activity.fetchImageFromAlbum();
        }
    }
}
