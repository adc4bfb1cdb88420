/*
 * Connects a SuccessFragment's annotated fields to views in its layout. bind looks up each id in
 * source, casts the view to the field's declared type and stores it, then hooks the bind button to
 * a debounced listener that calls bindTerminal. unbind sets the same six fields back to null, so
 * the fragment keeps no references to those views.
 */
package cn.com.milalix.prpen.ui.fragments.mine.add;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.yudian.readcloud.R;

public class SuccessFragment$$ViewBinder<T extends SuccessFragment> implements
        ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from source, and the quoted text names the
        // field in that error.
        view = finder.findRequiredView(source, R.id.terminal_sn, "field 'mTvSn'");
        target.mTvSn = finder.castView(view, R.id.terminal_sn, "field 'mTvSn'");
        view = finder.findRequiredView(source, R.id.terminal_mac, "field 'mTvMac'");
        target.mTvMac = finder.castView(view, R.id.terminal_mac, "field 'mTvMac'");
        view = finder.findRequiredView(source, R.id.terminal_firm_version, "field 'mTvFirmVersion'");
        target.mTvFirmVersion = finder.castView(view, R.id.terminal_firm_version, "field 'mTvFirmVersion'");
        view = finder.findRequiredView(source, R.id.terminal_gap, "field 'mTvGap'");
        target.mTvGap = finder.castView(view, R.id.terminal_gap, "field 'mTvGap'");
        view = finder.findRequiredView(source, R.id.terminal_alias, "field 'mEtAlias'");
        target.mEtAlias = finder.castView(view, R.id.terminal_alias, "field 'mEtAlias'");
        // The description names both the field and the click method because this one view is
        // stored and also gets the click listener.
        view = finder.findRequiredView(source, R.id.terminal_bind, "field 'mBtnBind' and method 'doBindClick'");
        target.mBtnBind = finder.castView(view, R.id.terminal_bind, "field 'mBtnBind'");
        // The listener is set on the same view object stored in mBtnBind; unbind clears the field
        // but does not remove this listener.
        view.setOnClickListener(new BindClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.mTvSn = null;
        target.mTvMac = null;
        target.mTvFirmVersion = null;
        target.mTvGap = null;
        target.mEtAlias = null;
        target.mBtnBind = null;
    }
}
