package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;

/**
 * The row's tag holds its position, which the delete menu acts on.
 */
class ItemLongClickListener implements View.OnLongClickListener {

    final MineFragment fragment;

    ItemLongClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override public boolean onLongClick(View v) {
        fragment.selectedIndex = (Integer) v.getTag();
        fragment.showLongClickMenu(v);
        return true;
    }
}
