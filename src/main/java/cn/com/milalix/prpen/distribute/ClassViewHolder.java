/*
 * Holds one class picker row and looks up its name label and check box once at creation, so
 * ClassPickAdapter can rebind them without repeated lookups.
 */
package cn.com.milalix.prpen.distribute;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.com.yudian.readcloud.R;

class ClassViewHolder extends RecyclerView.ViewHolder {

    TextView nameView;
    CheckBox checkBox;

    public ClassViewHolder(View itemView) {
        super(itemView);
        nameView = (TextView) itemView.findViewById(R.id.class_name);
        checkBox = (CheckBox) itemView.findViewById(R.id.checked);
    }
}
