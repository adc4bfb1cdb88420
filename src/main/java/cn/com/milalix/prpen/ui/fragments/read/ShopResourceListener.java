/*
 * Puts a page of shop resources into ReadShopFragment by replacing its resource list. On failure
 * it shows the server message instead.
 */
package cn.com.milalix.prpen.ui.fragments.read;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.http.ResponseListener;

/**
 * The shop list's page replaces its rows.
 */
class ShopResourceListener extends ResponseListener<ArrayContent<ResourceInfo>> {
    final ReadShopFragment fragment;

    ShopResourceListener(ReadShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ArrayContent<ResourceInfo> data, String message) {
        // setComplete runs first on both paths, so the loading indicators stop even for an empty
        // reply.
        fragment.setComplete();
        // A null response or null content leaves the previous rows as they were.
        if (data != null && data.getContent() != null) {
            fragment.resources = data.getContent();
            fragment.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(String message) {
        fragment.setComplete();
        fragment.showTip(message);
    }
}
