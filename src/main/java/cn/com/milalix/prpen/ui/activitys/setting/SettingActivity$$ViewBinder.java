/*
 * Wires SettingActivity's account and baby rows, found by id, to doAccountClick and doBabyClick
 * through debouncing click listeners. No view fields are stored, so unbind only runs the parent
 * unbind.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.milalix.prpen.base.AppBarActivity$$ViewBinder;
import cn.com.yudian.readcloud.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> extends AppBarActivity$$ViewBinder<T> {

	@Override
	public void bind(Finder finder, final T target, Object source) {
		super.bind(finder, target, source);
		View view;
		// Both ids must exist in the layout, since each is looked up with findRequiredView.
		view = finder.findRequiredView(source, R.id.setting_account, "method 'doAccountClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {

				@Override
				public void doClick(View v) {
					target.doAccountClick();
				}
			});
		view = finder.findRequiredView(source, R.id.setting_baby, "method 'doBabyClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {

				@Override
				public void doClick(View v) {
					target.doBabyClick();
				}
			});
	}

	@Override
	public void unbind(T target) {
		super.unbind(target);
	}
}
