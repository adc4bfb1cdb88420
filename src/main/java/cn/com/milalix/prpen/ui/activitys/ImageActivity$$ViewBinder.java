/*
 * Binds ImageActivity's image view into its field. It makes the content container clickable
 * through a listener built from this binder and the target. Unbind clears only the image field.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.yudian.readcloud.R;

public class ImageActivity$$ViewBinder<T extends ImageActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.image_view, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image_view, "field 'imageView'");
    // The content container, not the image itself, takes the click, so a tap anywhere in it
    // triggers the back action.
    view = finder.findRequiredView(source, R.id.rl_content, "method 'onBackClick'");
    view.setOnClickListener(
      new ImageContentClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.imageView = null;
  }
}
