/*
 * Binds AddCommentActivity's rating bar and comment text box after the parent binder has run, and
 * sends taps on the commit button to doCommit. unbind clears the two fields.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.milalix.prpen.base.AppBarActivity$$ViewBinder;
import cn.com.yudian.readcloud.R;

public class AddCommentActivity$$ViewBinder<T extends cn.com.milalix.prpen.ui.activitys.AddCommentActivity> extends AppBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.comment_score, "field 'mScore'");
    target.mScore = finder.castView(view, R.id.comment_score, "field 'mScore'");
    view = finder.findRequiredView(source, R.id.comment_content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.comment_content, "field 'mContent'");
    // The commit button is not stored in a field; it only gets a debouncing listener that calls
    // doCommit.
    view = finder.findRequiredView(source, R.id.comment_commit, "method 'doCommit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.doCommit();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mScore = null;
    target.mContent = null;
  }
}
