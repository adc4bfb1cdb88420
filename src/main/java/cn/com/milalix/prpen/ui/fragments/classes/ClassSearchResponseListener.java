/*
 * Handles a class search result for SearchClassesFragment by writing straight into its fields.
 * With cacheOnly set, the page goes into cachedResults and the visible list is left alone.
 * Otherwise the page is appended to results, after clearing them first when replace is set, and
 * the load-all flag is updated. Success and failure both hide the progress view and mark loading
 * complete.
 */
package cn.com.milalix.prpen.ui.fragments.classes;

import android.text.TextUtils;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.classes.ClassInfo;
import cn.com.milalix.prpen.http.ResponseListener;

class ClassSearchResponseListener extends ResponseListener<ArrayContent<ClassInfo>> {

    final SearchClassesFragment fragment;
    final boolean cacheOnly, replace;

    ClassSearchResponseListener(SearchClassesFragment fragment, boolean cacheOnly, boolean replace) {
        this.fragment = fragment;
        this.cacheOnly = cacheOnly;
        this.replace = replace;
    }

    @Override
    public void onSuccess(ArrayContent<ClassInfo> response, String jsonString) {
        handleSearchResult(response, jsonString);
    }

    public void handleSearchResult(ArrayContent<ClassInfo> response, String jsonString) {
        if (cacheOnly) {
            // 将请求到的班级数据缓存到SearchClassesFragment中
            fragment.cachedResults = response.getContent();
        } else {
            if (replace) {
                // 清空班级集合
                fragment.results.clear();
            }
            // 服务端请求的班级数据集合
            if (response.getContent() != null) {
                // 将服务端请求的数据加入到结果集合中
                fragment.results.addAll(response.getContent());
            }
            // 判断是否已经加载了所有数据
            fragment.setHasLoadedAll(response.getTotal() == fragment.getCount());
            // 数据适配器中数据更新了
            fragment.notifyDataSetChanged();
        }
        // 适配器数据源更新
        fragment.mAdapter.notifyDataSetChanged();
        fragment.dismissProgressView();
        fragment.setComplete();
    }

    @Override
    public void onFailure(String reason) {
        fragment.dismissProgressView();
        fragment.setComplete();
        // An empty or null reason falls back to a generic failure tip.
        if (!TextUtils.isEmpty(reason)) {
            fragment.showTip(reason);
        } else {
            fragment.showTip("查询失败");
        }
    }
}
