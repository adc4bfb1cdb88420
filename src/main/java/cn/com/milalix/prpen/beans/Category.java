package cn.com.milalix.prpen.beans;

public class Category {
    private int id;
    private String name;
    private int pId = -1; // the server sends 0 for a section header; a blank padding cell is none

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
