package cn.com.milalix.prpen.ui.fragments;

import cn.com.milalix.prpen.http.ResponseListener;

/**
 * Reply to sending the checked resources to a pen: on success the selection is cleared.
 */
class DownloadListener extends ResponseListener<Object> {
    final CategoryDetailFragment fragment;

    DownloadListener(CategoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data, String message) {
        fragment.dismissProgressView();
        fragment.showTip("已添加到下载队列");
        fragment.selectionPresenter.deselectAll();
    }

    @Override
    public void onFailure(String message) {
        fragment.dismissProgressView();
        fragment.showTip(message);
    }
}
