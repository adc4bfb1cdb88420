/*
 * Holds one resource row's name text, state text and selection checkbox; the ids match those its
 * generated binder looks up.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.yudian.readcloud.R;

class ResourceManagerFragment$ItemNormalViewHolder extends RecyclerFragment.ItemViewHolder {
    @Bind(R.id.res_name)
    TextView name;
    @Bind(R.id.res_state)
    TextView state;
    @Bind(R.id.res_cb)
    CheckBox cb;

    public ResourceManagerFragment$ItemNormalViewHolder(View itemView) {
        super(itemView);
    }
}
