/*
 * Holds the thumbnail, name and age views for one row of a class's resource list; its view binder
 * fills these fields.
 */
package cn.com.milalix.prpen.ui.fragments.classes;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.widget.KwaiImageView;
import cn.com.yudian.readcloud.R;

class ClassDianDuKuFragment$ItemNormalViewHolder extends RecyclerFragment.ItemViewHolder {

    @Bind(R.id.iv_thumb)
    KwaiImageView thumb;

    @Bind(R.id.tv_name)
    TextView name;

    @Bind(R.id.tv_age)
    TextView age;

    public ClassDianDuKuFragment$ItemNormalViewHolder(View itemView) {
        super(itemView);
    }
}
