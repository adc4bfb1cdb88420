package cn.com.milalix.prpen.account;

import android.content.Context;

public class AppState {

    public static final AppState instance = new AppState();

    private Context appContext;
    private boolean loggedIn;
    private int selectedType = 0;
    private int selectedExtra = 0;

    public static AppState getInstance() {
        return instance;
    }

    public void setSelection(int code, boolean loginStatus) {
        this.selectedType = code;
        this.loggedIn = loginStatus;
    }

    public void setSelectionWithExtra(int code, boolean loginStatus, int extraStatus) {
        this.selectedType = code;
        this.loggedIn = loginStatus;
        this.selectedExtra = extraStatus;
    }

    public void setAppContext(Context context) {
        this.appContext = context;
    }

    public void setLoggedIn(boolean loginStatus) {
        this.loggedIn = loginStatus;
    }

    public boolean isSelected(int code) {
        return loggedIn && selectedType == code;
    }

    public int getSelectedExtra() {
        return this.selectedExtra;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public Context getAppContext() {
        return appContext;
    }
}
