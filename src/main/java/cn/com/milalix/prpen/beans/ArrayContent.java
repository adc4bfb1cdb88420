package cn.com.milalix.prpen.beans;

import java.util.List;

/** One page of a list: the items and the total count on the server. */
public class ArrayContent<T> {
    private List<T> content;
    private int total;

    public List<T> getContent() {
        return this.content;
    }

    public List<T> getData() {
        return this.content;
    }

    public int getTotal() {
        return this.total;
    }

    public int size() {
        return content == null ? 0 : content.size();
    }
}
