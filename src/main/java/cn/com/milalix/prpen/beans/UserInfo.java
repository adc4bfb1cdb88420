/*
 * User profile data: id, name, phone, avatar, address, district, postcode and parent name. id and
 * phone have getters only; the other six fields also have setters.
 */
package cn.com.milalix.prpen.beans;

public class UserInfo {
    private long id;
    private String name;
    private String phone;
    private String avatar;
    /**
     * Address, district and postcode are separate strings, each set on its own.
     */
    private String address;
    private String district;
    private String postcode;
    private String parentName;

    public long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public String getAddress() {
        return this.address;
    }

    public String getDistrict() {
        return this.district;
    }

    public String getPostcode() {
        return this.postcode;
    }

    public String getParentName() {
        return this.parentName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }
}
