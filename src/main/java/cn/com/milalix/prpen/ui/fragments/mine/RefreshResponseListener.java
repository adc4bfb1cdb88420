package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.http.ResponseListener;

/**
 * Responsible for catching the refresh api response result
 */
class RefreshResponseListener extends ResponseListener {

    final MineFragment fragment;

    RefreshResponseListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Indicate that the api request is fail
     * display progress gone and display the result
     *
     * @param errorMsg fail tip
     */
    @Override
    public void onFailure(String errorMsg) {
        // On failure only the tip is shown and no UI message is sent, so the displayed data stays
        // as it was.
        fragment.dismissProgressView();
        fragment.showTip(errorMsg);
    }

    /**
     * Indicate that the api request is success
     * display progress gone and send ui message 1
     *
     * @param result unused
     * @param msg unused
     */
    @Override
    public void onSuccess(Object result, String msg) {
        fragment.dismissProgressView();
        // Sends the same UI message 1 that the play, pause and pattern replies send.
        fragment.sendUiMessage(1);
    }

}
