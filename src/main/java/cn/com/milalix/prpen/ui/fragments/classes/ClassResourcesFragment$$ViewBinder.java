/*
 * Extends the pager's binder: after the parent binding, it wires click listeners onto the two tab
 * text views and collects both views into mTabViews.
 */
package cn.com.milalix.prpen.ui.fragments.classes;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import cn.com.milalix.prpen.base.PagerFragment$$ViewBinder;
import cn.com.yudian.readcloud.R;

public class ClassResourcesFragment$$ViewBinder<T extends ClassResourcesFragment> extends PagerFragment$$ViewBinder<T> {
    @Override public void bind(Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.result_0, "method 'onCreatedClassClick'");
        view.setOnClickListener(new ClassResourcesFirstClickListener(this, target));
        view = finder.findRequiredView(source, R.id.result_1, "method 'onCreatedClassClick'");
        view.setOnClickListener(new ClassResourcesSecondClickListener(this, target));
        // The array order result_0, result_1 matches the page order, and onViewCreated relies on
        // it when it sets titles by index.
        target.mTabViews = Finder.arrayOf((TextView) finder.findRequiredView(source, R.id.result_0, "field 'mTabViews'"), (TextView) finder.findRequiredView(source, R.id.result_1, "field 'mTabViews'"));
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.mTabViews = null;
    }
}
