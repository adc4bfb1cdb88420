/*
 * Sends a debounced tap on the image content to the image screen's back handler, so tapping the
 * picture itself takes the back path.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImageContentClickListener extends DebouncingOnClickListener {
    final ImageActivity target;

    ImageContentClickListener(ImageActivity$$ViewBinder binder, ImageActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onBackClick();
    }
}
