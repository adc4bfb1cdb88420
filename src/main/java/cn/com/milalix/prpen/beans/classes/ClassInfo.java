/*
 * Serializable value object for a class record, with a getter and setter for each field. The only
 * logic is in getThumbnail, which turns a stored thumbnail reference into a URL that can be
 * loaded.
 */
package cn.com.milalix.prpen.beans.classes;

import cn.com.milalix.prpen.http.BusinessConstants;

import java.io.Serializable;
import java.util.List;

public class ClassInfo implements Serializable {
    private int addMode;
    private String brief;
    private List<ClassMember> classUsers;
    private String createUser;
    private String createUserMobile;
    /**
     * Defaults to -1 until setId assigns an id.
     */
    private long id = -1L;
    private int ismember;
    private String name;
    private String password;
    private String thumbnail;
    private int totalUser;
    /**
     * Marked transient, so Java serialization skips it and a deserialized copy reads false.
     */
    public transient boolean mIsOwner;

    public int getAddMode() {
        return this.addMode;
    }

    public String getBrief() {
        return this.brief;
    }

    public List<ClassMember> getClassUsers() {
        return this.classUsers;
    }

    public String getCreateUser() {
        return this.createUser;
    }

    public String getCreateUserMobile() {
        return this.createUserMobile;
    }

    public long getId() {
        return this.id;
    }

    public int getIsmember() {
        return this.ismember;
    }

    public String getName() {
        return this.name;
    }

    public String getPassword() {
        return this.password;
    }

    /**
     * A null thumbnail gives an empty string, and values starting with http: or https: are
     * returned unchanged. Anything else is treated as a server file reference, so "abc.png"
     * becomes BusinessConstants.baseUrl + "api/download/abc.png".
     */
    public String getThumbnail() {
        if (thumbnail == null) {
            return "";
        } else if (thumbnail.startsWith("http:") || thumbnail.startsWith("https:")) {
            return thumbnail;
        } else {
            return BusinessConstants.baseUrl + "api/download/" + thumbnail;
        }
    }

    public int getTotalUser() {
        return this.totalUser;
    }

    public void setAddMode(int addMode) {
        this.addMode = addMode;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setClassUsers(List<ClassMember> classUsers) {
        this.classUsers = classUsers;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setCreateUserMobile(String createUserMobile) {
        this.createUserMobile = createUserMobile;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsmember(int ismember) {
        this.ismember = ismember;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTotalUser(int totalUser) {
        this.totalUser = totalUser;
    }
}
