/*
 * Fragment for the user's own pens: it shows a swappable header over a tabbed list of read
 * resources, play resources and the playlist, plus a playback footer on the playlist tab. The
 * header is either a login prompt, a no-pen prompt or the current pen's name, capacity and WIFI
 * state. Data comes from TerminalManager and DownloadManager requests, each given a listener
 * object constructed with this fragment. The current pen is read from PrpenApplication's
 * terminalManager, and a terminal id of -1 means no pen is chosen. skipNextReload is a one-shot
 * flag shared by the refresh paths and consumed by refreshHeader. A Timer created in onStart and
 * cancelled in onStop runs RefreshTimerTask repeatedly.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.view.menu.MenuPopupHelper;
import android.support.v7.widget.PopupMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.milalix.prpen.PrpenApplication;
import cn.com.milalix.prpen.account.AppState;
import cn.com.milalix.prpen.account.UserSession;
import cn.com.milalix.prpen.listener.LoginClickListener;
import cn.com.milalix.prpen.base.BaseActivity;
import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.DownloadInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;
import cn.com.milalix.prpen.distribute.Dimens;
import cn.com.milalix.prpen.distribute.LogUtil;
import cn.com.milalix.prpen.http.BusinessConstants;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.http.biz.DownloadManager;
import cn.com.milalix.prpen.http.biz.TerminalManager;
import cn.com.milalix.prpen.service.push.PushManager;
import cn.com.milalix.prpen.service.push.PushMessageListener;
import cn.com.milalix.prpen.ui.activitys.ContainerActivity;
import cn.com.milalix.prpen.ui.activitys.SearchActivity;
import cn.com.milalix.prpen.ui.fragments.TabRecyclerFragment;
import cn.com.milalix.prpen.widget.KwaiImageView;
import cn.com.yudian.readcloud.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

/**
 * 我的点读笔
 */
public class MineFragment extends TabRecyclerFragment<TerminalResourceInfo> {
    /**
     * Repeat period of the refresh timer after its first run; TimeUnit turns 5 seconds into 5000
     * ms.
     */
    private static final long REFRESH_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(5);

    /**
     * These info views belong to the current pen header and stay null until createTerminalHeader
     * first runs, which is why refreshHeader checks each of them.
     */
    private TextView terminalNameView;
    private TextView terminalCapView;
    private TextView terminalWifiView;
    private TextView bubbleDeleteView;

    TextView downloadCountView;
    private TextView playResourceNameView;// 当前播放
    // button
    private ImageView prevButton;
    private ImageView nextButton;
    ImageView playButton;
    ImageView patternButton;
    /**
     * Built on the first long press and reused for every later one.
     */
    PopupWindow longClickMenu;

    /**
     * One-shot flag: while true, the next refreshHeader call skips reloadFirstData. refreshHeader
     * and the no-pen branch of refreshTerminalData always reset it to false.
     */
    boolean skipNextReload;

    /**
     * Swappable headers are appended after this container's existing children. removeExtraHeader
     * drops the child at index 1 before each add, so with one built-in child the count stays at
     * two.
     */
    private ViewGroup headerContainer;
    /**
     * Resource whose name, status and model the footer shows. The pause, resume, previous and next
     * commands dereference it, so it must be non-null before any of them runs.
     */
    TerminalResourceInfo currentResource;
    /**
     * 下载资源列表回调
     */
    ResponseListener<ArrayContent<DownloadInfo>> downloadListener = new DownloadListListener(this);

    /**
     * Created in onStart and cancelled and cleared in onStop, so it is null while the fragment is
     * stopped.
     */
    private Timer refreshTimer = null;
    /**
     * 是否是在播放列表
     */
    private boolean playlistMode = true;

    /**
     * Handler built with the no-argument constructor, so it is bound to the looper of the thread
     * that constructs the fragment; sendUiMessage feeds it.
     */
    private Handler uiHandler = new UiHandler(this);

    ResponseListener<TerminalResourceInfo> resourceListener = new ResourceInfoListener(this);
    /**
     * 推送消息
     */
    private PushMessageListener pushListener = new PushListener(this);

