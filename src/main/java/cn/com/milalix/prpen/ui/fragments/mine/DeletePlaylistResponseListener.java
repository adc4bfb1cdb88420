package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;
import cn.com.milalix.prpen.http.ResponseListener;

/**
 * Responsible for catching the delete api response result
 */
class DeletePlaylistResponseListener extends ResponseListener {

    final MineFragment fragment;
    final TerminalResourceInfo resourceInfo;

    DeletePlaylistResponseListener(MineFragment fragment, TerminalResourceInfo resourceInfo) {
        this.fragment = fragment;
        this.resourceInfo = resourceInfo;
    }

    /**
     * Indicate that the api request is fail
     * display the result and dismiss long click menu popWindow
     *
     * @param errorMsg fail tip
     */
    @Override
    public void onFailure(String errorMsg) {
        fragment.showTip(errorMsg);
        // The menu closes on both outcomes; on failure it closes after the tip is shown.
        fragment.longClickMenu.dismiss();
    }

    /**
     * Indicate that the api request is success
     * dismiss long click menu popWindow, remove the resource
     * from the playlist and, if removed, update resource
     * playlist title
     *
     * @param result unused
     * @param msg unused
     */
    @Override
    public void onSuccess(Object result, String msg) {
        fragment.longClickMenu.dismiss();
        // The tip and title update happen only when removeItem reports a removal;
        // otherwise success is silent.
        if (fragment.removeItem(resourceInfo)) {
            fragment.showTip("删除播放列表成功");
            fragment.updatePlaylistTitle();
        }
    }

}
