/*
 * Wires the alias setting screen on top of the parent binder. It stores the model label and the
 * alias field, and gives the OK button a click listener. unbind nulls both fields after the
 * parent's unbind. A missing view makes findRequiredView fail with the quoted description.
 */
package cn.com.milalix.prpen.ui.activitys.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.milalix.prpen.base.AppBarActivity$$ViewBinder;
import cn.com.milalix.prpen.widget.FastEditText;
import cn.com.yudian.readcloud.R;

public class SettingAliasActivity$$ViewBinder<T extends SettingAliasActivity> extends AppBarActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.tv_model, "field 'mTvModel'");
        target.mTvModel = finder.castView(view, R.id.tv_model, "field 'mTvModel'");
        view = finder.findRequiredView(source, R.id.et_alias, "field 'mEtAlias'");
        target.mEtAlias = finder.castView(view, R.id.et_alias, "field 'mEtAlias'");
        view = finder.findRequiredView(source, R.id.btn_ok, "method 'doOkClick'");
        // The OK button gets only a listener, so unbind has no field of its own to clear for it.
        view.setOnClickListener(new OkClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mTvModel = null;
        target.mEtAlias = null;
    }
}