    /**
     * Index into currentItems that deletePlaylistItem and deleteResource act on. Both do nothing
     * when it is not below the list size.
     */
    int selectedIndex;
    private View.OnClickListener deleteClickListener = new DeleteClickListener(this);
    private View.OnLongClickListener itemLongClickListener = new ItemLongClickListener(
            this);

    private boolean pendingFlag = false;
    /**
     * WIFI状态标记 100：无状态  0:未连接
     */
    private int wifiState = 100;

    ResponseListener<TerminalInfo> terminalInfoListener = new TerminalInfoListener(this);

    ResponseListener<List<TerminalInfo>> terminalListListener = new TerminalListListener(this);

    LoginClickListener headerClickListener = new HeaderClickCallback(this);

    int getCurrentTabId() {
        return getSelectedTabId();
    }

    /** The pen chooser is a BaseActivity list dialog, which closes itself after a pick. */
    void dismissTerminalPopup() {
    }

    /**
     * Tab order is read resources (1), play resources (2), then playlist (1024), matching the
     * labels the title updaters set.
     */
    @Override
    public int[] getDefaultTabIds() {
        return new int[]{1, 2, 1024};
    }

    /**
     * Uses content_padding for the first and third entries, content_padding_m for the second and 0
     * for the last. getDimension returns pixels as a float, which the int cast truncates.
     */
    @Override
    protected int[] getMargins() {
        int m = (int) getActivity().getResources().getDimension(R.dimen.content_padding_m);
        int l = (int) getActivity().getResources().getDimension(R.dimen.content_padding);
        return new int[]{
                l,
                m,
                l,
                0
        };
    }

    /**
     * Every row uses the same holder type whatever viewType is. The layout is inflated with
     * attachToRoot false, so the parent only supplies layout params.
     */
    @Override
    public RecyclerFragment.ItemViewHolder getViewHolder(
            ViewGroup parent,
            int viewType) {
        return new MineFragment$SourceViewHolder(getActivity().getLayoutInflater().inflate(R.layout.item_my_pen_source_new, parent, false));
    }

    /**
     * The pen list is requested only for a logged-in user; otherwise no request is sent from here.
     */
    @Override
    public void initData() {
        super.initData();
        if (UserSession.getInstance().isLoggedIn()) {
            refreshTerminalList();
        }
    }

    /**
     * Inflates fragment_my_pen without attaching it and wires the three header buttons to the
     * shared headerClickListener. It then picks the no-pen or login header from the session state
     * and hands the view to addHeaderView.
     */
    @Override
    public void initView(View parent) {
        super.initView(parent);

        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.fragment_my_pen, getHeaderContainer(), false);
        headerContainer = (ViewGroup) view.findViewById(R.id.mine_header_container);
        // 点击头部事件
        headerContainer.findViewById(R.id.header_menu).setOnClickListener(headerClickListener);
        headerContainer.findViewById(R.id.header_search).setOnClickListener(headerClickListener);
        headerContainer.findViewById(R.id.header_download).setOnClickListener(headerClickListener);
        downloadCountView = (TextView) headerContainer.findViewById(R.id.header_download_count);

