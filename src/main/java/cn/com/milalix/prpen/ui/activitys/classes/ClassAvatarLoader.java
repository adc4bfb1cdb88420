/*
 * Runnable that records a new avatar URL on the owner's host, swaps in the owner's avatar file and
 * shows it as a circular image in the host's class avatar view.
 */
package cn.com.milalix.prpen.ui.activitys.classes;

import android.view.View;

import cn.com.milalix.prpen.distribute.Dimens;

class ClassAvatarLoader implements Runnable {

    final String avatarUrl;
    final AvatarUploadListener owner;

    ClassAvatarLoader(AvatarUploadListener owner, String avatarUrl) {
        this.owner = owner;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public void run() {
        owner.host.avatarPath = avatarUrl;
        // Replace the previously kept avatar file with the new one
        if (owner.host.avatarFile != null) owner.host.avatarFile.delete();
        // The host now holds the owner's file, so the next run deletes it before taking a newer
        // one.
        owner.host.avatarFile = owner.avatarFile;
        owner.host.classAvatar.setVisibility(View.VISIBLE);
        owner.host.classAvatar.setRoundAsCircle(true);
        // Width and height are both Dimens.defaultWidth, a square request that suits the circular
        // crop set just above.
        owner.host.classAvatar.loadImageFile(owner.avatarFile, Dimens.defaultWidth, Dimens.defaultWidth);
    }
}
