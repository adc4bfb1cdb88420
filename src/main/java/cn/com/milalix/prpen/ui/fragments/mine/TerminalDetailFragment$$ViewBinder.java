/*
 * Binds TerminalDetailFragment's views and click handlers from a layout with ButterKnife's Finder.
 * bind looks up each view by id and assigns it to the target's field, casting to the field's type
 * where needed. It attaches five click listeners, each built with this binder and the target.
 * Three views (version container, video container, alias container) get only a listener and no
 * field. unbind clears the ten view fields.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.yudian.readcloud.R;

public class TerminalDetailFragment$$ViewBinder<T extends TerminalDetailFragment> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is not in the layout; the quoted text names the field
        // in that error.
        view = finder.findRequiredView(source, R.id.terminal_sn, "field 'mTvSn'");
        target.mTvSn = finder.castView(view, R.id.terminal_sn, "field 'mTvSn'");
        view = finder.findRequiredView(source, R.id.terminal_mac, "field 'mTvMac'");
        target.mTvMac = finder.castView(view, R.id.terminal_mac, "field 'mTvMac'");
        view = finder.findRequiredView(source, R.id.terminal_version, "field 'mTvVersion' and method " +
                "'doTerminalUpgradeClick'");
        // The same version view gets both the field and a click listener, so it must stay
        // clickable in the layout.
        target.mTvVersion = finder.castView(view, R.id.terminal_version, "field 'mTvVersion'");
        view.setOnClickListener(new VersionClickListener(this, target));
        view = finder.findRequiredView(source, R.id.terminal_gap_container, "field 'mGapContainer'");
        // No cast here because mGapContainer is declared as a plain View.
        target.mGapContainer = view;
        view = finder.findRequiredView(source, R.id.terminal_gap, "field 'mTvGap'");
        target.mTvGap = finder.castView(view, R.id.terminal_gap, "field 'mTvGap'");
        view = finder.findRequiredView(source, R.id.terminal_wifi_state, "field 'mTvWifiState'");
        target.mTvWifiState = finder.castView(view, R.id.terminal_wifi_state, "field 'mTvWifiState'");
        view = finder.findRequiredView(source, R.id.terminal_long_connect, "field 'mScLongConnect' and method 'doConnectClick'");
        // castView needs the layout's view to be a SwitchCompat, matching the field type.
        target.mScLongConnect = finder.castView(view, R.id.terminal_long_connect, "field 'mScLongConnect'");
        view.setOnClickListener(new LongConnectClickListener(this, target));
        view = finder.findRequiredView(source, R.id.terminal_alias, "field 'mTvAlias'");
        target.mTvAlias = finder.castView(view, R.id.terminal_alias, "field 'mTvAlias'");
        view = finder.findRequiredView(source, R.id.terminal_battery_container, "field 'mBatteryContainer'");
        target.mBatteryContainer = view;
        view = finder.findRequiredView(source, R.id.terminal_battery, "field 'mTvBattery'");
        target.mTvBattery = finder.castView(view, R.id.terminal_battery, "field 'mTvBattery'");
        // The container is looked up only to attach a listener; its clicks and clicks on the
        // version text both lead to a firmware check in the fragment.
        view = finder.findRequiredView(source, R.id.terminal_version_container, "method 'doUpgradeRom'");
        view.setOnClickListener(new UpgradeRomClickListener(this, target));
        view = finder.findRequiredView(source, R.id.terminal_video_container, "method 'doDefaultVideo'");
        view.setOnClickListener(new DefaultVideoClickListener(this, target));
        view = finder.findRequiredView(source, R.id.terminal_alias_container, "method 'doSetAliasClick'");
        view.setOnClickListener(new SetAliasClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.mTvSn = null;
        target.mTvMac = null;
        target.mTvVersion = null;
        target.mGapContainer = null;
        target.mTvGap = null;
        target.mTvWifiState = null;
        target.mScLongConnect = null;
        target.mTvAlias = null;
        target.mBatteryContainer = null;
        target.mTvBattery = null;
    }
}
