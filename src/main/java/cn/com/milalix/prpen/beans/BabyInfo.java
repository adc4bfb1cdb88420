/*
 * Data holder for a child's profile: id, name, age, sex, birth and avatar. Name, sex, birth and
 * avatar have setters; id and age can only be read.
 */
package cn.com.milalix.prpen.beans;

public class BabyInfo {
    private long id;
    private String name;
    private String age;
    /**
     * Sex is kept as an int code.
     */
    private int sex;
    private String birth;
    private String avatar;

    public long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getAge() {
        return this.age;
    }

    public int getSex() {
        return this.sex;
    }

    public String getBirth() {
        return this.birth;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
