/*
 * Fills a baby row holder's avatar, name, age and sex fields from the item view, each looked up by
 * id as required and cast to the field's type. It implements ViewBinder directly rather than
 * extending another binder, so bind and unbind have no superclass step. unbind only nulls the four
 * fields.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.yudian.readcloud.R;

public class BabyListActivity$ItemViewHolder$$ViewBinder<T extends BabyListActivity$ItemViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.baby_avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.baby_avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.baby_name, "field 'name'");
    target.name = finder.castView(view, R.id.baby_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.baby_age, "field 'age'");
    target.age = finder.castView(view, R.id.baby_age, "field 'age'");
    view = finder.findRequiredView(source, R.id.baby_sex, "field 'sex'");
    target.sex = finder.castView(view, R.id.baby_sex, "field 'sex'");
  }

  @Override public void unbind(T target) {
    target.avatar = null;
    target.name = null;
    target.age = null;
    target.sex = null;
  }
}
