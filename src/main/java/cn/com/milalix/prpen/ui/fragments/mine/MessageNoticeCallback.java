/*
 * Turns a flat message list from the server into timeline rows for the message-record fragment.
 * The rows replace the fragment's list, then the list is redrawn and loading is marked complete
 * with nothing left to page. A failure keeps the old rows and only ends the loading state.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import cn.com.milalix.prpen.beans.MessageInfo;
import cn.com.milalix.prpen.beans.TimeLineMessage;
import cn.com.milalix.prpen.http.ResponseListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Builds the timeline: a date row (type 6) before the messages of each day, each message with its
 * time of day (type 0).
 */
class MessageNoticeCallback extends ResponseListener<List<MessageInfo>> {

    /**
     * Parses each message's createTime; the day and time-of-day strings come from the fragment's
     * own formats.
     */
    static final DateFormat createTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    final MessageRecordFragment fragment;

    MessageNoticeCallback(MessageRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onSuccess(List<MessageInfo> data, String message) {
        List<TimeLineMessage> rows = new ArrayList<>();
        String lastDate = null;
        if (data != null) {
            for (MessageInfo info : data) {
                Date time;
                try {
                    time = createTimeFormat.parse(info.getCreateTime());
                } catch (Exception e) {
                    // A message whose time cannot be parsed is dropped and no row is added for it.
                    continue;
                }
                String date = MessageRecordFragment.dateFormat.format(time);
                // A date row is added only when the day differs from the previous kept message.
                // For days A, A, B the rows are: A header, message, message, B header, message
                // (five rows). If the same day appears again later, it gets a second header.
                if (!date.equals(lastDate)) {
                    rows.add(new TimeLineMessage(date, "", 6));
                    lastDate = date;
                }
                rows.add(new TimeLineMessage(MessageRecordFragment.timeFormat.format(time), info.getContent(), 0));
            }
        }
        // The whole result replaces the list and hasLoadedAll is set, since everything arrives in
        // one response.
        fragment.messages = rows;
        fragment.notifyDataSetChanged();
        fragment.setComplete();
        fragment.setHasLoadedAll(true);
    }

    @Override public void onFailure(String message) {
        fragment.setComplete();
        fragment.showTip(message);
    }
}
