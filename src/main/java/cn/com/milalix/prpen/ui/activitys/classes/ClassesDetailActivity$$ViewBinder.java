/*
 * Binds the detail screen's views and click handlers onto a ClassesDetailActivity and clears them
 * again. bind looks up each view by id in source, casts it to the field's type and stores it.
 * Three of the views also get click listeners that call generatePassword, editClass and
 * joinExitClass on the activity. unbind reverses this by nulling every field it set.
 */
package cn.com.milalix.prpen.ui.activitys.classes;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import cn.com.milalix.prpen.base.AppBarActivity$$ViewBinder;
import cn.com.milalix.prpen.widget.KwaiImageView;
import cn.com.yudian.readcloud.R;

public class ClassesDetailActivity$$ViewBinder<T extends ClassesDetailActivity> extends AppBarActivity$$ViewBinder<T> {

    @Override public void bind(Finder finder, T target, Object source) {
        // The base binder runs first, so the fields declared by AppBarActivity are bound before
        // this screen's own fields.
        super.bind(finder, target, source);

        View view;
        // findRequiredView throws if the id is absent from source, and castView throws if the view
        // is not of the field's type. The quoted text names the field in that error message.
        target.classNameView = finder.castView(finder.findRequiredView(source, R.id.class_name, "field 'classNameView'"), R.id.class_name, "field 'classNameView'");
        target.classDescView = finder.castView(finder.findRequiredView(source, R.id.class_desc, "field 'classDescView'"), R.id.class_desc, "field 'classDescView'");
        target.joinMethodView = finder.castView(finder.findRequiredView(source, R.id.class_join_method, "field 'joinMethodView'"), R.id.class_join_method, "field 'joinMethodView'");
        target.classAvatar = finder.castView(finder.findRequiredView(source, R.id.class_avatar, "field 'classAvatar'"), R.id.class_avatar, "field 'classAvatar'");
        target.classPass = finder.castView(finder.findRequiredView(source, R.id.class_pass, "field 'classPass'"), R.id.class_pass, "field 'classPass'");
        target.classPersons = finder.castView(finder.findRequiredView(source, R.id.class_persons, "field 'classPersons'"), R.id.class_persons, "field 'classPersons'");
        target.generatePass = finder.findRequiredView(source, R.id.generate_pass, "field 'generatePass' and method 'generateNewPass'");
        // The debouncing listener drops a click that arrives before the main thread has handled
        // the previous one, so a fast double tap calls generatePassword once.
        target.generatePass.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          public void doClick(View v) {
            target.generatePassword();
          }
        });
        target.classPassLayout = finder.findRequiredView(source, R.id.class_pass_layout, "field 'classPassLayout'");
        target.mMemberRecyclerView = finder.castView(finder.findRequiredView(source, R.id.class_members, "field 'mMemberRecyclerView'"), R.id.class_members, "field 'mMemberRecyclerView'");
        target.mMemberEmptyView = finder.findRequiredView(source, R.id.class_members_empty, "field 'mMemberEmptyView'");
        target.mMemberLayout = finder.findRequiredView(source, R.id.class_members_layout, "field 'mMemberLayout'");
        target.mEditClassView = finder.findRequiredView(source, R.id.edit_class, "field 'mEditClassView' and method 'editClass'");
        target.mEditClassView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          public void doClick(View v) {
            target.editClass();
          }
        });
        // One lookup serves both the typed field and the click listener, so the join button is
        // found only once.
        view = finder.findRequiredView(source, R.id.join_class, "field 'joinClass' and method 'joinExitClass'");
        target.joinClass = finder.castView(view, R.id.join_class, "field 'joinClass'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          public void doClick(View v) {
            target.joinExitClass();
          }
        });
      }

    @Override public void unbind(T target) {
        super.unbind(target);

        // Nulling the fields stops the activity from holding on to views after unbinding.
        target.classNameView = null;
        target.classDescView = null;
        target.joinMethodView = null;
        target.classAvatar = null;
        target.classPass = null;
        target.classPersons = null;
        target.generatePass = null;
        target.classPassLayout = null;
        target.mMemberRecyclerView = null;
        target.mMemberEmptyView = null;
        target.mMemberLayout = null;
        target.mEditClassView = null;
        target.joinClass = null;
      }
}
