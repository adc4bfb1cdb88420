package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.yudian.readcloud.R;

/**
 * Responsible for catching the pause play api response result
 */
class PausePlayResponseListener extends ResponseListener{

    final MineFragment fragment;

    PausePlayResponseListener(MineFragment fragment) {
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
        // The progress view is dismissed on both outcomes, so it never stays up after a reply.
        fragment.dismissProgressView();
        fragment.showTip(errorMsg);
    }

    /**
     * Indicate that the api request is success
     * display progress gone and set the play button
     * icon to ic_play_ctl_goon
     *
     * @param result unused
     * @param msg unused
     */
    @Override
    public void onSuccess(Object result, String msg) {
        fragment.dismissProgressView();
        // The play button can be null when the reply arrives; the icon update is then skipped, but
        // UI message 1 is still sent.
        if (fragment.playButton != null){
            fragment.playButton.setImageDrawable(fragment.getResources().getDrawable(R.drawable
                    .ic_play_ctl_goon));
        }
        fragment.sendUiMessage(1);
    }

}
