/*
 * One row of the MyRecordFragment list: ButterKnife fills a name label, an extra-text label and a
 * delete icon from the row view passed to the constructor.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.yudian.readcloud.R;

class MyRecordFragment$RecordViewHolder extends RecyclerFragment.ItemViewHolder {

    @Bind(R.id.record_name)
    TextView name;

    @Bind(R.id.record_extra)
    TextView extra;

    @Bind(R.id.record_delete)
    ImageView delete;

    public MyRecordFragment$RecordViewHolder(View itemView) {
        super(itemView);
    }

}
