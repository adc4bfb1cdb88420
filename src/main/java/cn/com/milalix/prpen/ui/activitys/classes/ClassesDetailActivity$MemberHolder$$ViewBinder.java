/*
 * Binds the four views of one member row onto a member holder and clears them again. source is the
 * row's item view, and a missing id or a wrong view type makes findRequiredView or castView throw.
 * The remove button is only looked up here, with no listener attached.
 */
package cn.com.milalix.prpen.ui.activitys.classes;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import cn.com.yudian.readcloud.R;

public class ClassesDetailActivity$MemberHolder$$ViewBinder<T extends ClassesDetailActivity$MemberHolder> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(Finder finder, T target, Object source) {

        target.name = finder.castView(finder.findRequiredView(source, R.id.member_name, "field 'name'"), R.id.member_name, "field 'name'");
        target.phone = finder.castView(finder.findRequiredView(source, R.id.member_phone, "field 'phone'"), R.id.member_phone, "field 'phone'");
        target.joinTime = finder.castView(finder.findRequiredView(source, R.id.member_join_time, "field 'joinTime'"), R.id.member_join_time, "field 'joinTime'");
        target.removeButton = finder.findRequiredView(source, R.id.remove_member, "field 'removeButton'");
      }

    @Override public void unbind(T target) {

        target.name = null;
        target.phone = null;
        target.joinTime = null;
        target.removeButton = null;
      }
}
