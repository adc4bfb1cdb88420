/*
 * Fills the five views of a resource result row from their ids: the thumbnail plus the name,
 * brand, description and age labels. unbind nulls all five.
 */
package cn.com.milalix.prpen.ui.fragments.common.search;

import butterknife.ButterKnife;

import cn.com.yudian.readcloud.R;

public class ResourceSearchFragment$ItemNormalViewHolder$$ViewBinder<T extends ResourceSearchFragment$ItemNormalViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView converts the iv_thumb view to the KwaiImageView field type, and it fails with
        // the quoted description if that view has another type.
        target.thumb = finder.castView(finder.findRequiredView(source, R.id.iv_thumb, "field 'thumb'"), R.id.iv_thumb, "field 'thumb'");
        target.name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'name'"), R.id.tv_name, "field 'name'");
        target.brand = finder.castView(finder.findRequiredView(source, R.id.tv_brand, "field 'brand'"), R.id.tv_brand, "field 'brand'");
        target.desc = finder.castView(finder.findRequiredView(source, R.id.tv_description, "field 'desc'"), R.id.tv_description, "field 'desc'");
        target.age = finder.castView(finder.findRequiredView(source, R.id.tv_age, "field 'age'"), R.id.tv_age, "field 'age'");
    }

    @Override
    public void unbind(T target) {
        target.thumb = null;
        target.name = null;
        target.brand = null;
        target.desc = null;
        target.age = null;
    }
}
