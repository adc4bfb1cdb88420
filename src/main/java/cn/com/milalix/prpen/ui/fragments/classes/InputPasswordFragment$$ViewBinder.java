/*
 * Binds the class password field and routes the cancel and confirm clicks to their listeners;
 * unbind clears only the field.
 */
package cn.com.milalix.prpen.ui.fragments.classes;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.yudian.readcloud.R;

public class InputPasswordFragment$$ViewBinder<T extends InputPasswordFragment> implements ViewBinder<T> {
    @Override public void bind(Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.class_pass, "field 'mClassPassView'");
        target.mClassPassView = finder.castView(view, R.id.class_pass, "field 'mClassPassView'");
        view = finder.findRequiredView(source, R.id.cancel, "method 'cancel'");
        view.setOnClickListener(new InputPasswordCancelClickListener(this, target));
        view = finder.findRequiredView(source, R.id.confirm, "method 'confirm'");
        view.setOnClickListener(new InputPasswordConfirmClickListener(this, target));
    }

    @Override public void unbind(T target) {
        target.mClassPassView = null;
    }
}
