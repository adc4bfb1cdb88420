/*
 * Binds EditNameActivity's views: looks up the name field by id and casts it into mEtName, and
 * wires the OK button to doEditOk through a debouncing listener. unbind calls the parent unbind
 * and then clears mEtName.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.milalix.prpen.base.AppBarActivity$$ViewBinder;
import cn.com.yudian.readcloud.R;

public class EditNameActivity$$ViewBinder<T extends EditNameActivity> extends AppBarActivity$$ViewBinder<T> {

	@Override
	public void bind(Finder finder, final T target, Object source) {
		super.bind(finder, target, source);
		View view;
		// findRequiredView fails when the id is absent, so the layout must contain both views.
		view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
		target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
		view = finder.findRequiredView(source, R.id.btn_ok, "method 'doEditOk'");
		view.setOnClickListener(new DebouncingOnClickListener() {

				@Override
				public void doClick(View v) {
					target.doEditOk();
				}
			});
	}

	@Override
	public void unbind(T target) {
		super.unbind(target);
		target.mEtName = null;
	}
}
