/*
 * Holds the thumbnail, name, age, comment, play and download views of one row in
 * MineSearchFragment's result list. The @Bind ids match the ones its generated binder looks up,
 * and the constructor hands the inflated row to the base holder.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.widget.KwaiImageView;
import cn.com.yudian.readcloud.R;

class MineSearchFragment$SearchSourceViewHolder extends RecyclerFragment.ItemViewHolder {
    @Bind(R.id.res_thumb)
    KwaiImageView icon;
    @Bind(R.id.res_name)
    TextView name;
    @Bind(R.id.res_desc)
    TextView ages;
    @Bind(R.id.res_comment)
    TextView comment;
    @Bind(R.id.res_play)
    TextView play;
    @Bind(R.id.res_download)
    TextView download;

    public MineSearchFragment$SearchSourceViewHolder(View itemView) {
        super(itemView);
    }
}
