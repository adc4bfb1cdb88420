/*
 * Declares the six row views of MineSearchFragment$SourceViewHolder, which its generated binder
 * fills; it matches the search-result holder except that comment is bound to res_to_playlist.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.widget.TextView;

import butterknife.Bind;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.widget.KwaiImageView;
import cn.com.yudian.readcloud.R;

class MineSearchFragment$SourceViewHolder extends RecyclerFragment.ItemViewHolder {
    @Bind(R.id.res_thumb)
    KwaiImageView icon;
    @Bind(R.id.res_name)
    TextView name;
    @Bind(R.id.res_desc)
    TextView ages;
    @Bind(R.id.res_to_playlist)
    TextView comment;
    @Bind(R.id.res_play)
    TextView play;
    @Bind(R.id.res_download)
    TextView download;

    protected MineSearchFragment$SourceViewHolder() {
        super(null);
    }
}
