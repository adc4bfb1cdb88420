package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.http.ResponseListener;

/**
 * The task moved to the head of the queue; the list is fetched again to show the new order.
 */
class FirstDownloadCallback extends ResponseListener {

    final DownloadTaskFragment fragment;

    FirstDownloadCallback(DownloadTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onSuccess(Object data, String message) {
        fragment.dismissProgressView();
        fragment.showTip("已优先下载");
        fragment.onRefresh();
    }

    @Override public void onFailure(String message) {
        fragment.dismissProgressView();
        fragment.showTip(message);
    }
}
