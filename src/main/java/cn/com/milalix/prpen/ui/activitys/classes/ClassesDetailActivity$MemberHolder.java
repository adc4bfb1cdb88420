/*
 * Holds the views of one row in the class member list, together with the detail activity that owns
 * the list.
 */
package cn.com.milalix.prpen.ui.activitys.classes;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.yudian.readcloud.R;

class ClassesDetailActivity$MemberHolder extends RecyclerView.ViewHolder {

    final ClassesDetailActivity activity;

    @Bind(R.id.member_name) TextView name;
    @Bind(R.id.member_phone) TextView phone;
    @Bind(R.id.member_join_time) TextView joinTime;
    @Bind(R.id.remove_member) View removeButton;

    public ClassesDetailActivity$MemberHolder(ClassesDetailActivity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        // Binding in the constructor fills the four view fields before the adapter first writes
        // into them.
        ButterKnife.bind(this, itemView);
    }
}
