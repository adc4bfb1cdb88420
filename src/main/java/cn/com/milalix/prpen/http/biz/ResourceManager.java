/*
 * Collects the library calls: resource details per pen, comments, favourites, categories, banners,
 * rankings, class reading lists and podcast browsing. Every method is a one-line forward to Api
 * with a result type and a URL template filled by position. Two of the methods let the caller
 * supply the template itself. The returned Cancelable lets a screen abort the request.
 */
package cn.com.milalix.prpen.http.biz;

import cn.com.milalix.prpen.beans.Category;
import cn.com.milalix.prpen.beans.CloudReadInfo;
import cn.com.milalix.prpen.beans.CommentInfo;
import cn.com.milalix.prpen.beans.RecommendInfo;
import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.beans.play.PodcastInfo;
import io.teldalio.common.Cancelable;
import io.teldalio.common.http.Listener;

/** The library: resources, comments, favourites, categories, banners, podcasts. */
public class ResourceManager {
    public static Cancelable fetchResourceInfo(Listener l, long resourceId, long terminalId) {
        // terminalId is sent together with the resource id in every detail request.
        return Api.get(l, ResourceInfo.class, "api/resource/detail?id={{id}}&terminalId={{t}}", resourceId, terminalId);
    }

    public static Cancelable fetchResourceCommentList(Listener l, long resourceId, int from, int max) {
        return Api.get(l, Api.page(CommentInfo.class), "api/comment/list?resourceId={{r}}&from={{f}}&max={{m}}", resourceId, from, max);
    }

    public static Cancelable addResourceComment(Listener l, CommentInfo comment, long resourceId) {
        return Api.post(l, Api.NONE, comment, "api/comment/add?resourceId={{r}}", resourceId);
    }

    public static Cancelable fetchCloudReadResources(Listener l, long terminalId, long resourceId) {
        // No paging arguments are sent, yet the reply is read with Api.page.
        return Api.get(l, Api.page(CloudReadInfo.class), "api/resource/files?terminalId={{t}}&id={{id}}", terminalId, resourceId);
    }

    /** api is a path such as "api/resource/{{id}}/favorite". */
    public static Cancelable doHandlerResource(Listener l, String api, long resourceId) {
        // Only resourceId is passed, so it fills the first placeholder of the caller's template.
        return Api.post(l, Api.NONE, null, api, resourceId);
    }

    public static Cancelable doUnfavorite(Listener l, long resourceId) {
        return Api.post(l, Api.NONE, null, "api/resource/{{id}}/unfavorite", resourceId);
    }

    public static Cancelable cleanFavorite(Listener l) {
        // A bare POST with no body, no placeholders and no arguments.
        return Api.post(l, Api.NONE, null, "api/favorite/clean");
    }

    public static Cancelable fetchFavoriteList(Listener l, int from, int type) {
        // Paged by from only; type is sent alongside, and no max is sent.
        return Api.get(l, Api.page(ResourceInfo.class), "api/favorite?from={{f}}&type={{t}}", from, type);
    }

    public static Cancelable fetchCategorys(Listener l, int level) {
        return Api.get(l, Api.list(Category.class), "api/category?level={{l}}", level);
    }

    public static Cancelable fetchBannerImages(Listener l) {
        return Api.get(l, Api.list(RecommendInfo.class), "api/banner");
    }

    public static Cancelable fetchRecommendInfo(Listener l, long recommendId) {
        return Api.get(l, RecommendInfo.class, "api/banner/detail?id={{id}}", recommendId);
    }

    public static Cancelable fetchReadRanking(Listener l, int from, int max, int rankingType) {
        return Api.get(l, Api.page(ResourceInfo.class), "api/resource/ranking?from={{f}}&max={{m}}&type={{t}}", from, max, rankingType);
    }

    /** urlTemplate's {{...}} places are filled with params in order. */
    public static Cancelable fetchResourceList(Listener l, String urlTemplate, Object... params) {
        // The varargs array is handed on as it is, so the caller controls the path and also the
        // number and order of the values.
        return Api.get(l, Api.page(ResourceInfo.class), urlTemplate, params);
    }

    public static Cancelable fetchClassReadListResponse(Listener l, int from, int max, long classId) {
        return Api.get(l, Api.page(ResourceInfo.class), "api/class/resource?from={{f}}&max={{m}}&classId={{c}}", from, max, classId);
    }

    public static Cancelable fetchPodcasters(Listener l, String key, int from, int max) {
        // A null key becomes an empty string, so "" fills the key placeholder instead of null.
        return Api.get(l, Api.page(PodcastInfo.class), "api/podcast?key={{k}}&from={{f}}&max={{m}}", key == null ? "" : key, from, max);
    }

    public static Cancelable fetchPodcastAlbumCategoryList(Listener l, int userId, String key, int from, int max) {
        // Uses the same null-key rule as fetchPodcasters. userId is an int here, unlike the long
        // ids in the other managers.
        return Api.get(l, Api.page(PodcastInfo.class), "api/podcast/album?userId={{u}}&key={{k}}&from={{f}}&max={{m}}", userId, key == null ? "" : key, from, max);
    }

    public static Cancelable fetchPodcastSubAlbumCategoryList(Listener l, int albumId, int from, int max) {
        return Api.get(l, Api.page(PodcastInfo.class), "api/podcast/album/sub?id={{id}}&from={{f}}&max={{m}}", albumId, from, max);
    }
}