        // headerContainer is already assigned at this point, so the null checks in both header
        // methods pass.
        if (UserSession.getInstance().isLoggedIn()) {
            showNoTerminalHeader();
        } else {
            showLoginHeader();
        }
        addHeaderView(view);
    }

    // 打开当前点读笔的搜索页
    final void openSearch() {
        // Search needs a chosen pen because its id goes into the bundle; without one, only a tip
        // is shown.
        if (PrpenApplication.getInstance().terminalManager.getCurrentTerminal() != null) {
            Bundle bundle = new Bundle();
            bundle.putLong("terminal_id", PrpenApplication.getInstance().terminalManager.getCurrentTerminal().getId());
            SearchActivity.start(getActivity(), 4, bundle);
        } else {
            showTip("请切换到您要搜索的点读笔");
        }
    }

    final void openMessageRecord() {
        if (PrpenApplication.getInstance().terminalManager != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("terminal_info", PrpenApplication.getInstance().terminalManager.getCurrentTerminal());
            ContainerActivity.start(getActivity(), "action_message_record", bundle);
        }
    }

    final void openDownloadTask() {
        if (PrpenApplication.getInstance().terminalManager.getCurrentTerminal() != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("terminal_info", PrpenApplication.getInstance().terminalManager.getCurrentTerminal());
            ContainerActivity.start(getActivity(), "action_download_task", bundle);
        }
    }

    final void openTerminalUsage() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("terminal_info", PrpenApplication.getInstance().terminalManager.getCurrentTerminal());
        ContainerActivity.start(getActivity(), "action_my_terminal_usage", bundle);
    }

    /**
     * The flag is set before the pen list request so that the next refreshHeader call skips
     * reloadFirstData while the detail screen opens.
     */
    final void openTerminalDetail() {
        skipNextReload = true;
        refreshTerminalList();
        Bundle bundle = new Bundle();
        bundle.putParcelable("terminal_info", PrpenApplication.getInstance().terminalManager.getCurrentTerminal());
        ContainerActivity.start(getActivity(), "action_terminal_detail", bundle);
    }

    final void refreshTerminalList() {
        TerminalManager.fetchTerminalList(terminalListListener);
    }

    /**
     * Requests pen info and the download list only when a pen is chosen; isTerminalReady returns
     * true on every call, so the id alone decides. With id -1 it instead clears skipNextReload,
     * hides progress and falls back to the no-pen header.
     */
    final void refreshTerminalData() {
        if (PrpenApplication.getInstance().terminalManager.getCurrentTerminalId() != -1 && isTerminalReady()) {
            TerminalManager.fetchTerminalInfo(terminalInfoListener, PrpenApplication.getInstance().terminalManager.getCurrentTerminalId());
            DownloadManager.fetchDownloadResourceList(downloadListener, PrpenApplication.getInstance().terminalManager.getCurrentTerminalId(), "", 99, 99);
        } else {
            skipNextReload = false;
            dismissProgressView();
            showNoTerminalHeader();
        }
    }

    private boolean isTerminalReady() {
        return true ;
    }

    /**
     * With no current pen, this only clears skipNextReload and leaves both header and list
     * untouched.
     */
    final void refreshHeader() {
        if (PrpenApplication.getInstance().terminalManager.getCurrentTerminal() == null) {
            skipNextReload = false;
            return;
        }
        // This must run before the setText calls, because it creates the new header and repoints
        // the three info view fields at its views.
        showTerminalHeader();

        if (terminalNameView != null) {
            terminalNameView.setText(PrpenApplication.getInstance().terminalManager
                    .getCurrentTerminal().getAlias());
        }
        if (terminalCapView != null) {
            terminalCapView.setText(buildCapacityText());
        }

        if (terminalWifiView != null) {
            wifiState = PrpenApplication.getInstance().terminalManager
                    .getCurrentTerminal().getWifi();
            String wifiInfo = wifiState == 0 ? "未连接" : "已连接";
            terminalWifiView.setText("WIFI状态: " + wifiInfo);
        }

        // For example, after openTerminalDetail sets the flag, this reload is skipped once, and
        // the reset below restores normal reloading for the next call.
        if (!skipNextReload) {
            reloadFirstData();
        }
        skipNextReload = false;
    }

    /**
     * Returns "0B/0B" when no pen is chosen. Otherwise it formats current and total capacity, each
     * passed through toString with "0B" as the second argument.
     */
    private String buildCapacityText() {
        String text = "0B/0B";
        TerminalInfo info = PrpenApplication.getInstance().terminalManager
                .getCurrentTerminal();
        if (info != null) {
            String cap = toString(info.getCurrentCap(), "0B");
            String total = toString(info.getTotalCap(), "0B");
            text = String.format("容量:%s/%s", cap, total);
        }
        return text;
    }


    /**
     * 更新播放总数文字
     */
    final void updatePlaylistTitle() {
        // Counts the loaded playlist items kept for tab 1024 and treats a missing entry as 0. For
        // example, 7 loaded items give 播放列表(7).
        List<TerminalResourceInfo> data = contentByTab
                .get(1024);
        int total = data != null ? data.size() : 0;
        setTabText(1024, "播放列表(" + total + ")");
    }

    private void updatePlayResourceTitle() {
        // Takes its number from totalByTab rather than from the loaded items; the entry for tab 2
        // must exist here because intValue dereferences it.
        setTabText(2, "播放资源(" + totalByTab.get(2).intValue() + ")");
    }

    /**
     * 更新点读资源总数文字
     */
    private void updateReadResourceTitle() {
        setTabText(1, "点读资源(" + totalByTab.get(1).intValue() + ")");
    }

    @Override
    protected void fetchPage(
            int tabId,
            int page,
            ResponseListener<ArrayContent<TerminalResourceInfo>> listener) {
        // Unless a user is logged in and a pen is chosen (id other than -1), the listener is
        // passed to no request at all.
        if (UserSession.getInstance().isLoggedIn()) {
            long terminalId = PrpenApplication.getInstance().terminalManager.getCurrentTerminalId();
            if (terminalId != -1) {
                hideEmptyState();
                // The playlist tab is fetched whole and ignores page; every other tab fetches the
                // given page with a page size of 10.
                if (tabId == 1024) {
                    TerminalManager.fetchTerminalPlayList(listener, terminalId);
                } else {
                    TerminalManager.fetchTerminalResourceList(listener,
                            terminalId, tabId, page, 10);
                }

                // Every page fetch also refreshes the download list through downloadListener,
                // whichever tab asked.
                DownloadManager.fetchDownloadResourceList(downloadListener, terminalId, "", 99, 99);
            }
        }
    }

    @Override
    public void bindItemView(
            RecyclerFragment.ItemViewHolder vh,
            TerminalResourceInfo d,
            int position) {
        // A null item leaves the holder exactly as it was last bound.
        if (d != null) {
            MineFragment$SourceViewHolder svh = (MineFragment$SourceViewHolder) vh;
            svh.name.setText(d.getName());
            int state = d.getStatus();
            svh.state.setText(BusinessConstants.getDownloadState(state));
            // Status, download button and playing indicator start hidden on every bind, so a
            // holder bound before keeps none of the earlier item's state. The branches below then
            // re-show only what applies.
            svh.state.setVisibility(View.GONE);
            svh.button.setVisibility(View.GONE);
            svh.playing.setVisibility(View.GONE);
            // Tabs 1, 2 and 4 share the resource-list layout. Status 0 shows the gray button with
            // white status text, status 6 shows only green status text, and any other status keeps
            // both hidden.
            if (getCurrentTabId() == 1 || getCurrentTabId() == 2 || getCurrentTabId() == 4) {// 资源列表的下载状态UI

                if (state == 0) {
                    svh.button.setVisibility(View.VISIBLE);
                    svh.button.setImageDrawable(getResources()
                            .getDrawable(R.drawable.ic_button_bg_gray));
                    svh.state.setVisibility(View.VISIBLE);
                    svh.state.setTextColor(getResources().getColor(R.color.white));
                } else if (state == 6) {
                    svh.button.setVisibility(View.GONE);
                    svh.state.setVisibility(View.VISIBLE);
                    svh.state.setTextColor(getResources().getColor(R.color.green));
                }

                svh.first2Play.setVisibility(View.GONE);
                // The hundreds digit of the type picks the actions. Type 105 gives 1, so play and
                // add-to-list become INVISIBLE but keep their space. A 4xx type hides add-to-list
                // and the status. Any other type shows both play and add-to-list.
                if (d.getType() / 100 == 1) {
                    svh.play.setVisibility(View.INVISIBLE);
                    svh.add2List.setVisibility(View.INVISIBLE);
                } else {
                    if (d.getType() / 100 == 4) {
                        svh.add2List.setVisibility(View.GONE);
                        svh.state.setVisibility(View.GONE);
                    } else {
                        svh.play.setVisibility(View.VISIBLE);
                        svh.add2List.setVisibility(View.VISIBLE);
                    }
                }
            } else if (getCurrentTabId() == 1024) {
                // 如果是正在播放
                if (state == 1) {
                    // Status 1 shows the indicator and starts its AnimationDrawable; status 2
                    // shows it stopped; any other status hides it.
                    svh.playing.setVisibility(View.VISIBLE);
                    ((AnimationDrawable) svh.playing.getDrawable()).start();
                } else if (state == 2) {
                    svh.playing.setVisibility(View.VISIBLE);
                    ((AnimationDrawable) svh.playing.getDrawable()).stop();
                } else {
                    svh.playing.setVisibility(View.GONE);
                }
                // On the playlist tab every row offers play and play-first, but never add-to-list.
                svh.play.setVisibility(View.VISIBLE);
                svh.add2List.setVisibility(View.GONE);
                svh.first2Play.setVisibility(View.VISIBLE);
            }

            bindThumbnail(svh.thumb, d);

            // One listener per bind carries this row's item and serves the row click and all three
            // action views alike.
            ResourceItemClickListener l = new ResourceItemClickListener(
                    this,
                    d);
            svh.itemView.setOnClickListener(l);
            svh.add2List.setOnClickListener(l);
            svh.play.setOnClickListener(l);
            svh.first2Play.setOnClickListener(l);

            // 记录一下当前的索引
            svh.itemView.setTag(position);
            // A single long-click listener serves every row, so the position tag is what tells the
            // rows apart.
            svh.itemView.setOnLongClickListener(itemLongClickListener);
        }
    }

    @Override
    protected void onPageLoaded(
            ArrayContent<TerminalResourceInfo> content,
            int tab,
            boolean cached,
            boolean lastPage) {
        // After the base class stores the page, only the loaded tab's label is refreshed. A
        // playlist load also queues message 3 on uiHandler.
        super.onPageLoaded(content, tab, cached, lastPage);
        if (tab == 1024) {
            updatePlaylistTitle();
            sendUiMessage(3);
        } else if (tab == 1) {
            updateReadResourceTitle();
        } else if (tab == 2) {
            updatePlayResourceTitle();
        }

        // Only a fresh, non-cached last page of the shown tab triggers a terminal refresh (one per
        // round, not one per tab: each extra one would reload every tab again). skipNextReload is set
        // first so that refreshHeader, if reached, skips reloadFirstData for this round instead of
        // reloading the list again.
        if (!cached && lastPage && tab == getCurrentTabId()) {
            skipNextReload = true;
            refreshTerminalList();
        }
    }

    @Override
    protected void onTabSelected(int tabId) {
        super.onTabSelected(tabId);
        // The footer player belongs to the playlist tab: selecting it tries to show the footer,
        // and any other tab hides it.
        if (tabId == 1024) {
            updateFooterPlayer();
        } else {
            hideFooterPlayer();
        }
    }

    void showLongClickMenu(View v) {
        if (longClickMenu == null) {
            View view = LayoutInflater.from(getActivity())
                    .inflate(R.layout.dialog_long_click_menu, null);
            bubbleDeleteView = (TextView) view.findViewById(R.id.tv_bubble_delete);
            bubbleDeleteView.setOnClickListener(deleteClickListener);

            // Measure the view so that the width and height can be calculated
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            longClickMenu = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // 点击空白区域关闭PopupWindow
            longClickMenu.setOutsideTouchable(true);
            longClickMenu.setBackgroundDrawable(new BitmapDrawable());
        }

        // A menu that is already open is closed first, so it can be shown again at the newly
        // pressed view.
        if (longClickMenu.isShowing()) {
            longClickMenu.dismiss();
        }
        int popupHeight = longClickMenu.getContentView().getMeasuredHeight();
        int popupWidth = longClickMenu.getContentView().getMeasuredWidth();
        // Centres the popup horizontally over the pressed view and lifts it above: showAsDropDown
        // anchors at the view's bottom-left, so moving up by the view height plus the popup height
        // places it on top, 6 px lower. For example, a 300x80 view with a 100x40 popup gives
        // offsetX 100 and offsetY -114.
        int offsetX = (v.getWidth() - popupWidth) / 2;
        int offsetY = -v.getHeight() - popupHeight + 6;

        longClickMenu.showAsDropDown(v, offsetX, offsetY);
    }

    /**
     * The dialog comes from the host activity, so the fragment must be attached to a BaseActivity.
     */
    private void showTerminalChooser(String[] terminalNames) {
        ((BaseActivity) getActivity()).showDialog("选择笔",
                terminalNames, new TerminalSelectListener(this));
    }

    void showMoreMenu(
            Context context,
            View v) {
        PopupMenu popup = new PopupMenu(context, v);
        popup.inflate(R.menu.menu_pen_manager);
        popup.setOnMenuItemClickListener(new MineMenuItemListener(this));
        // 通过反射强制显示菜单图标
        try {
            Field field = popup.getClass().getDeclaredField("mPopup");
            field.setAccessible(true);
            MenuPopupHelper mHelper = (MenuPopupHelper) field.get(popup);
            mHelper.setForceShowIcon(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        popup.show();
    }

    void addToPlaylist(TerminalResourceInfo d) {
        // Shows progress and leaves the result to AddToPlaylistListener; playFirst follows the
        // same pattern with MoveCommandListener.
        showProgressView();
        TerminalManager.doAddToPlayList(new AddToPlaylistListener(this), d);
    }

    void playFirst(TerminalResourceInfo d) {
        showProgressView();
        TerminalManager.doTerminalFirstPlay(new MoveCommandListener(this), d);
    }

    /**
     * playlistMode records which path started playback. The playlist tab sends the playlist
     * command, while any other tab sends the direct control command; updateFooterPlayer does
     * nothing while the flag is false.
     */
    void playResource(TerminalResourceInfo info) {
        showProgressView();
        if (getCurrentTabId() == 1024) {
            playlistMode = true;
            TerminalManager.doPlaylistTerminalPlay(new PlayCommandListener(this), info);
        } else {
            playlistMode = false;
            TerminalManager.doControlTerminalPlay(new PlayCommandAckListener(this), info);
        }
    }

    /**
     * Rounding follows the type's hundreds digit: 3xx becomes a circle, 2xx gets corner radius 10
     * and anything else gets square corners, so type 215 gives 2. Each branch sets both the circle
     * and radius settings, because one image view may be bound to several items in turn.
     */
    private void bindThumbnail(KwaiImageView image, TerminalResourceInfo data) {
        image.setPlaceholderImage(R.drawable.ic_default_read);
        image.setImageUrl(data.getThumbnail(), Dimens.defaultSize, Dimens.defaultSize);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (data.getType() / 100 == 3) {
            image.setRoundAsCircle(true);
        } else if (data.getType() / 100 == 2){
            image.setRoundAsCircle(false);
            image.setCornersRadius(10);
        } else {
            image.setRoundAsCircle(false);
            image.setCornersRadius(0);
        }
    }

    /**
     * Names are built in getTerminalList order, so an index in the dialog matches the same index
     * in that list. An empty list shows a tip instead of an empty dialog.
     */
    public void chooseTerminal() {
        List<TerminalInfo> terminals = PrpenApplication.getInstance().terminalManager.getTerminalList();
        String[] terminalNames = new String[terminals.size()];
        int i = 0;
        for (TerminalInfo terminal : terminals) {
            terminalNames[i++] = terminal.getAlias();
        }
        if (terminalNames.length > 0) {
            showTerminalChooser(terminalNames);
        } else {
            showTip(getString(R.string.tip_no_terminal));
        }
    }

    final void pausePlayer() {
        showProgressView();
        // The four player controls send a command for the current pen and currentResource's id.
        // They differ only in the command string and the response listener, and previous and next
        // share RefreshResponseListener.
        TerminalManager.controlPlayer(new PausePlayResponseListener(this), PrpenApplication.getInstance().terminalManager.getCurrentTerminalId(), currentResource.getResourceId(), "pause");
    }

    final void resumePlayer() {
        showProgressView();
        TerminalManager.controlPlayer(new ResumePlayResponseListener(this), PrpenApplication.getInstance().terminalManager.getCurrentTerminalId(), currentResource.getResourceId(), "resume");
    }

    final void playPrevious() {
        showProgressView();
        TerminalManager.controlPlayer(new RefreshResponseListener(this), PrpenApplication.getInstance().terminalManager.getCurrentTerminalId(), currentResource.getResourceId(), "previous");
    }

    final void playNextResource() {
        showProgressView();
        TerminalManager.controlPlayer(new RefreshResponseListener(this), PrpenApplication.getInstance().terminalManager.getCurrentTerminalId(), currentResource.getResourceId(), "next");
    }

    /**
     * 修改播放模式
     *
     * @param pattern 播放模式
     */
    final void changePlayerPattern(int pattern) {
        // The chosen pattern is given both to the request and to its response listener.
        showProgressView();
        TerminalManager.changePlayerPattern(new PatternSwitchResponseListener(this, pattern),
                PrpenApplication.getInstance().terminalManager.getCurrentTerminalId(),
                pattern);
    }

    final void deletePlaylistItem() {
        // Removes the selected row from the pen's playlist; an index at or past the end sends
        // nothing.
        if (currentItems.size() > selectedIndex) {
            TerminalResourceInfo d = currentItems.get(selectedIndex);
            TerminalManager.deleteTerminalPlayList(new DeletePlaylistResponseListener(
                    this, d), d);
        }
    }

    final void deleteResource() {
        if (currentItems.size() > selectedIndex) {
            TerminalResourceInfo d = currentItems.get(selectedIndex);
            // The delete request takes a fresh one-item list built from the resource id, the
            // current pen id and the type, rather than the row object itself.
            List<TerminalResourceInfo> terminalResourceInfos = new ArrayList<>();
            terminalResourceInfos.add(new TerminalResourceInfo(d.getResourceId(),
                    PrpenApplication.getInstance().terminalManager.getCurrentTerminalId(),
                    d.getType()));
            TerminalManager.deleteTerminalResources(new ResourceDeleteListener(
                    this, d), terminalResourceInfos);
        }
    }

    final void hideFooterPlayer() {
        getFooterContainer().setVisibility(View.GONE);
    }

    /**
     * Shows and fills the footer only when playback came from the playlist, a current resource
     * exists and the playlist tab is selected. Otherwise it returns without changing visibility.
     */
    final void updateFooterPlayer() {
        if (!playlistMode) {
            return;
        }
        if (currentResource == null) {
            return;
        }
        if (getCurrentTabId() != 1024) {
            return;
        }

        // The footer layout is inflated and its views cached only while the footer has no
        // children, so later calls reuse the same views.
        if (getFooterChildViewCount() == 0) {
            View rootView = getActivity().getLayoutInflater().inflate(
                    R.layout.fragment_my_playlist, null);
            playResourceNameView = (TextView) rootView
                    .findViewById(R.id.tv_play_resource_name);
            prevButton = (ImageView) rootView.findViewById(R.id.iv_play_ctl_pre);
            nextButton = (ImageView) rootView.findViewById(R.id.iv_play_ctl_next);
            playButton = (ImageView) rootView.findViewById(R.id.iv_play_ctl);
            patternButton = (ImageView) rootView.findViewById(R.id.iv_play_ctl_pattern);
            addFooterView(rootView);
        }
        getFooterContainer().setVisibility(View.VISIBLE);

        playResourceNameView.setText(currentResource.getName());
        // 设置播放按钮状态
        if (currentResource.getStatus() == 1) {
            playButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_ctl_pause));
        } else {
            playButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_ctl_goon));
        }
        // 设置播放模式图标
        int modelRes = currentResource.getModel();
        // Model 0 and model 1 map to the first two pattern icons, and any other value shows the
        // third.
        if (modelRes == 0) {
            patternButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_ctl_pattern_1));
        } else if (modelRes == 1) {
            patternButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_ctl_pattern_2));
        } else {
            patternButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_ctl_pattern_3));
        }
        // Listeners are replaced on every call, and each new instance holds only this fragment.
        playButton.setOnClickListener(new PlayToggleClickListener(this));
        prevButton.setOnClickListener(new PlayPreviousClickListener(this));
        nextButton.setOnClickListener(new PlayNextClickListener(this));
        patternButton.setOnClickListener(new PatternClickListener(this));
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // The push listener is registered here and removed in onDestroyView, so pushes are handled
        // only while the view exists.
        PushManager.getInstance().addListener(pushListener);
        refreshHeader();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        PushManager.getInstance().removeListener(pushListener);
    }

    @Override
    protected void onInvisible() {
        LogUtil.debug(this, "onInvisible");
        super.onInvisible();
    }

    @Override
    protected void onVisible() {
        LogUtil.debug(this, "onVisible");
        super.onVisible();
    }

    @Override
    public void onScrolled(
            int dx,
            int dy) {
        super.onScrolled(dx, dy);
        // Scrolling moves the rows away from the popup's anchor, so an open long-click menu is
        // closed.
        if (longClickMenu != null && longClickMenu.isShowing()) {
            longClickMenu.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // When AppState.isSelected(3) holds, setReloadPending(false) is called and the fragment reloads
        // from the first tab.
        if (AppState.getInstance().isSelected(3)) {
            AppState.getInstance().setReloadPending(false);
            showProgressView();
            selectFirstTab();
            refreshTerminalList();
        }

        // Any earlier timer is cancelled before a new one is made, so only one schedule runs.
        // RefreshTimerTask first runs after 2 s and then every 5 s, on the Timer's own background
        // thread.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        refreshTimer = new Timer();
        refreshTimer.schedule(new RefreshTimerTask(this), 2 * 1000,
                REFRESH_INTERVAL_MILLIS);
    }

    @Override
    public void onStop() {
        // A cancelled Timer cannot accept new tasks, which is why onStart always creates a fresh
        // one.
        super.onStop();
        refreshTimer.cancel();
        refreshTimer = null;
    }

    // 显示登陆提示头部
    private void showLoginHeader() {
        // Login state: the terminal background, no tab bar, and the login header in the swappable
        // slot.
        if (headerContainer != null) {
            setBackground(R.drawable.bg_terminal_detail);
            hideTabBar();
            removeExtraHeader();
            headerContainer.addView(createLoginHeader(headerContainer));
        }
    }

    // 显示没有设备信息时的头部
    private void showNoTerminalHeader() {
        // No-pen state: clears the list data, swaps in the no-pen header and replaces the empty
        // view with the add-pen prompt. hideEmptyState later restores the background, the tab bar
        // and the empty view.
        if (headerContainer != null) {
            setBackground(R.color.transparent);
            hideTabBar();
            clear();
            removeExtraHeader();
            headerContainer.addView(createNoTerminalView());
            removeEmptyView();
            addEmptyView(createAddTerminalView());
        }
    }

    private View createLoginHeader(ViewGroup parent) {
        View view = getActivity().getLayoutInflater().inflate(
                R.layout.mine_header_no_login, parent, false);
        view.findViewById(R.id.mine_login).setOnClickListener(new LoginButtonClickListener(this));
        return view;
    }

    private View createAddTerminalView() {
        View view = getActivity().getLayoutInflater().inflate(
                R.layout.mine_header_add_terminal, getEmptyContainer(), false);
        view.findViewById(R.id.terminal_add).setOnClickListener(new AddTerminalClickListener(this));
        return view;
    }

    private View createNoTerminalView() {
        return getActivity().getLayoutInflater().inflate(
                R.layout.mine_header_no_terminal_info, getHeaderContainer(), false);
    }

    /**
     * Each call inflates a new header and repoints the three info view fields at it, so older
     * header views stop receiving updates.
     */
    private View createTerminalHeader(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_header_with_terminal_info, parent, false);
        view.findViewById(R.id.terminal_info).setOnClickListener(headerClickListener);
        terminalNameView = (TextView) view.findViewById(R.id.terminal_name);
        terminalCapView = (TextView) view.findViewById(R.id.terminal_cap);
        terminalWifiView = (TextView) view.findViewById(R.id.terminal_wifi);
        return view;
    }

    private void showTerminalHeader() {
        if (headerContainer != null) {
            removeExtraHeader();
            headerContainer.addView(createTerminalHeader(headerContainer));
        }
        hideEmptyState();
    }

    private void removeExtraHeader() {
        // Only index 1 is removed, which keeps the container's first child in place.
        if (headerContainer.getChildCount() > 1) {
            headerContainer.removeViewAt(1);
        }
    }

    /**
     * Queues the code on uiHandler instead of acting inline; the handler decides what each code
     * means.
     */
    final void sendUiMessage(int what) {
        Message msg = new Message();
        msg.what = what;
        uiHandler.sendMessage(msg);
    }

    private void hideEmptyState() {
        // Switches to the terminal background, shows the tab bar and removes the empty view,
        // undoing the setup done by showNoTerminalHeader.
        setBackground(R.drawable.bg_terminal_detail);
        showTabBar();
        removeEmptyView();
    }

}
