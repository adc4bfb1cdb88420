/*
 * Wires FeedbackActivity's views after the parent binder has filled its own fields. It finds the
 * content field and the commit button in the source, stores the field on the target and gives the
 * button a click listener built from this binder and the target. Unbind clears the field again.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;

import butterknife.ButterKnife.Finder;

import cn.com.milalix.prpen.base.AppBarActivity$$ViewBinder;
import cn.com.yudian.readcloud.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> extends AppBarActivity$$ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    // Calling super first lets the parent binder set its own fields before these lookups.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'submitFeedback'");
    view.setOnClickListener(
      new FeedbackCommitClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.etContent = null;
  }
}
