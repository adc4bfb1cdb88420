/*
 * Empties a directory off the UI thread while the drawer shows its progress view, then hides the
 * progress view and shows a cleared tip; the path comes in as the first execute argument from
 * startCacheClear.
 */
package cn.com.milalix.prpen.ui.drawer;

import android.os.AsyncTask;

import cn.com.milalix.prpen.distribute.FileUtil;

class CacheClearTask extends AsyncTask<String, Void, Boolean> {
    final LeftDrawerFragment drawer;

    CacheClearTask(LeftDrawerFragment drawer) {
        this.drawer = drawer;
    }

    @Override
    protected void onPreExecute() {
        drawer.showProgressView();
    }

    @Override
    protected Boolean doInBackground(String... params) {
        return FileUtil.clearDirectory(params[0]);
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        drawer.dismissProgressView();
        drawer.showTip("缓存已清理~");
    }
}
