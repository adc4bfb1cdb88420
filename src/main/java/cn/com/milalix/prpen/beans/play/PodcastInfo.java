/*
 * Read-only data holder for a podcast: id, name, avatar, thumbnail, publisher and resource count.
 * With no setters or constructor, fields are filled only by reflection.
 */
package cn.com.milalix.prpen.beans.play;

public class PodcastInfo {
    private long id;
    private String name;
    private String avatar;
    private String thumbnail;
    private String publisher;
    private long resourceCount;

    public long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public String getThumbnail() {
        return this.thumbnail;
    }

    public String getPublisher() {
        return this.publisher;
    }

    public long getResourceCount() {
        return this.resourceCount;
    }
}
