/*
 * Holds the four views of one row in the baby list. The constructor passes the item view to
 * RecyclerView.ViewHolder and then lets ButterKnife fill the annotated fields from it.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.milalix.prpen.widget.KwaiImageView;
import cn.com.yudian.readcloud.R;

class BabyListActivity$ItemViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.baby_avatar)
    KwaiImageView avatar;
    @Bind(R.id.baby_name)
    TextView name;
    @Bind(R.id.baby_age)
    TextView age;
    @Bind(R.id.baby_sex)
    TextView sex;

    public BabyListActivity$ItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
