package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.yudian.readcloud.R;

import com.github.vipulasri.timelineview.TimelineView;

class MessageRecordFragment$TimeLineViewHolder extends RecyclerFragment.ItemViewHolder {
    @Bind(R.id.tv_timeline_time)
    TextView mDate;
    @Bind(R.id.tv_bubble_message)
    TextView mMessage;
    @Bind(R.id.tv_time_marker)
    TimelineView mTimelineView;

    /**
     * Here lineType is the line type from getLineType, not a row index. Each bind sets the
     * line again.
     */
    public MessageRecordFragment$TimeLineViewHolder(View itemView,int lineType) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        setLineType(lineType);
    }

    public void setLineType(int lineType) {
        mTimelineView.initLine(lineType);
    }
}
