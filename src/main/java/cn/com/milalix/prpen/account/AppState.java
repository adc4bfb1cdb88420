/*
 * Process-wide singleton holding the application context and a pending selection made of a type
 * code, an extra status and a reload flag.
 */
package cn.com.milalix.prpen.account;

import android.content.Context;

public class AppState {

    public static final AppState instance = new AppState();

    private Context appContext;
    private boolean reloadPending;
    private int selectedType = 0;
    private int selectedExtra = 0;

    public static AppState getInstance() {
        return instance;
    }

    /**
     * Leaves selectedExtra unchanged; setSelectionWithExtra updates it as well.
     */
    public void setSelection(int code, boolean reloadPending) {
        this.selectedType = code;
        this.reloadPending = reloadPending;
    }

    public void setSelectionWithExtra(int code, boolean reloadPending, int extraStatus) {
        this.selectedType = code;
        this.reloadPending = reloadPending;
        this.selectedExtra = extraStatus;
    }

    public void setAppContext(Context context) {
        this.appContext = context;
    }

    public void setReloadPending(boolean reloadPending) {
        this.reloadPending = reloadPending;
    }

    /**
     * True only while a reload is pending and the code matches. For example, after setSelection(2,
     * true), isSelected(2) is true and isSelected(3) is false; after setReloadPending(false) both
     * are false.
     */
    public boolean isSelected(int code) {
        return reloadPending && selectedType == code;
    }

    public int getSelectedExtra() {
        return this.selectedExtra;
    }

    public boolean isReloadPending() {
        return reloadPending;
    }

    public Context getAppContext() {
        return appContext;
    }
}
