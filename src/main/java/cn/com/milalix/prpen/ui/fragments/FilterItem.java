package cn.com.milalix.prpen.ui.fragments;

/**
 * One sort option or filter tab of the category list. An age tab has sortType -1; an album tab also
 * carries the category code it lists.
 */
public class FilterItem {
    public String label;
    public int sortType;
    public boolean checked;
    public int categoryCode;

    public FilterItem(String label, int sortType) {
        this(label, sortType, false);
    }

    public FilterItem(String label, int sortType, boolean checked) {
        this.label = label;
        this.sortType = sortType;
        this.checked = checked;
    }
}
