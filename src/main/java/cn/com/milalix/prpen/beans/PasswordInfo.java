/*
 * Holds an old and a new password, set in the constructor with no getters.
 */
package cn.com.milalix.prpen.beans;

public class PasswordInfo {
    private String oldPassword;
    private String newPassword;

    public PasswordInfo(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
