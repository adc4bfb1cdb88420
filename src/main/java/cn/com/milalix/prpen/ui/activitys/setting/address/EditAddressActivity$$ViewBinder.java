/*
 * Binds EditAddressActivity's district text view and its address, postcode and receiver fields by
 * id. It wires the district row to doPickerClick and the commit button to doCommitClick, each
 * through a debouncing listener. unbind runs the parent unbind, then clears the four view fields;
 * the two clickable views are never stored, so there is nothing of theirs to clear.
 */
package cn.com.milalix.prpen.ui.activitys.setting.address;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.milalix.prpen.base.AppBarActivity$$ViewBinder;
import cn.com.yudian.readcloud.R;

public class EditAddressActivity$$ViewBinder<T extends EditAddressActivity> extends AppBarActivity$$ViewBinder<T> {

	@Override
	public void bind(Finder finder, final T target, Object source) {
		super.bind(finder, target, source);
		View view;
		// castView casts each found view to the field's declared type, so a view of another kind
		// fails here.
		view = finder.findRequiredView(source, R.id.tv_district, "field 'mTvDistrict'");
		target.mTvDistrict = finder.castView(view, R.id.tv_district, "field 'mTvDistrict'");
		view = finder.findRequiredView(source, R.id.et_address, "field 'mEtAddress'");
		target.mEtAddress = finder.castView(view, R.id.et_address, "field 'mEtAddress'");
		view = finder.findRequiredView(source, R.id.et_postcode, "field 'mEtPostcode'");
		target.mEtPostcode = finder.castView(view, R.id.et_postcode, "field 'mEtPostcode'");
		view = finder.findRequiredView(source, R.id.et_receiver, "field 'mEtReceiver'");
		target.mEtReceiver = finder.castView(view, R.id.et_receiver, "field 'mEtReceiver'");
		// The whole district row, not the text view alone, opens the picker.
		view = finder.findRequiredView(source, R.id.vg_district, "method 'doPickerClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {

				@Override
				public void doClick(View v) {
					target.doPickerClick();
				}
			});
		view = finder.findRequiredView(source, R.id.bt_commit, "method 'doCommitClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {

				@Override
				public void doClick(View v) {
					target.doCommitClick();
				}
			});
	}

	@Override
	public void unbind(T target) {
		super.unbind(target);
		target.mTvDistrict = null;
		target.mEtAddress = null;
		target.mEtPostcode = null;
		target.mEtReceiver = null;
	}
}
