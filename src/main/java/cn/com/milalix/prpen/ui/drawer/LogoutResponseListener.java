/*
 * Handles the logout reply by running the same teardown on success and on failure.
 */
package cn.com.milalix.prpen.ui.drawer;

import cn.com.milalix.prpen.account.UserSession;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.ui.activitys.login.LoginActivity;

/** Whatever the server says, the local session ends and the login screen opens. */
class LogoutResponseListener extends ResponseListener {
    final LeftDrawerFragment drawer;

    LogoutResponseListener(LeftDrawerFragment drawer) {
        this.drawer = drawer;
    }

    @Override
    public void onSuccess(Object data, String message) {
        endSession();
    }

    @Override
    public void onFailure(String message) {
        endSession();
    }

    private void endSession() {
        drawer.dismissProgressView();
        // The in-memory session ends first, then the stored session is cleared, and only then does
        // the login screen open.
        UserSession.getInstance().logout();
        UserSession.getInstance().clearSession(drawer.getActivity());
        LoginActivity.start(drawer.getActivity());
    }
}
