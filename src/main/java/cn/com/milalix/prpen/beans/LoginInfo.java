/*
 * Holds name, password, phone and a vericode. The two-argument constructor fills phone and
 * password; name and vericode can be set but not read.
 */
package cn.com.milalix.prpen.beans;

public class LoginInfo {
    private String name;
    private String password;
    private String phone;
    private String vericode;

    public LoginInfo() {
    }

    public LoginInfo(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }

    public String getPassword() {
        return this.password;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVericode(String vericode) {
        this.vericode = vericode;
    }
}
