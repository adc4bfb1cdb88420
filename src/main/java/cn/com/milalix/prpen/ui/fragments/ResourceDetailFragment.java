/*
 * Shows one resource as a header plus tabs. The header has the thumbnail, name, age range and
 * favorite, praise and buy buttons. The tabs are introduction, comments, download rows for the
 * terminal, and related resources found by a name search. initData reads the arguments and starts
 * the resource-info request; when the answer arrives, the header is bound, the intro label set and
 * the related search rerun. fetchPage routes each tab id to its own source, and getCount,
 * getItemViewType and bindItemView must agree on which leading rows each tab reserves. Download
 * and cancel actions change a row's status at once and set downloading, which makes the refresh
 * timer and onPageLoaded skip the download tab until the request answers.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.milalix.prpen.PrpenApplication;
import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.CloudReadInfo;
import cn.com.milalix.prpen.beans.CommentInfo;
import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;
import cn.com.milalix.prpen.distribute.CommonUtil;
import cn.com.milalix.prpen.distribute.Dimens;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.http.biz.DownloadManager;
import cn.com.milalix.prpen.http.biz.ResourceManager;
import cn.com.milalix.prpen.http.biz.SearchManager;
import cn.com.milalix.prpen.http.biz.TerminalManager;
import cn.com.milalix.prpen.ui.activitys.AddCommentActivity;
import cn.com.milalix.prpen.ui.activitys.ContainerActivity;
import cn.com.milalix.prpen.widget.ExpandTextView;
import cn.com.milalix.prpen.widget.KwaiImageView;
import cn.com.yudian.readcloud.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ResourceDetailFragment extends TabRecyclerFragment<Object> {

    // refreshes the download progress rows, triggered by refreshTimer
    Handler refreshHandler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            // Reloads only on tab 512, and never while a download or cancel request is pending.
            if (getSelectedTabId() == 512 && !downloading) {
                loadPage(512, 0, false, true);
            }
        }

    };

    /**
     * Created in onStart and cancelled in onStop; onStart cancels any previous timer first, so at
     * most one runs.
     */
    private Timer refreshTimer = null;

    /**
     * Set by cancelDownload and downloadResource and cleared by their responses. While it is true,
     * the handler and onPageLoaded leave tab 512 alone, so an older load cannot replace the status
     * set locally.
     */
    boolean downloading = false;
    private boolean noThumbnail;
    private TextView bookNameView;
    private TextView suitAgeView;
    private KwaiImageView thumbnailView;
    private TextView favoriteView, supportView, buyView;
    private int fromWhere; // 0 opens the download tab first
    /**
     * terminalId comes from the application's terminal manager and detailId from the detail_id
     * argument; both go into the resource-info and download requests.
     */
    long terminalId, detailId;
    /**
     * Decides whether the download tab exists (see hasDownloadSection). For 115, the download rows
     * are loaded as a list instead of being built from the resource info.
     */
    int detailType;
    TerminalInfo terminalInfo;
    /**
     * Null until the first resource-info response arrives, so most methods check it before use.
     */
    ResourceInfo resourceInfo;

    ResponseListener<TerminalInfo> terminalInfoCallback = new ResponseListener<TerminalInfo>() {
        @Override
        public void onResponse(TerminalInfo content) {
            terminalInfo = content;
        }
    };

    /**
     * Calls loadTabIfNeeded for each id in tabIds, so every tab gets a chance to load on first
     * display, not only the selected one.
     */
    @Override
    public void onFirstLoadData() {
        for (int it : tabIds) {
            loadTabIfNeeded(it);
        }
    }

    /**
     * Missing arguments default to detail id 0, type 0, no_thumbnail false and from_where 1, so an
     * absent from_where starts on tab 128. The two requests answer later, so anything that runs
     * before then sees resourceInfo as null.
     */
    @Override
    public void initData() {
        super.initData();
        final Bundle args = getArguments();

        detailId = args.getLong("detail_id", 0L);
        detailType = args.getInt("detail_type", 0);
        noThumbnail = args.getBoolean("no_thumbnail", false);
        fromWhere = args.getInt("from_where", 1);

        terminalId = PrpenApplication.getInstance().terminalManager.getTerminalId();

        ResourceManager.fetchResourceInfo(resourceInfoRefreshCallback,
                detailId, terminalId);
        TerminalManager.fetchTerminalInfo(terminalInfoCallback, terminalId);

    }

    /**
     * Sets tab 256's label once resource info exists; it is called from the refresh callback.
     */
    final void showIntroTab() {
        if (resourceInfo != null) {
            setTabText(256, "简介");
        }
    }

    /**
     * The tab 4096 search needs the resource name, so it is rerun from page 0 after the resource
     * info arrives.
     */
    final void reloadRelated() {
        loadPage(4096, 0, false, true);

    }

    /**
     * Tab 128 holds exactly one item, the resource info itself, set directly instead of through a
     * fetch callback. With no info yet, the tab keeps what it had.
     */
    final void loadBriefSection() {
        if (resourceInfo != null) {
            List<Object> data = new ArrayList<>();
            data.add(resourceInfo);
            setTabItems(128, data);
        }
    }

    final void openCommentList() {
        if (resourceInfo != null) {
            Bundle args = new Bundle();
            args.putLong("resource_id", resourceInfo.getId());
            ContainerActivity.start(getActivity(), "action_list_comment", args);
        }

    }

    /**
     * Builds the single download row when tab 512 is not fed by a list request. The row copies the
     * name, ids, sizes, download count and status, and gets the terminal id and an empty document.
     * It then replaces tab 512's items and recounts the tab title.
     */
    final void prepareCloudRead() {
        if (resourceInfo != null) {
            List<Object> resources = new ArrayList<>();
            CloudReadInfo res = new CloudReadInfo();
            res.setAliasname(resourceInfo.getName());
            res.setTerminalId(terminalId);
            res.setResourceId(resourceInfo.getId());
            res.setDownloadedSize(resourceInfo.getDownloadedSize());
            res.setSize(resourceInfo.getSize());
            res.setDownloadCount(resourceInfo.getDownloadCount());
            res.setStatus(resourceInfo.getStatus());
            res.setDocument("");
            resources.add(res);
            this.setTabItems(512, resources);
            updateDownloadTitle();
        }
    }

    /**
     * Inflates the resource header without attaching it so addHeaderView can place it, caches its
     * views and wires the favorite and support clicks. The first tab is 512 only when the download
     * section exists and from_where is 0; every other case starts on 128.
     */
    @Override
    public void initView(View root) {
        super.initView(root);
        View header = LayoutInflater.from(root.getContext()).inflate(R.layout.item_detail_header_resource, getHeaderContainer(), false);
        addHeaderView(header);

        thumbnailView = (KwaiImageView) header.findViewById(R.id.iv_detail_thumbnail);
        bookNameView = (TextView) header.findViewById(R.id.tv_detail_book_name);
        suitAgeView = (TextView) header.findViewById(R.id.tv_detail_book_suit_age);
        favoriteView = (TextView) header.findViewById(R.id.tv_detail_favorite);
        supportView = (TextView) header.findViewById(R.id.tv_detail_support);
        buyView = (TextView) header.findViewById(R.id.tv_detail_buy);
        favoriteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFavoriteClick(v);
            }
        });

        supportView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSupportClick(v);
            }
        });
        // At this point the info may not have arrived, so the buy button stays hidden unless
        // resourceInfo is already set. resourceInfoCallback runs this check again.
        updateBuyButton();
        if (hasDownloadSection()) {
            if (fromWhere == 0) {
                selectTabById(512);
            } else {
                selectTabById(128);
            }
        } else {
            selectTabById(128);
        }
    }

    /**
     * No paging: each tab shows what its single fetch returns, and the comments tab links to the
     * full list through its footer.
     */
    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public boolean isLoginRequired() {
        return false;
    }

    /**
     * Runs again on every resource-info answer. Hiding the button also removes its listener.
     */
    void updateBuyButton() {
        // the buy button is only shown for a valid buy link
        if (resourceInfo != null && URLUtil.isValidUrl(resourceInfo.getBuyLink())) {
            buyView.setVisibility(View.VISIBLE);
            buyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBuyClick(v);
                }
            });
        } else {
            buyView.setVisibility(View.GONE);
            buyView.setOnClickListener(null);
        }
    }

    /**
     * Request code 1 is the one bindCommentHeader passes to AddCommentActivity. On a successful
     * return, the comments tab reloads and the resource info is fetched again, which refreshes the
     * counts and the rate shown in the header and comment header.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1: {
                    loadPage(256, 0, false, true);
                    ResourceManager.fetchResourceInfo(resourceInfoRefreshCallback,
                            detailId, terminalId);
                }
                break;
            }
        }
    }

    /**
     * Maps the types from getItemViewType to holders: 20 and the description header go to the
     * brief holder, 21 to comments, 22 to download rows, the header type to the comment header,
     * and 23 to the normal resource row. The empty-header type gets a view from
     * CommonUtil.createEmptyView, and an unmatched type such as -1 returns null.
     */
    @Override
    public RecyclerFragment.ItemViewHolder getViewHolder(ViewGroup parent, int viewType) {
        RecyclerFragment.ItemViewHolder viewHolder = null;
        if (viewType == 20 || viewType == ITEM_TYPE_DESC_HEADER) {
            viewHolder = new ResourceDetailFragment$BriefViewHolder(getActivity().getLayoutInflater().inflate(R.layout.item_detail_resource_desc, parent, false));
        } else if (viewType == 21) {
            viewHolder = new ResourceDetailFragment$CommentViewHolder(getActivity().getLayoutInflater().inflate(R.layout.item_detail_comment, parent, false));
        } else if (viewType == 22) {
            viewHolder = new ResourceDetailFragment$DownloadViewHolder(getActivity().getLayoutInflater().inflate(R.layout.item_detail_resource_download, parent, false));
        } else if (viewType == ITEM_TYPE_HEADER) {
            viewHolder = new ResourceDetailFragment$CommentHeaderViewHolder(getActivity().getLayoutInflater().inflate(R.layout.item_detail_resource_comment, parent, false));
        } else if (viewType == ITEM_TYPE_EMPTY_HEADER) {
            String emptyBrief = "暂无资源";
            // Tab 4096 gets its own empty message; any other tab uses the general one.
            if (selectedTabId == 4096) {
                emptyBrief = "暂无相关资源";
            }
            View emptyView = CommonUtil.createEmptyView(parent.getContext(), emptyBrief);
            viewHolder = new RecyclerFragment.ItemViewHolder(emptyView) {
            };
        } else if (viewType == 23) {
            LayoutInflater inflater = getActivity().getLayoutInflater();
            viewHolder = new CategoryDetailFragment$ItemNormalViewHolder(inflater.inflate(R.layout.item_read_source_normal, parent, false));
        }
        return viewHolder;
    }

    @Override
    public RecyclerFragment.ItemViewHolder getFooterViewHolder(ViewGroup parent) {
        return new ResourceDetailFragment$FooterViewHolder(getActivity().getLayoutInflater().inflate(R.layout.item_detail_footer, parent, false));
    }

    /**
     * Only the second of the four entries is non-zero: the content_padding dimension, truncated to
     * whole pixels.
     */
    @Override
    protected int[] getMargins() {
        return new int[]{0, (int) getActivity().getResources().getDimension(R.dimen.content_padding), 0, 0};
    }

    /**
     * Tab 128 makes every row type 20. Tab 256 puts the brief at 0, the comment header at 1 and
     * comments from 2 on. Example: on tab 256 with three comments, positions 0 to 4 give the
     * description header, the header, then 21 three times.
     */
    @Override
    public int getItemViewType(int position) {
        final int selectedTabId = getSelectedTabId();
        // position 0 of the download and related tabs is the empty view
        int viewType = ITEM_TYPE_EMPTY_HEADER;
        if (selectedTabId == 128) {
            viewType = 20;
        } else if (selectedTabId == 256) {
            if (position == 0) { // brief
                viewType = ITEM_TYPE_DESC_HEADER;
            } else if (position == 1) { // comment header
                viewType = ITEM_TYPE_HEADER;
            } else {
                viewType = 21;
            }
        } else if (selectedTabId == 512) {
            if (position != 0) {
                viewType = 22;
            }
        } else if (selectedTabId == 4096) {
            if (position != 0) {
                viewType = 23;
            }
        } else {
            // Unknown tabs get -1, which getViewHolder does not map.
            viewType = -1;
        }
        return viewType;
    }

    /**
     * Must match getItemViewType: the reserved leading rows are added to the base item count.
     * Example: tab 512 with two rows gives 3, and tab 256 with five comments gives 7.
     */
    @Override
    public int getCount() {
        int count = 0;
        int selectedTabId = getSelectedTabId();

        if (selectedTabId == 256) {
            // brief and comment header before the items
            count = super.getCount() + 2;
        } else if (selectedTabId == 512 || selectedTabId == 4096) {
            // 1 more for header, others for items
            count = super.getCount() + 1;
        } else {
            count = super.getCount();
        }
        return count;
    }

    /**
     * Dispatches on the selected tab, not the holder type, so each helper casts the holder to the
     * class getViewHolder made for that tab and position.
     */
    @Override
    public void bindItemView(RecyclerFragment.ItemViewHolder holder, Object item, int position) {
        super.bindItemView(holder, item, position);

        if (holder != null) {
            final int selectedTabId = getSelectedTabId();
            if (selectedTabId == 128) {
                bindBriefItem(holder, item, position);
            } else if (selectedTabId == 256) {
                bindCommentItem(holder, item, position);
            } else if (selectedTabId == 512) {
                bindDownloadItem(holder, item, position);
            } else if (selectedTabId == 4096) {
                bindResourceItem(holder, item, position);
            }
        }
    }

    /**
     * Fills the header from resourceInfo. It sets the thumbnail with a placeholder and the name as
     * horizontally scrolling and selected. The age view is hidden when the age range is empty. The
     * favorite and praise labels show their counts and are selected when the matching flag is 1.
     * The app-bar right text shows the oid only when oidFlag is 1 and the oid is not "200000000".
     */
    final void bindResourceHeader() {
        if (resourceInfo != null) {
            thumbnailView.setPlaceholderImage(R.drawable.ic_default_read);
            thumbnailView.loadImage(resourceInfo.getThumbnail(), Dimens.headerImageSize, Dimens.headerImageSize);
            bookNameView.setText(resourceInfo.getName());
            bookNameView.setHorizontallyScrolling(true);
            bookNameView.setSelected(true);
            if (!TextUtils.isEmpty(resourceInfo.getAges())) {
                suitAgeView.setText(resourceInfo.getAges());
            } else {
                suitAgeView.setVisibility(View.GONE);
            }
            if (resourceInfo.getOidFlag() != 1 || "200000000".equals(resourceInfo.getOid())) {

            } else {
                setRightText(resourceInfo.getOid());
            }
            favoriteView.setText("收藏(" + resourceInfo.getFavoriteCount() + ")");

            favoriteView.setSelected(resourceInfo.getHasFavorite() == 1);
            supportView.setText("赞(" + resourceInfo.getPraiseCount() + ")");
            supportView.setSelected(resourceInfo.getHasPraise() == 1);
        }

    }

    // introduction tab and the first row of the comments tab
    private void bindBriefItem(RecyclerFragment.ItemViewHolder holder, Object item, int position) {
        // For tab 128, item is the ResourceInfo from loadBriefSection; for row 0 of tab 256, the
        // caller passes the resourceInfo field. A null item leaves the holder's views as they
        // were.
        final ResourceDetailFragment$BriefViewHolder vh = (ResourceDetailFragment$BriefViewHolder) holder;

        ResourceInfo data = (ResourceInfo) item;
        if (data != null) {
            // An empty brief hides the text, toggle and pictures, leaving only the heading with
            // its no-introduction text.
            if (TextUtils.isEmpty(data.getBrief())) {
                vh.noIntroduce.setText("暂无简介");
                vh.introduce.setVisibility(View.GONE);
                vh.expand.setVisibility(View.GONE);
                vh.pictures.setVisibility(View.GONE);
            } else {
                vh.noIntroduce.setText("简介");
                vh.introduce.setVisibility(View.VISIBLE);
                // The toggle stays hidden until the text reports its line count. The listener then
                // clamps to 3 lines and shows the toggle only for longer text: 5 lines shows 3
                // plus the toggle, 2 lines shows both with no toggle.
                vh.expand.setVisibility(View.GONE);
                vh.introduce.setText(data.getBrief());
                vh.introduce.setOnTextLineChangeListener(new ExpandTextView.OnLineChangedListener() {
                    @Override
                    public void onChangeLine(ExpandTextView textView, int lineCount) {
                        int lineLimit = 3;
                        if (lineCount > lineLimit) {
                            vh.introduce.setMaxLines(lineLimit);
                            vh.expand.setVisibility(View.VISIBLE);
                        }
                    }
                });
                List<String> pictures = data.getPictures();
                if (pictures != null) {
                    vh.pictures.setVisibility(View.VISIBLE);
                    // Old images are removed first so that a reused holder ends up with one image
                    // per URL in the current list.
                    vh.pictures.removeAllViews();
                    for (String pic : pictures) {
                        KwaiImageView imageView = new KwaiImageView(getActivity());
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        imageView.loadImage(pic, 0, 0);
                        vh.pictures.addView(imageView);
                    }
                } else {
                    // INVISIBLE keeps the picture strip's space, unlike the GONE used for an empty
                    // brief.
                    vh.pictures.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Position 0 reuses the brief binder with the resourceInfo field instead of item, and position
     * 1 binds the header. Later positions read currentItems two places back to skip those rows, so
     * position 2 shows comment 0.
     */
    private void bindCommentItem(RecyclerFragment.ItemViewHolder holder, Object item, int position) {

        if (position == 0) {
            bindBriefItem(holder, resourceInfo, position);
        } else if (position == 1) {
            bindCommentHeader(holder);
        } else {
            final CommentInfo comment = (CommentInfo) currentItems.get(position - 2);
            final ResourceDetailFragment$CommentViewHolder ch = (ResourceDetailFragment$CommentViewHolder) holder;
            if (comment != null) {
                ch.avatar.loadImage(comment.getUserAvatar(), Dimens.itemImageSize, Dimens.itemImageSize);
                ch.dateTime.setText(comment.getCreateTime());
                ch.nickname.setText(comment.getUserName());
                ch.comment.setText(comment.getContent());
                ch.rating.setProgress(comment.getScore());
            }
        }

    }

    /**
     * Callers pass the row's resource id as fid and the row's own id as resId. The row is set to
     * status 7 and redrawn before the request, so it shows the enabled download button at once,
     * and downloading keeps periodic reloads from restoring the old status. The response clears
     * the flag and reloads tab 512.
     */
    final void cancelDownload(long fid, long termId, long resId, int type, final ResourceDetailFragment$DownloadViewHolder hvw, CloudReadInfo item) {

        final TerminalResourceInfo info = new TerminalResourceInfo(termId, fid, type, resId);
        showProgressView();
        downloading = true;
        item.setStatus(7);
        notifyDataSetChanged();

        setRequest(1, DownloadManager.cancelDownloadToTerminal(new ResponseListener<Void>() {
            @Override
            public void onResponse(Void content) {
                dismissProgressView();
                downloading = false;
                loadPage(512, 0, false, true);
            }
        }, info));

    }

    /**
     * True for type 0 and for any type other than 112, 114 and 119; for example, 115 has a
     * download section and 114 does not. It decides the tab ids and the first tab.
     */
    private boolean hasDownloadSection() {
        return detailType == 0
                || (detailType != 112
                && detailType != 114
                && detailType != 119);
    }

    /**
     * Same request shape as cancelDownload, but it changes no row status and leaves downloading as
     * it is, so the timer may still reload tab 512 while the request runs.
     */
    final void firstDownload(long fid, long termId, long resId, int type, final ResourceDetailFragment$DownloadViewHolder hvw, CloudReadInfo item) {
        final TerminalResourceInfo info = new TerminalResourceInfo(termId, fid, type, resId);
        showProgressView();
        setRequest(1, DownloadManager.firstDownloadToTerminal(new ResponseListener<Void>() {
            @Override
            public void onResponse(Void content) {
                dismissProgressView();
                loadPage(512, 0, false, true);
            }
        }, info));
    }

    /**
     * Tab 512 results that arrive while downloading is set are dropped, so a load started before a
     * download or cancel request cannot overwrite the locally set status. Tab 128 ignores content
     * and rebuilds from resourceInfo, and a tab 512 load for the "200000000" oid becomes an empty
     * list. Everything else goes to the base class, after which tab 512's title is recounted.
     */
    @Override
    protected void onPageLoaded(ArrayContent<Object> content, int tabId, boolean clearItems, boolean clearBeforeSuccess) {

        if (tabId == 512) {
            if (downloading) {
                return;
            }
        }
        if (tabId == 128) {
            loadBriefSection();
        } else if (tabId == 512 && resourceInfo != null && "200000000".equals(resourceInfo.getOid())) {
            setTabItems(512, new ArrayList<>());
        } else {
            super.onPageLoaded(content, tabId, clearItems, clearBeforeSuccess);
            if (tabId == 512) {
                updateDownloadTitle();
            }
        }
    }

    // download tab
    private void bindDownloadItem(RecyclerFragment.ItemViewHolder holder, Object item, int position) {

        if (position == 0) { // header
            adjustHeaderHeight(holder);
        } else {
            final ResourceDetailFragment$DownloadViewHolder hvw = (ResourceDetailFragment$DownloadViewHolder) holder;

            final CloudReadInfo cld = (CloudReadInfo) currentItems.get(position - 1);
            if (cld != null) {
                hvw.subName.setText(cld.getAliasname());
                hvw.downloadCount.setText(Formatter.formatShortFileSize(PrpenApplication.getAppContext(), cld.getSize()));
                hvw.downloadCancel.setVisibility(View.GONE);
                hvw.downloadFirst.setVisibility(View.GONE);
                hvw.downloadButton.setVisibility(View.VISIBLE);
                hvw.downloadStatus.setTextColor(getResources().getColor(R.color.white));

                // Statuses other than 6, 0, 7 and 1 keep the reset state: a visible button, white
                // status text and whatever text and listeners the holder already had.
                switch (cld.getStatus()) {
                    case 6:// downloading: show cancel and the percentage
                        hvw.downloadCancel.setVisibility(View.VISIBLE);
                        hvw.downloadCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cancelDownload(cld.getResourceId(),
                                        cld.getTerminalId(),
                                        cld.getId(),
                                        CloudReadInfo.FILE_RESOURCE,
                                        hvw, cld);
                            }
                        });
                        hvw.downloadFirst.setVisibility(View.INVISIBLE);
                        hvw.downloadButton.setVisibility(View.GONE);
                        hvw.downloadStatus.setTextColor(getResources().getColor(R.color.green));
                        // Multiplying before dividing keeps integer precision. For 512 of 2048
                        // bytes, 51200 / 2048 gives 25, where dividing first would give 0. Results
                        // above 100 are capped, and a size not yet known shows 0.
                        int progress = cld.getSize() > 0 ? (int) (cld.getDownloadedSize() * 100 / cld.getSize()) : 0;
                        if (progress > 100) progress = 100;
                        hvw.downloadStatus.setText(progress + "%");
                        break;
                    case 0:// 显示取消下载和第一次下载
                        hvw.downloadCancel.setVisibility(View.VISIBLE);
                        hvw.downloadFirst.setVisibility(View.VISIBLE);
                        hvw.downloadButton.setVisibility(View.VISIBLE);
                        // Status 0 shows the button grey and disabled next to the cancel and
                        // first-download links; status 7 makes it green and clickable.
                        hvw.downloadButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_button_bg_gray));
                        hvw.downloadButton.setEnabled(false);
                        hvw.downloadStatus.setText("待下载");
                        hvw.downloadCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cancelDownload(cld.getResourceId(),
                                        cld.getTerminalId(),
                                        cld.getId(),
                                        CloudReadInfo.FILE_RESOURCE,
                                        hvw, cld);
                            }
                        });
                        hvw.downloadFirst.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                firstDownload(cld.getResourceId(),
                                        cld.getTerminalId(),
                                        cld.getId(),
                                        CloudReadInfo.FILE_RESOURCE,
                                        hvw, cld);
                            }
                        });
                        break;
                    case 7:// 显示下载按钮
                        hvw.downloadButton.setVisibility(View.VISIBLE);
                        hvw.downloadButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_button_bg_green));
                        hvw.downloadButton.setEnabled(true);
                        hvw.downloadButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                downloadResource(cld.getResourceId(),
                                        cld.getTerminalId(),
                                        cld.getId(),
                                        CloudReadInfo.FILE_RESOURCE,
                                        hvw, cld);
                            }
                        });
                        hvw.downloadStatus.setText("下载");
                        break;
                    case 1:// 显示成功
                        hvw.downloadButton.setVisibility(View.GONE);
                        hvw.downloadStatus.setTextColor(getResources().getColor(R.color.green));
                        hvw.downloadStatus.setText("已下载");
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Row 0 of tabs 512 and 4096 is resized instead of removed, so the one-row offset the bind
     * helpers use stays valid. If the row has no layout params, match-parent, wrap-content ones
     * are created.
     */
    private void adjustHeaderHeight(RecyclerFragment.ItemViewHolder holder) {

        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        params = params != null ? params : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // the empty header is only shown while there are no items
        if (!currentItems.isEmpty()) {
            params.height = 0;
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        holder.itemView.setLayoutParams(params);
        holder.itemView.requestLayout();

    }

    // related resources tab
    private void bindResourceItem(RecyclerFragment.ItemViewHolder holder, Object item, int position) {
        // Row 0 is the empty view. Other rows treat item as a ResourceInfo and, on click, open
        // that resource's detail screen with the key CommonUtil.resolveDetailClassKey picks from
        // its category type.
        if (position == 0) { // header
            adjustHeaderHeight(holder);
        } else {
            final int index = position - 1;
            if (item != null) {
                final ResourceInfo res = (ResourceInfo) item;
                CategoryDetailFragment$ItemNormalViewHolder vw = (CategoryDetailFragment$ItemNormalViewHolder) holder;
                vw.name.setText(res.getName());
                vw.thumb.loadImage(res.getThumbnail(), Dimens.itemImageSize, Dimens.itemImageSize);
                vw.brand.setText(res.getBrand());

                long nCommentCount = res.getCommentCount();
                // With zero comments, the row shows the no-comment text and a blank count instead
                // of the rate and number of people.
                if (nCommentCount != 0) {
                    vw.comment.setText(String.format("好评率 %s%%", res.getGoodCommentPercent()));
                    vw.support.setText(String.format("%s人", nCommentCount));
                } else {
                    vw.comment.setText("暂无评论");
                    vw.support.setText("");
                }
                vw.age.setText(TextUtils.isEmpty(res.getAges()) ? "" : "适合:" + res.getAges());
                vw.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle args = new Bundle();
                        args.putLong("detail_id", res.getId());
                        args.putInt("detail_type", res.getCategoryType());

                        ContainerActivity.start(getActivity(),
                                CommonUtil.resolveDetailClassKey(res.getCategoryType()), args);
                    }
                });
                vw.check.setVisibility(View.GONE);
            }
        }
    }

    public void setRightText(String rightText) {
        if (getActivity() instanceof AppBarActivity) {
            ((AppBarActivity) getActivity()).setRight(null, rightText, 0, 13);
        }
    }

    /**
     * Logs the click, then opens the buy link if it is a valid URL or shows an out-of-stock tip.
     */
    protected void onBuyClick(View v) {

        if (resourceInfo != null) {
            doEventTrace("detail_record_buy", "购买资源", resourceInfo.getName());
            if (URLUtil.isValidUrl(resourceInfo.getBuyLink())) {
                openUrl(resourceInfo.getBuyLink());
            } else {
                showTip("暂时缺货，请尝试其他商品");
            }
        }
    }

    /**
     * Both click handlers log an event and then share toggleFavoriteOrPraise, which tells the two
     * views apart by their ids.
     */
    protected void onSupportClick(View v) {
        if (resourceInfo != null) {
            doEventTrace("detail_record_support", "点赞资源", resourceInfo.getName());
            toggleFavoriteOrPraise((TextView) v);
        }
    }

    protected void onFavoriteClick(View v) {
        if (resourceInfo != null) {
            doEventTrace("detail_record_support", "收藏资源", resourceInfo.getName());
            toggleFavoriteOrPraise((TextView) v);
        }
    }

    /**
     * With no comments, the rate shows 100 whatever percent the info holds, so 0 comments gives
     * 好评率100%.
     */
    private void bindCommentHeader(RecyclerFragment.ItemViewHolder holder) {
        final ResourceDetailFragment$CommentHeaderViewHolder hvw = (ResourceDetailFragment$CommentHeaderViewHolder) holder;
        if (resourceInfo != null) {
            int p = resourceInfo.getGoodCommentPercent(); // percent of good comments, shown after 好评率

            if (resourceInfo.getCommentCount() == 0) {
                p = 100;
            }
            hvw.comment.setText(String.format("好评率%s%%", p));
            // add a new comment; the result reloads the comment list
            hvw.addComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddCommentActivity.launchForResultFromFragment(getActivity(), ResourceDetailFragment.this, resourceInfo.getId(), 1);
                }
            });
        }
    }

    /**
     * toggle favorite resource or praise the resource
     */
    private void toggleFavoriteOrPraise(final TextView v) {
        // The view's selected state is the current favorite or praise state. Favorite toggles both
        // ways; praise only turns on, and a second praise shows a tip and stops. The view flips
        // immediately, while its text and the resourceInfo flags and counts change only when the
        // response arrives.
        final boolean selected = v.isSelected();
        String api = "";
        String tag = "";
        long count = 0;
        if (v.getId() == R.id.tv_detail_favorite) {
            api = selected ? "api/resource/{{id}}/unfavorite" : "api/resource/{{id}}/favorite";
            count = resourceInfo.getFavoriteCount();
            tag = "收藏";
        } else if (v.getId() == R.id.tv_detail_support) {
            if (!selected) {
                api = "api/resource/{{id}}/praise";
                count = resourceInfo.getPraiseCount();
                tag = "赞";
            } else {
                showTip("您已经点过赞啦~");
                return;
            }
        }
        // Example: 12 favorites, not yet selected, calls the favorite api with label 收藏(13) and
        // tip 收藏. When already selected, it calls unfavorite with label 收藏(11) and tip 取消收藏.
        count = count + (selected ? -1 : 1);
        final String label = String.format("%s(%s)", tag, count);
        final String tip = (selected ? "取消" : "") + tag;
        final long newCount = count;
        v.setSelected(selected ? false : true);
        ResourceManager.doHandlerResource(new ResponseListener<Void>() {
            @Override
            public void onResponse(Void content) {
                v.setText(label);
                if (resourceInfo != null) {
                    if (v.getId() == R.id.tv_detail_favorite) {
                        resourceInfo.setHasFavorite(v.isSelected() ? 1 : 0);
                        resourceInfo.setFavoriteCount(newCount);
                    } else if (v.getId() == R.id.tv_detail_support) {
                        resourceInfo.setHasPraise(v.isSelected() ? 1 : 0);
                        resourceInfo.setPraiseCount(newCount);
                    }
                }
                showTip(tip);
            }
        }, api, resourceInfo.getId());
    }

    /**
     * The first step shared by the other resource-info callbacks: store the info, bind the header
     * and check the buy button again.
     */
    ResponseListener<ResourceInfo> resourceInfoCallback = new ResponseListener<ResourceInfo>() {
        @Override
        public void onResponse(ResourceInfo content) {
            resourceInfo = content;
            bindResourceHeader();
            updateBuyButton();
        }
    };
    /**
     * Used by tab 512's fetch when the type is not 115. After the shared step, it turns the info
     * into the single download row.
     */
    ResponseListener<ResourceInfo> cloudReadInfoCallback = new ResponseListener<ResourceInfo>() {
        @Override
        public void onResponse(ResourceInfo content) {
            resourceInfoCallback.onResponse(content);
            prepareCloudRead();
        }
    };
    /**
     * Used by initData and onActivityResult. After the shared step, it labels tab 256, redraws the
     * rows and reruns the related search.
     */
    ResponseListener<ResourceInfo> resourceInfoRefreshCallback = new ResponseListener<ResourceInfo>() {
        @Override
        public void onResponse(ResourceInfo content) {
            resourceInfoCallback.onResponse(content);
            showIntroTab();
            notifyDataSetChanged(); // the brief row may have been bound before the info came
            reloadRelated();
        }
    };

    /**
     * Tab 128, and tab 512 for the "200000000" oid, fill their items directly without calling
     * callback. Tab 256 ignores pageIndex and passes the fixed 0 and 5. Tab 512 lists terminal
     * resources for type 115 and otherwise fetches the resource info into cloudReadInfoCallback.
     * Tab 4096 searches by the resource name and sends nothing while the name is empty.
     */
    @Override
    protected void fetchPage(int tabResourceId, int pageIndex, ResponseListener<ArrayContent<Object>> callback) {
        if (tabResourceId == 128) {
            loadBriefSection();
        } else if (tabResourceId == 256) {
            ResourceManager.fetchResourceCommentList(callback, detailId, 0, 5);
        } else if (tabResourceId == 512) {
            if (resourceInfo != null && "200000000".equals(resourceInfo.getOid())) {
                setTabItems(512, new ArrayList<>());
            } else if (detailType == 115) {
                ResourceManager.fetchCloudReadResources(callback, terminalId, detailId);
            } else {
                ResourceManager.fetchResourceInfo(cloudReadInfoCallback, detailId, terminalId);
            }
        } else if (tabResourceId == 4096) {
            String name = "";
            if (resourceInfo != null) {
                name = resourceInfo.getName();
            }
            if (!TextUtils.isEmpty(name)) {
                SearchManager.doSearchRequest(callback, 2, pageIndex,
                        name);
            }
        }
    }

    /**
     * The footer shows only on tab 256 once resource info exists; every other tab hides its text.
     */
    @Override
    public void setFooterViewHolder(RecyclerView.Adapter holder, RecyclerFragment.ItemViewHolder footerViewHolder) {
        final int selectedTabId = getSelectedTabId();

        ResourceDetailFragment$FooterViewHolder vw = (ResourceDetailFragment$FooterViewHolder) footerViewHolder;
        if (selectedTabId == 256) {
            if (resourceInfo != null) {
                final long nCommentCount = resourceInfo.getCommentCount();
                // On tab 256, getCount is the loaded comments plus 2. With 5 loaded of 10, 7 < 12,
                // so the link to all 10 comments shows.
                if (getCount() < nCommentCount + 2) {
                    vw.more.setText(String.format("查看全部%s条评论", nCommentCount));
                    vw.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openCommentList();
                        }
                    });
                } else if (getCount() != 1) {
                    vw.itemView.setEnabled(false);
                    vw.more.setText("已显示全部评论");
                }
                vw.more.setVisibility(View.VISIBLE);
            }
        } else {
            vw.more.setVisibility(View.GONE);
        }
    }

    /**
     * The first tick comes after 2000 ms, then one every 5000 ms. The TimerTask runs on the
     * timer's own thread, so it only posts a message, and refreshHandler does the reload on the
     * looper of the thread that created the fragment.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        refreshTimer = new Timer();
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                refreshHandler.sendMessage(new android.os.Message());
            }
        }, 2000, 5000);
    }

    @Override
    public void onStop() {
        super.onStop();
        refreshTimer.cancel();
        refreshTimer = null;
    }

    /**
     * Tabs 256 and 4096 are always listed; 512 only when hasDownloadSection is true.
     */
    @Override
    public int[] getDefaultTabIds() {
        if (hasDownloadSection()) {
            return new int[]{256, 512, 4096};
        } else {
            return new int[]{256, 4096};
        }
    }

    /**
     * Counts tab 512 rows with status 1, 0 or 6 against the total; for example, statuses 1, 6 and
     * 7 give 下载到笔(2/3). The cast through List<?> treats the stored list as CloudReadInfo, so each
     * element must be one or the loop throws ClassCastException.
     */
    private void updateDownloadTitle() {
        @SuppressWarnings("unchecked")
        List<CloudReadInfo> cur = (List<CloudReadInfo>) (List<?>) (contentByTab.get(512));
        final int totalCount = cur.size();
        int ready = 0;
        for (CloudReadInfo info : cur) {
            int status = info.getStatus();
            if (status == 1
                    || status == 0
                    || status == 6) {
                ready++;
            }
        }
        setTabText(512, "下载到笔(" + ready + "/" + totalCount + ")");
    }

    /**
     * Marks the row status 0 and redraws it, showing the disabled button with cancel and
     * first-download links. Setting downloading makes timer reloads skip the tab, and the response
     * clears the flag and reloads tab 512.
     */
    final void downloadResource(long fid, long termId, long resId, int fileType, final ResourceDetailFragment$DownloadViewHolder hvw, CloudReadInfo item) {
        List<TerminalResourceInfo> ids = new ArrayList<>();
        ids.add(new TerminalResourceInfo(termId, fid, fileType, resId));

        if (ids.size() > 0) {
            showProgressView();
            downloading = true;
            item.setStatus(0);
            notifyDataSetChanged();
            setRequest(1, DownloadManager.downloadResourceToTerminal(new ResponseListener<Object>() {
                @Override
                public void onResponse(Object content) {
                    dismissProgressView();
                    downloading = false;
                    loadPage(512, 0, false, true);
                }
            }, ids));
        }
    }

    /**
     * Walks getParentFragment up to the topmost fragment, returning this when there is no parent.
     */
    final Fragment getRootFragment() {
        Fragment root = this;
        if (getParentFragment() != null) {
            root = getParentFragment();
            while (root.getParentFragment() != null) {
                root = root.getParentFragment();
            }
        }
        return root;
    }

}
