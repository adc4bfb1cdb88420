/*
 * Builds the drawer's menu as a list of single TextView rows. The helper supplies the fixed item
 * list, the arrow icon and the paddings. Each row carries the menu icon on the left and the arrow
 * on the right.
 */
package cn.com.milalix.prpen.ui.drawer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.milalix.prpen.beans.DrawerMenu;

import java.util.List;

/** Drawer menu rows: icon, title and arrow; each row's tag is its menu type. */
class DrawerMenuAdapter extends BaseAdapter {
    final Context context;
    private final DrawerMenuHelper helper;
    private final List<DrawerMenu> items;

    DrawerMenuAdapter(Context context) {
        this.context = context;
        helper = new DrawerMenuHelper(this);
        // The item list is built once here, so getCount and getItem always read the same list.
        items = helper.buildMenuItems();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public DrawerMenu getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is a TextView; otherwise a new one is made.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        DrawerMenu menu = getItem(position);
        Drawable icon = menu.getIcon();
        Drawable arrow = helper.getArrowIcon();
        // Bounds must be set here because setCompoundDrawables uses each drawable's own bounds,
        // and without them the icons would draw at zero size.
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        arrow.setBounds(0, 0, arrow.getIntrinsicWidth(), arrow.getIntrinsicHeight());
        row.setCompoundDrawables(icon, null, arrow, null);
        row.setCompoundDrawablePadding(helper.getIconPadding());
        int padding = helper.getItemPadding();
        row.setPadding(padding, padding, padding, padding);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setText(menu.getTitle());
        // The menu type is stored as the row's tag, so a click handler can tell rows apart without
        // knowing their positions.
        row.setTag(menu.getType());
        return row;
    }
}
