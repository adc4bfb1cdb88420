/*
 * Builds the drawer's menu entries by pairing, position by position, an icon, a title from the
 * left_drawer_menu string array and a menu type code. It also supplies the padding and arrow
 * resources for the adapter that owns it.
 */
package cn.com.milalix.prpen.ui.drawer;

import android.graphics.drawable.Drawable;

import cn.com.milalix.prpen.beans.DrawerMenu;
import cn.com.yudian.readcloud.R;

import java.util.ArrayList;
import java.util.List;

class DrawerMenuHelper {
    
    int[] iconIds ;
    
    String[] menuTitles ;
    
    int[] menuTypes;

    final DrawerMenuAdapter adapter;

    DrawerMenuHelper(DrawerMenuAdapter adapter) {
        this.adapter = adapter;
        iconIds = new int[]{R.drawable.ic_drawer_setting,
                R.drawable.ic_drawer_baby,
                R.drawable.ic_drawer_favorite,
                R.drawable.ic_drawer_my_classes,
                R.drawable.ic_drawer_clean,
                R.drawable.ic_drawer_about};
        // Type codes line up with iconIds by index, and each one is a code that
        // MenuItemClickListener has a case for.
        menuTypes = new int[]{1, 2, 3, 5, 6, 9};
    }

    List<DrawerMenu> buildMenuItems() {
        List<DrawerMenu> drawerMenuList = new ArrayList<DrawerMenu>();
        menuTitles = adapter.context.getResources().getStringArray(R.array.left_drawer_menu);
        int index = 0;
        // The loop runs over the six iconIds, so the string array needs at least six titles, or
        // the title lookup throws.
        for (int iconId : iconIds) {
            drawerMenuList.add(new DrawerMenu(adapter.context.getResources().getDrawable(iconId), menuTitles[index], menuTypes[index]));
            index++;
        }
        return drawerMenuList;
    }

    int getIconPadding() {
        // Converts 15 dp to pixels, rounding to nearest: at density 2.0, 15 * 2.0 + 0.5 = 30.5,
        // which truncates to 30.
        return (int) (adapter.context.getResources().getDisplayMetrics().density * 15 + 0.5);
    }

    int getItemPadding() {
        return getIconPadding();
    }

    Drawable getArrowIcon() {
        return adapter.context.getResources().getDrawable(R.drawable.ic_arrow_forward);
    }

}
