/*
 * Row holder for one favorite in MyFavoriteFragment, holding the icon, the delete button, the name
 * and the age text; fields are package-private so the binder and fragment can set and read them.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.widget.KwaiImageView;
import cn.com.yudian.readcloud.R;

class MyFavoriteFragment$FavoriteViewHolder extends RecyclerFragment.ItemViewHolder {

    @Bind(R.id.favorite_item_icon)
    KwaiImageView icon;

    @Bind(R.id.favorite_item_delete)
    ImageButton delete;

    @Bind(R.id.favorite_item_name)
    TextView name;

    @Bind(R.id.favorite_item_age)
    TextView age;

    public MyFavoriteFragment$FavoriteViewHolder(View itemView) {
        super(itemView);
    }
}
