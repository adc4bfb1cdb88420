/*
 * Lists either podcasters or podcast albums in a paged recycler grid, chosen by the pageType
 * argument read in onCreate, and can also serve as a search result page fed by onKeywordChanged.
 * onLoadData, onRefresh and keyword changes all go through loadPodcasts. loadPodcasts records
 * whether the request is a refresh and asks ResourceManager for up to 200 items. The shared
 * fetchListener then clears or appends to podcasts, updates the adapter and the full state, and
 * may add a login or no-data view.
 */
package cn.com.milalix.prpen.ui.fragments.play;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.milalix.prpen.account.UserSession;
import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.UserInfo;
import cn.com.milalix.prpen.beans.play.PodcastInfo;
import cn.com.milalix.prpen.distribute.CommonUtil;
import cn.com.milalix.prpen.distribute.Dimens;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.http.biz.ResourceManager;
import cn.com.milalix.prpen.ui.fragments.common.search.SearchCallback;
import cn.com.yudian.readcloud.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 主播相关Fragment
 * 参数："pageType"（0 主播，1 专辑）、"show_mine"、"is_search"
 */
public class PlayPodcastFragment extends RecyclerFragment implements SearchCallback {

    /**
     * Set by loadPodcasts and read by fetchListener to decide whether a reply replaces the list or
     * is appended. One flag serves every pending request, so a reply is merged by the value the
     * latest loadPodcasts call set.
     */
    boolean isRefreshing;
    /**
     * Backing list for getCount and setViewHolder; only fetchListener changes it, clearing it on a
     * refresh and appending each reply.
     */
    List<PodcastInfo> podcasts = new ArrayList<>();
    private String keyword;
    /**
     * 0 shows podcasters in a three-column grid and 1 shows albums one per row; for any other
     * value loadPodcasts starts no request.
     */
    private int pageType = 0;
    private boolean showMine; // 是否显示个人创建的专辑
    private boolean isSearch; // 是否是搜索页面

    @Override
    public int getCount() {
        return podcasts.size();
    }

    @Override
    protected int getGridCount() {
        // e.g. pageType 0 gives 3 columns, while 1, and any other value, gives a single column.
        return pageType == 0 ? 3 : 1;
    }

