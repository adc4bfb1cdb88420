package cn.com.milalix.prpen.beans;

public class Category {
    private int id;
    private String name;
    private int pId;

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public int getpId() {
        return this.pId;
    }
}
