package cn.com.milalix.prpen.ui.fragments.classes;

/**
 * onCancel carries no text, so the password has to come from onInput.
 */
public interface PasswordCallback {

    void onInput(String password);

    void onCancel();

}
