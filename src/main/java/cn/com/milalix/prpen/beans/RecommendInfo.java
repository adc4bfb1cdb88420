/*
 * Read-only data holder for a recommendation: id, title, brief, banner, an int openType, a url and
 * a list of resources.
 */
package cn.com.milalix.prpen.beans;

import java.util.List;

public class RecommendInfo {
    private long id;
    private String title;
    private String brief;
    private String banner;
    private int openType;
    private String url;
    /**
     * Null when the data lacks it; the getter returns this list itself, not a copy.
     */
    private List<ResourceInfo> resources;

    public long getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getBrief() {
        return this.brief;
    }

    public String getBanner() {
        return this.banner;
    }

    public int getOpenType() {
        return this.openType;
    }

    public String getUrl() {
        return this.url;
    }

    public List<ResourceInfo> getResources() {
        return this.resources;
    }
}
