/*
 * Footer holder for ClassListFragment that finds the jump button and the hint text once in the
 * inflated footer layout; setFooterViewHolder later sets their texts, visibility and click
 * listener.
 */
package cn.com.milalix.prpen.ui.fragments.classes;

import android.view.View;
import android.widget.TextView;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.yudian.readcloud.R;

class FooterViewHolder extends RecyclerFragment.ItemFooterViewHolder {

    final ClassListFragment fragment;
    TextView jumpButton, footerText;

    public FooterViewHolder(ClassListFragment fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;
        jumpButton = (TextView) itemView.findViewById(R.id.jump_button);
        footerText = (TextView) itemView.findViewById(R.id.tv_footer);
    }

}
