/*
 * Connects the shop cell holder to the item_read_shop views that ReadShopFragment inflates. For
 * each of the seven fields, bind finds the required view by id in the source, casts it to the
 * field's type and stores it on the target. A missing id therefore fails at bind time, with the
 * quoted field name in ButterKnife's message. unbind nulls the same seven fields so the holder
 * releases its views. The layout field is the row that ReadShopFragment hides at position 0.
 */
package cn.com.milalix.prpen.ui.fragments.read;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.yudian.readcloud.R;

public class ReadShopFragment$ItemNormalViewHolder$$ViewBinder<T extends ReadShopFragment$ItemNormalViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_read_item, "field 'layout'");
        target.layout = finder.castView(view, R.id.ll_read_item, "field 'layout'");
        view = finder.findRequiredView(source, R.id.iv_thumb, "field 'thumb'");
        target.thumb = finder.castView(view, R.id.iv_thumb, "field 'thumb'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'name'");
        target.name = finder.castView(view, R.id.tv_name, "field 'name'");
        view = finder.findRequiredView(source, R.id.tv_brand, "field 'brand'");
        target.brand = finder.castView(view, R.id.tv_brand, "field 'brand'");
        view = finder.findRequiredView(source, R.id.tv_support, "field 'support'");
        target.support = finder.castView(view, R.id.tv_support, "field 'support'");
        view = finder.findRequiredView(source, R.id.tv_comment, "field 'comment'");
        target.comment = finder.castView(view, R.id.tv_comment, "field 'comment'");
        view = finder.findRequiredView(source, R.id.tv_age, "field 'age'");
        target.age = finder.castView(view, R.id.tv_age, "field 'age'");
    }

    @Override
    public void unbind(T target) {
        target.layout = null;
        target.thumb = null;
        target.name = null;
        target.brand = null;
        target.support = null;
        target.comment = null;
        target.age = null;
    }
}
