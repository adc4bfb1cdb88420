/*
 * Supplies the presenter's items and offers a refresh hook that subclasses may override.
 */
package cn.com.milalix.prpen.distribute;

import java.util.List;

/**
 * 数据源
 */

public abstract class ItemSource<T> {
    public abstract List<T> getItems();

    public void onDataRefresh() {
    }

}
