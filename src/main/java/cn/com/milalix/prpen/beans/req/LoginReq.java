/*
 * Phone and password pair fixed at construction and without getters, so only reflective
 * serializers such as Gson read it.
 */
package cn.com.milalix.prpen.beans.req;

public class LoginReq {
    private String phone;
    private String password;

    public LoginReq(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }
}
