/*
 * Lists the download tasks of one terminal and lets the user cancel a pending task or move it to
 * the front. The terminal comes from the fragment arguments in initData; the first load and each
 * refresh request the resource list through DownloadManager with a ResourceListCallback, and
 * setViewHolder draws each row from downloadList by status. Between onStart and onStop a Timer
 * runs ProgressPollTask, and checkDownloadProgress asks DownloadManager for the progress of a
 * single task. Cancel and download-first both build a TerminalResourceInfo, show the progress view
 * and hand the returned request to setRequest with key 1.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.beans.DownloadInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;
import cn.com.milalix.prpen.http.biz.DownloadManager;
import cn.com.milalix.prpen.distribute.CommonUtil;
import cn.com.milalix.prpen.distribute.Dimens;
import cn.com.yudian.readcloud.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class DownloadTaskFragment extends RecyclerFragment{

    /**
     * Gives at most two decimals and drops trailing zeros, so 1.5 prints as "1.5" and 3.0 as "3".
     */
    public static final DecimalFormat sizeFormat = new DecimalFormat("#.##");

    TerminalInfo terminal;
    /**
     * volatile makes a newly assigned list reference visible to other threads; getCount,
     * setViewHolder and checkDownloadProgress all read this field.
     */
    volatile List<DownloadInfo> downloadList = new ArrayList<>();
    /**
     * Read only by setFooterViewHolder, where a value below 1 switches to the empty-list footer.
     */
    int itemCount = 0;
    /**
     * Stays -1 unless initData finds a terminal in the arguments; checkDownloadProgress sends
     * whatever value it holds.
     */
    long terminalId = -1;
    Handler handler;
    private Timer refreshTimer = null;

    public DownloadTaskFragment() {
        // Created in the constructor, so the field is set before any lifecycle callback runs.
        handler = new ProgressPollHandler(this);
    }

    /**
     * Does nothing on an empty list. Otherwise it queries progress for one task only: the first
     * with status 6, or else the first entry. For example, statuses [0, 6, 6] pick index 1 and [0,
     * 1] pick index 0.
     */
    final void checkDownloadProgress() {
        if (downloadList.size() > 0) {
            Log.d("DownloadTaskFragment", "check the download progress");
            // prefer the item that is currently downloading, else the first one
            DownloadInfo info = downloadList.get(0);
            for (int i = 0; i < downloadList.size(); i++) {
                DownloadInfo item = downloadList.get(i);
                if (item.getStatus() == 6) {
                    info = item;
                    break;
                }
            }
            DownloadManager.fetchDownloadProgress(
                    new ProgressCallback(this),
                    terminalId,
                    info.getResourceId(),
                    info.getType(),
                    info.getOid());
        }
    }

    /**
     * Requires terminal to be set by initData. The offset is ignored and the request always passes
     * the same filter and paging values; isFirst and isRefresh only reach the callback.
     */
    private void loadDownloadList(int offset, boolean isFirst, boolean isRefresh) {
        DownloadManager.fetchDownloadResourceList(
                new ResourceListCallback(this, isRefresh, isFirst),
                terminal.getId(),
                "",
                0,
                1);
    }

    /**
     * The constructor takes terminalId first, which is not the order of this method's parameters.
     * The progress view is shown before the request is sent, and CancelDownloadCallback gets the
     * row's info.
     */
    final void cancelDownload(long resourceId, long terminalId, long oid, int resourceType, final DownloadTaskFragment$DownloadViewHolder holder, final DownloadInfo info) {
        TerminalResourceInfo res = new TerminalResourceInfo(
                terminalId,
                resourceId,
                resourceType,
                oid);

        showProgressView();
        setRequest(1, DownloadManager.cancelDownloadToTerminal(new CancelDownloadCallback(this,info),res));
    }

    /**
     * Sends the same resource description as cancelDownload, but the callback is not given the
     * row's info.
     */
    final void downloadFirst(long resourceId, long terminalId, long oid, int resourceType, final DownloadTaskFragment$DownloadViewHolder holder, final DownloadInfo info){
        TerminalResourceInfo res = new TerminalResourceInfo(
                terminalId,
                resourceId,
                resourceType,
                oid);

        showProgressView();
        setRequest(1, DownloadManager.firstDownloadToTerminal(new FirstDownloadCallback(this),res));
    }


    @Override
    public int getCount() {
        return downloadList.size();
    }

    @Override
    protected int[] getMargins() {
        // Returns horizontal, vertical, horizontal, 0 in that order.
        int verticalMargin = (int) getActivity().getResources().getDimension(R.dimen.content_padding_m);
        int horizontalMargin = (int) getActivity().getResources().getDimension(R.dimen.content_padding);
        return new int[]{horizontalMargin,verticalMargin,horizontalMargin,0};
    }

    @Override
    public ItemViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false takes layout parameters from the RecyclerView without
        // attaching the view, and the adapter attaches it later.
        View view = getActivity().getLayoutInflater().inflate(R.layout.item_download, parent, false);
        return new DownloadTaskFragment$DownloadViewHolder(view);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The terminal is read under the key "terminal_info"; if it is absent, terminal stays
            // null and terminalId stays -1.
            terminal = bundle.getParcelable("terminal_info");
            if (terminal != null)
                terminalId = terminal.getId();
        }

    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setBackground(R.drawable.bg_terminal_detail);
    }

    @Override
    protected void onFirstLoadData() {
        super.onFirstLoadData();
        loadDownloadList(0,true,false);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadDownloadList(0,false,true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cancels any timer still alive before creating one, so a single poll timer runs. A
        // cancelled java.util.Timer cannot be reused, which is why a new one is created on every
        // start.
        if(refreshTimer != null){
            refreshTimer.cancel();
            refreshTimer = null;
        }
        refreshTimer = new Timer();
        // The first run comes after 2000 ms and repeats every 5000 ms on the Timer's own
        // background thread.
        refreshTimer.schedule(new ProgressPollTask(this), 2000, 5000);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Depends on onStart having created the timer.
        refreshTimer.cancel();
        refreshTimer = null;
    }

    @Override
    public void setFooterViewHolder(RecyclerView.Adapter holder, ItemViewHolder viewHolder) {
        // With no items, the footer shows the no-tasks text only after getHasLoadedAll reports
        // that everything has loaded; until then it stays blank.
        if (itemCount < 1) {
            ItemFooterViewHolder footer = (ItemFooterViewHolder) viewHolder;
            footer.footer.setText(getHasLoadedAll()?"暂无下载任务":"" );
        }else {
            super.setFooterViewHolder(holder,viewHolder);
        }
    }

    @Override
    public void setViewHolder(ItemViewHolder holder, int position) {
        DownloadInfo entry = downloadList.get(position);
        if(entry != null){
            final DownloadTaskFragment$DownloadViewHolder viewHolder = (DownloadTaskFragment$DownloadViewHolder) holder;
            viewHolder.thumbnail.loadImage(entry.getThumbnail(), Dimens.defaultHeight,Dimens.defaultHeight);
            // Treats size as bytes. 524288 gives 512.0, shown as "512KB"; the int cast truncates,
            // so 1500 bytes shows as "1KB". At 1024 KB or more the value switches to MB, so
            // 1572864 bytes gives 1536 KB, shown as "1.5MB".
            double s = entry.getSize()/1024.0;
            String size;
            if(s < 1024){
                size = (int) s +"KB";
            }else{
                size = sizeFormat.format(s/1024) + "MB";
            }

            // The name gets a 16 dp span and the " (size)" part a 12 dp span; the spans are split
            // at the length of the name.
            SpannableString ss = new SpannableString( entry.getName() + " (" + size + ")");
            ss.setSpan(new AbsoluteSizeSpan(CommonUtil.dipToPx(getActivity(),16)), 0, entry.getName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(CommonUtil.dipToPx(getActivity(),12)), entry.getName().length(), ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.tvName.setText(ss);


            // Recycled holders keep their previous state, so every control is reset first. A
            // status other than 0, 1 or 6 keeps these defaults: an enabled download image with no
            // drawable and empty status text.
            viewHolder.tvCancel.setVisibility(View.GONE);
            viewHolder.tvFirst.setVisibility(View.GONE);
            viewHolder.ivDownload.setVisibility(View.VISIBLE);
            viewHolder.ivDownload.setImageDrawable(null);
            viewHolder.ivDownload.setEnabled(true);
            viewHolder.status.setTextColor(getResources().getColor(R.color.white));
            viewHolder.status.setText("");
            switch (entry.getStatus()){
                // Pending: both buttons are shown with fresh listeners for this entry, and the
                // grey download image is disabled.
                case 0:
                    viewHolder.tvCancel.setVisibility(View.VISIBLE);
                    viewHolder.tvFirst.setVisibility(View.VISIBLE);
                    viewHolder.ivDownload.setVisibility(View.VISIBLE);
                    viewHolder.ivDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_button_bg_gray));
                    viewHolder.ivDownload.setEnabled(false);
                    viewHolder.status.setText("待下载");
                    viewHolder.tvCancel.setOnClickListener(new CancelClickListener(this,entry,viewHolder));
                    viewHolder.tvFirst.setOnClickListener(new FirstDownloadClickListener(this,entry,viewHolder));
                    break;
                // Finished: only the green status text remains.
                case 1:
                    viewHolder.ivDownload.setVisibility(View.GONE);
                    viewHolder.status.setTextColor(getResources().getColor(R.color.green));
                    viewHolder.status.setText("已下载");
                    break;
                // Downloading: tvFirst is INVISIBLE rather than GONE, so it keeps its space in the
                // row while only cancel can be used.
                case 6:
                    viewHolder.tvCancel.setVisibility(View.VISIBLE);
                    viewHolder.tvCancel.setOnClickListener(new CancelClickListener(this,entry,viewHolder));
                    viewHolder.tvFirst.setVisibility(View.INVISIBLE);
                    viewHolder.ivDownload.setVisibility(View.GONE);
                    viewHolder.status.setTextColor(getResources().getColor(R.color.green));
                    // Multiplies in long before dividing so that small ratios are not lost, so 750
                    // of 1000 bytes gives 75. The result is capped at 100; a size not yet known
                    // shows 0.
                    int progress = entry.getSize() > 0 ? (int)(entry.getDownloadedSize() * 100L / entry.getSize()) : 0;
                    if (progress > 100){
                        progress =  100;
                    }
                    viewHolder.status.setText(progress + "%");
                    break;
            }
        }
    }
}