    @Override
    public RecyclerFragment.ItemViewHolder getViewHolder(ViewGroup parent, int viewType) {
        if (1 == pageType) {
            return new PlayPodcastFragment$PodcastAlbumViewHolder(
                    LayoutInflater.from(getContext()).inflate(R.layout.item_read_source_normal, parent, false));
        } else { // 其他类型使用主播列表项
            return new PlayPodcastFragment$PodcastViewHolder(getActivity()
                    .getLayoutInflater().inflate(R.layout.item_play_podcast, parent, false));
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setBackground(R.drawable.bg_main_read);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must not be null here. pageType is 0 when the key is missing, and the two
        // flags default to false.
        pageType = getArguments().getInt("pageType");
        showMine = getArguments().getBoolean("show_mine", false);
        isSearch = getArguments().getBoolean("is_search", false);
    }

    @Override
    protected void onLoadData(int page) {
        super.onLoadData(page);
        // Paged loads pass refresh=false, so fetchListener appends the reply to the items already
        // shown.
        loadPodcasts(page, false);
        isRefreshing = false;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Always reloads from page 0 with refresh=true, so the first reply replaces the whole
        // list.
        loadPodcasts(0, true);
    }

    @Override
    public void setViewHolder(RecyclerFragment.ItemViewHolder viewHolder, int position) {
        if (viewHolder instanceof PlayPodcastFragment$PodcastViewHolder) {
            PlayPodcastFragment$PodcastViewHolder holder = (PlayPodcastFragment$PodcastViewHolder) viewHolder;
            PodcastInfo data = podcasts.get(position);
            // A null entry leaves the recycled holder showing whatever it was bound to before.
            if (data != null) {
                // Uses the avatar first and falls back to the thumbnail. When both are empty, the
                // placeholder is shown.
                if (!TextUtils.isEmpty(data.getAvatar())) {
                    holder.avatar.loadImage(data.getAvatar(),
                            Dimens.defaultHeight, Dimens.defaultHeight);
                } else {
                    if (!TextUtils.isEmpty(data.getThumbnail())) {
                        holder.avatar.loadImage(data.getThumbnail(),
                                Dimens.defaultHeight, Dimens.defaultHeight);
                    } else {
                        holder.avatar.loadImage(null, Dimens.defaultHeight, Dimens.defaultHeight);
                    }
                }
                holder.name.setText(data.getName());
                holder.itemView.setOnClickListener(new PodcastClickListener(this, data));
            }
        } else if (viewHolder instanceof PlayPodcastFragment$PodcastAlbumViewHolder) {
            PodcastInfo album = podcasts.get(position);

            PlayPodcastFragment$PodcastAlbumViewHolder holder = (PlayPodcastFragment$PodcastAlbumViewHolder) viewHolder;
            holder.name.setText(album.getName());
            holder.thumb.loadImage(album.getThumbnail(),
                    Dimens.defaultHeight, Dimens.defaultHeight);
            // Falls back to the album name when the publisher is null or empty. e.g. publisher ""
            // and name "Stories" shows "Stories" in both the name and brand views.
            String author = TextUtils.isEmpty(album.getPublisher())
                    ? album.getName() : album.getPublisher();
            holder.brand.setText(author);
            long resourceCount = album.getResourceCount();

            holder.support.setVisibility(View.GONE);
            // e.g. a count of 5 shows "(5个)"; a count of zero shows the no-resource text instead.
            if (resourceCount != 0) {
                holder.comment.setText("(" + resourceCount + "个)");
            } else {
                holder.comment.setText("暂无资源");
            }

            holder.age.setVisibility(View.GONE);

            holder.itemView.setOnClickListener(new PodcastAlbumClickListener(this, album));
            holder.check.setVisibility(View.GONE);
        }
    }

    private void loadPodcasts(final int page, boolean refresh) {
        removeEmptyView();
        // Recorded before any early return, so the next reply to arrive is merged under this mode.
        isRefreshing = refresh;
        // 搜索页面没有关键字时不加载
        if (isSearch && TextUtils.isEmpty(keyword)) {
            setComplete();
            return;
        }

        switch (pageType) {
            case 0:// 默认
                // keyword stays null until onKeywordChanged sets it, so non-search podcaster lists
                // are requested with a null keyword. 200 is the page size that fetchListener later
                // compares against.
                ResourceManager.fetchPodcasters(fetchListener, keyword, page, 200);
                break;
            case 1:
                if (showEmptyViewIfNeeded(false)) {// 如果需要显示未登录时的view，则把加载更多置为已完成
                    setComplete();
                    break;
                }
                // userId stays 0 unless showMine is set and a user is logged in. e.g. a logged-in
                // user with id 42 on the my-albums page requests albums for 42. The int cast keeps
                // only the low 32 bits of the id.
                int userId = 0;
                if (showMine && UserSession.getInstance().getUserInfo() != null) {
                    userId = (int) UserSession.getInstance().getUserInfo().getId();
                }
                ResourceManager.fetchPodcastAlbumCategoryList(fetchListener, userId, keyword, page, 200);
                break;
        }
    }

    private ResponseListener<ArrayContent<PodcastInfo>> fetchListener = //
            new ResponseListener<ArrayContent<PodcastInfo>>() {
                @Override
                public void onSuccess(ArrayContent<PodcastInfo> data, String message) {
                    // data must not be null here; only the list inside it is checked for null.
                    List<PodcastInfo> infos = data.getData();
                    // A refresh clears before appending, so the reply replaces the list; a paged
                    // load keeps the existing items.
                    if (isRefreshing) {
                        podcasts.clear();
                    }
                    setComplete();
                    if (infos != null) {
                        podcasts.addAll(infos);
                    }
                    mAdapter.notifyDataSetChanged();

                    // Passes true only when the reply has at least as many items as the requested
                    // page size of 200. e.g. 200 items gives true and 150 gives false.
                    setFull(infos != null && infos.size() >= 200);
                    if (pageType == 1) {
                        // Album pages override the result above and always pass false, whatever
                        // the reply size.
                        setFull(false);
                    }
                    // An empty or missing list may show the login or no-data view;
                    // showEmptyViewIfNeeded decides which one applies.
                    if (infos == null || infos.isEmpty()) {
                        showEmptyViewIfNeeded(true);
                    }
                }
            };

    /**
     * 按需显示未登录或无数据的提示view
     *
     * @param addToRecyclerView 列表为空时是否显示无数据提示
     * @return 是否添加了提示view
     */
    final boolean showEmptyViewIfNeeded(boolean addToRecyclerView) {
        // 仅在“我的”或搜索页面显示提示
        if (!showMine && !isSearch) {
            return false;
        }
        // Removes any earlier hint before deciding, so repeated calls do not stack hint views.
        removeEmptyView();
        UserInfo user = UserSession.getInstance().getUserInfo();
        // An id of 0 counts as no user. The login hint therefore comes before the no-data hint and
        // returns true even when addToRecyclerView is false, and loadPodcasts relies on that to
        // skip the album request.
        if (user == null || user.getId() == 0) {
            View emptyView = CommonUtil.createEmptyView(getActivity(),
                    getActivity().getString(R.string.no_login_hint));
            addEmptyView(emptyView);
            return true;
        }

        if (addToRecyclerView && podcasts.isEmpty()) {
            String message = "";
            // showMine is checked first, so a my-albums search shows the creation hint rather than
            // a search message. A combination that matches none of the branches shows an empty
            // message.
            if (showMine) {
                message = "您还没有创建专辑哦！请登录\nalbum.example创建属于您自己的专辑吧";
            } else if (isSearch && pageType == 0) {
                message = "没有找到相应的主播";
            } else if (isSearch && pageType == 1) {
                message = "没有找到相应的专辑";
            }
            View emptyView = CommonUtil.createEmptyView(getActivity(), message);
            addEmptyView(emptyView);
            return true;
        }

        return false;
    }

    @Override
    public void onKeywordChanged(String keyword) {
        this.keyword = keyword;
        // While the fragment is not added no load starts, but the keyword is still stored for the
        // next load.
        if (isAdded()) {
            loadPodcasts(0, true);
        }
    }
}
