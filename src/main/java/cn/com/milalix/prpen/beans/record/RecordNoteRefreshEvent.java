package cn.com.milalix.prpen.beans.record;

/** EventBus event: the record notes of the page with this identity changed. */
public class RecordNoteRefreshEvent {
    public int mPageIdentify;

    public RecordNoteRefreshEvent(int pageIdentify) {
        this.mPageIdentify = pageIdentify;
    }
}
