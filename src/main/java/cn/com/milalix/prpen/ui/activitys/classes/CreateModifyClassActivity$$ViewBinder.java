/*
 * Binds the class form's views and click handlers onto a CreateModifyClassActivity and clears them
 * again. After the base binder runs, it finds each view by id, casts it to its field type and
 * stores it. The avatar image and the separate avatar button both call showAvatarChoices, and the
 * submit view calls submit. unbind nulls the six fields it set, after the base unbind.
 */
package cn.com.milalix.prpen.ui.activitys.classes;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import cn.com.milalix.prpen.base.AppBarActivity$$ViewBinder;
import cn.com.milalix.prpen.widget.KwaiImageView;
import cn.com.yudian.readcloud.R;

public class CreateModifyClassActivity$$ViewBinder<T extends CreateModifyClassActivity> extends AppBarActivity$$ViewBinder<T> {

    @Override public void bind(Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        target.classNameView = finder.castView(finder.findRequiredView(source, R.id.class_name, "field 'classNameView'"), R.id.class_name, "field 'classNameView'");
        target.classDescView = finder.castView(finder.findRequiredView(source, R.id.class_desc, "field 'classDescView'"), R.id.class_desc, "field 'classDescView'");
        target.freeJoinView = finder.castView(finder.findRequiredView(source, R.id.free_join, "field 'freeJoinView'"), R.id.free_join, "field 'freeJoinView'");
        target.passJoinView = finder.castView(finder.findRequiredView(source, R.id.pass_join, "field 'passJoinView'"), R.id.pass_join, "field 'passJoinView'");
        // This one lookup both stores the avatar view and gives it a click listener.
        view = finder.findRequiredView(source, R.id.class_avatar, "field 'classAvatar' and method 'changeAvatar'");
        target.classAvatar = finder.castView(view, R.id.class_avatar, "field 'classAvatar'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          public void doClick(View v) {
            target.showAvatarChoices();
          }
        });
        view = finder.findRequiredView(source, R.id.submit, "field 'submitView' and method 'onSubmitBtnClicked'");
        target.submitView = finder.castView(view, R.id.submit, "field 'submitView'");
        // The debouncing listener drops a click that arrives before the main thread has handled
        // the previous one, so a double tap submits once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          public void doClick(View v) {
            target.submit();
          }
        });
        // The avatar button only gets a listener and is not stored in a field, so unbind has
        // nothing of it to clear.
        view = finder.findRequiredView(source, R.id.avatar_button, "method 'changeAvatar'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          public void doClick(View v) {
            target.showAvatarChoices();
          }
        });
      }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.classNameView = null;
        target.classDescView = null;
        target.freeJoinView = null;
        target.passJoinView = null;
        target.classAvatar = null;
        target.submitView = null;
      }
}
