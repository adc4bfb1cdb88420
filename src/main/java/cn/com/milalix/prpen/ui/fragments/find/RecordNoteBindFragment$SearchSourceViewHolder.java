/*
 * One resource row for RecordNoteBindFragment: ButterKnife fills a name label and a View used as
 * the selection indicator from the row view.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.yudian.readcloud.R;

class RecordNoteBindFragment$SearchSourceViewHolder extends RecyclerFragment.ItemViewHolder {
    @Bind(R.id.tv_resource_name)
    TextView name;
    @Bind(R.id.iv_check)
    View chooseView;

    public RecordNoteBindFragment$SearchSourceViewHolder(View itemView) {
        super(itemView);
    }
}
