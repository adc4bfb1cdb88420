package cn.com.milalix.prpen.ui.fragments.find;

import android.text.TextUtils;

import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.record.ResourceNote;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.http.biz.RecordManager;

/**
 * "音频库" page of the bind screen: library audio, picked and bound as on the "我的录音" page. A
 * keyword search shows its results as a detail level that back leaves for the whole library.
 */
public class RecordLibraryFragment extends MineRecordFragment {

    private boolean inDetail;

    @Override
    protected void fetch(ResponseListener<ArrayContent<ResourceNote>> listener, int offset) {
        if (TextUtils.isEmpty(keyword)) {
            RecordManager.fecthNoteResourceLib(listener, offset, 13);
        } else {
            RecordManager.fecthNoteResourceLibSearch(listener, keyword, offset, 13);
        }
    }

    @Override
    public void onSearch(String text) {
        inDetail = !TextUtils.isEmpty(text);
        super.onSearch(text);
    }

    public boolean isInDetail() {
        return inDetail;
    }

    public void setInDetail(boolean inDetail) {
        if (!inDetail) {
            onSearch("");
        }
        this.inDetail = inDetail;
    }
}
