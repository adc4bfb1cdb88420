/*
 * Shows the message notices of the signed-in user as a vertical timeline. onRefresh fetches the
 * notices through TerminalManager with a listener created once per fragment, and messages backs
 * the count and every row. Each position gets its own view type, which stores the position and the
 * message type; getViewHolder decodes it to choose the date or message layout and the first line
 * type. setViewHolder sets the line type again and picks the marker on every bind.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.milalix.prpen.account.UserSession;
import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.beans.MessageInfo;
import cn.com.milalix.prpen.beans.TimeLineMessage;
import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.http.biz.TerminalManager;
import cn.com.milalix.prpen.distribute.DrawableUtil;
import cn.com.yudian.readcloud.R;

import com.github.vipulasri.timelineview.TimelineView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class MessageRecordFragment extends RecyclerFragment{

    static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    static final DateFormat timeFormat = new SimpleDateFormat("HH:mm");

    private TerminalInfo terminal;
    List<TimeLineMessage> messages = new ArrayList<>();
    /**
     * A single MessageNoticeCallback, built at construction with this fragment, is reused by every
     * refresh.
     */
    ResponseListener<List<MessageInfo>> messageListener = new MessageNoticeCallback(this);

    /**
     * Derived from the row position and the current row count, so a row's line ends depend on its
     * place in the whole list.
     */
    public int getLineType(int position) {
        return TimelineView.getTimeLineViewType(position, getCount());
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    // view type is the position (1-based) followed by the message type digit
    @Override
    public int getItemViewType(int position) {
       // Joins the 1-based position and the type digits as text, so position 2 with type 6 gives
       // "36", that is 36. Decoding in getViewHolder works only while the type is one digit, and
       // because every position gets a distinct type, holders are never shared between positions.
       return Integer.parseInt(""+(position+1)+messages.get(position).getType());
    }

    @Override
    protected int[] getMargins() {
        int verticalMargin = (int) getActivity().getResources().getDimension(R.dimen.content_padding_m);
        int horizontalMargin = (int) getActivity().getResources().getDimension(R.dimen.content_padding);
        return new int[]{horizontalMargin,verticalMargin,horizontalMargin,0};
    }

    @Override
    public ItemViewHolder getViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        // Undoes the encoding: 36 % 10 gives type 6 and 36 / 10 - 1 gives position 2. Type 6
        // selects the date layout and any other type selects the message layout.
        int type = viewType % 10;
        int position = viewType/10 - 1;
        View view = (type == 6) ? layoutInflater.inflate(R.layout.item_timeline_for_date,parent,false):layoutInflater.inflate(R.layout.item_timeline_for_msg,parent,false);
        return new MessageRecordFragment$TimeLineViewHolder(view,getLineType(position));
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            terminal = bundle.getParcelable("terminal_info");
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setBackground(R.drawable.bg_terminal_detail);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Needs a signed-in session with user info, because the user id is read from it directly.
        long userId = UserSession.getInstance().getUserInfo().getId();
        TerminalManager.fetchMessageNotice(messageListener,userId);
    }

    @Override
    public void setViewHolder(ItemViewHolder holder, int position) {
        TimeLineMessage entry = messages.get(position);
        if(entry != null){
            MessageRecordFragment$TimeLineViewHolder viewHolder = (MessageRecordFragment$TimeLineViewHolder) holder;
            viewHolder.mDate.setText(entry.getDate());
            viewHolder.mMessage.setText(entry.getMessage());
            // The line type follows the current count, as a refresh may add rows after this one.
            viewHolder.setLineType(getLineType(position));
            // Type 6 is the date row, which gets the date marker and matches the layout chosen in
            // getViewHolder.
            if (entry.getType() == 6){
                viewHolder.mTimelineView.setMarker(DrawableUtil.getDrawableCompat(getActivity(),R.drawable.ic_marker_for_date));
            }else {
                viewHolder.mTimelineView.setMarker(DrawableUtil.getDrawableCompat(getActivity(),R.drawable.ic_marker_for_msg));
            }
        }
    }
}
