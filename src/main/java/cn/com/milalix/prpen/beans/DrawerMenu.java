/*
 * Drawer menu item whose icon, title and int type are fixed at construction and exposed by getters
 * only.
 */
package cn.com.milalix.prpen.beans;

import android.graphics.drawable.Drawable;

public class DrawerMenu {
    private Drawable icon;
    private String title;
    private int type;

    public DrawerMenu(Drawable icon, String title, int type) {
        this.icon = icon;
        this.title = title;
        this.type = type;
    }

    public Drawable getIcon() {
        return this.icon;
    }

    public String getTitle() {
        return this.title;
    }

    public int getType() {
        return this.type;
    }
}
