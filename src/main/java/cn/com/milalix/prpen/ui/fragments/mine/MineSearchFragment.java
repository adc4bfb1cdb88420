/*
 * Runs a paged search over one terminal's resources, using a search header added to the list and
 * two tabs keyed 2048 and 4096. searchPage reads the header's input and, when it is non-empty,
 * stores it as the keyword, sets searched and calls loadPage. fetchPage then sends terminalId, the
 * tab id and that keyword. Rows are bound into MineSearchFragment$SearchSourceViewHolder, and each
 * row's play button sends a terminal play command for its item. searchInput only exists once
 * initView has added the header, so every search depends on initView having run.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;
import cn.com.milalix.prpen.distribute.Dimens;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.http.biz.SearchManager;
import cn.com.milalix.prpen.http.biz.TerminalManager;
import cn.com.milalix.prpen.ui.fragments.PagedListFragment;
import cn.com.milalix.prpen.widget.FastEditText;
import cn.com.yudian.readcloud.R;

/**
 * 我的阅读笔搜索页面
 */
public class MineSearchFragment extends PagedListFragment<TerminalResourceInfo> {
    /**
     * Read from the "terminal_id" argument in initData; it stays 0 when the fragment has no
     * arguments.
     */
    private long terminalId;
    /**
     * Holds the last non-empty input accepted by searchPage; an empty input leaves it unchanged,
     * so fetchPage keeps using the previous keyword.
     */
    private String keyword;
    /**
     * Set in addSearchHeader and read by searchPage and onRefresh.
     */
    private FastEditText searchInput;

    /**
     * Reset in initData and set by each accepted search; setFooterViewHolder uses it so the
     * no-results text appears only after a search.
     */
    private boolean searched;

    @Override
    public int[] getDefaultTabIds() {
        // These ids are requested in turn by onRefresh, and initView gives 4096 its label.
        return new int[]{2048, 4096};
    }

    private void playResource(TerminalResourceInfo v) {
        // The progress view is shown before the play command is sent; PlayControlListener receives
        // this fragment along with the response.
        showProgressView();

        TerminalManager.doControlTerminalPlay(new PlayControlListener(this), v);
    }

    private void addSearchHeader() {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated without a parent and then added as a list header; both click listeners are
        // given this fragment.
        View view = inflater.inflate(R.layout.fragment_search_header, null);
        searchInput = (FastEditText) view.findViewById(R.id.et_search);
        view.findViewById(R.id.search_back).setOnClickListener(new SearchBackClickListener(this));
        view.findViewById(R.id.tv_search).setOnClickListener(new SearchClickListener(this));

        addHeaderView(view);
    }

    @Override
    protected void fetchPage(int tabId, int pageIndex, ResponseListener<ArrayContent<TerminalResourceInfo>> l) {
        // The keyword is whatever the last accepted search stored, not the current contents of the
        // field.
        SearchManager.doSearchMyResource(l, terminalId, tabId, keyword);
    }

    @Override
    public void bindItemView(RecyclerFragment.ItemViewHolder holder, final TerminalResourceInfo t, int p) {
        // A null item leaves the reused row showing whatever it held before.
        if (t != null) {
            MineSearchFragment$SearchSourceViewHolder h = (MineSearchFragment$SearchSourceViewHolder) holder;
            h.name.setText(t.getName());
            // Without this check a null age range would be concatenated as the literal text null.
            if (t.getAges() != null) {
                h.ages.setText("适用:" + t.getAges());
            } else {
                h.ages.setText("适用:无限制");
            }
            // The same size is passed for width and height, so the thumbnail is requested square.
            h.icon.bindUrl(t.getThumbnail(), Dimens.defaultHeight, Dimens.defaultHeight);
            // Listeners are replaced on every bind so that a recycled row acts on its current
            // item; t is final so the anonymous play listener can capture it.
            h.itemView.setOnClickListener(new SearchItemClickListener(this, t));
            h.comment.setOnClickListener(new SearchCommentClickListener(this, t));
            h.play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playResource(t);
                }
            });
            // Status 0 and 1 set both the text and the background; any other value only clears the
            // text, so the background stays as an earlier bind left it.
            switch (t.getStatus()) {
                case 0: {
                    h.download.setText("待下载");
                    h.download.setBackground(getResources().getDrawable(R.drawable.ic_button_bg_gray));
                } break;
                case 1: {
                    h.download.setText("已下载");
                    h.download.setBackgroundColor(getResources().getColor(R.color.green));
                } break;
                default: {
                    h.download.setText("");
                } break;
            }
        }
    }

    @Override
    protected void onTabSelected(int tabId) {

    }

    /**
     * An empty keyword stops here with a shake, focus and tip, and no request is sent; the keyword
     * of the shown results is kept. setComplete is still called on that path.
     */
    protected void searchPage(int tabId) {
        String input = searchInput.getText().toString();
        if (TextUtils.isEmpty(input)) {
            searchInput.setShakeAnimation();
            searchInput.requestFocus();
            showTip("检索条件不能为空!");
            setComplete();
        } else {
            keyword = input;
            searched = true;
            loadPage(tabId);
        }
    }

    public void loadPage(int tabId) {
        showProgressView();
        // Every call starts again from page index 0 with the progress view showing.
        requestPage(tabId, 0, true, true);
    }

    @Override
    protected int[] getMargins() {
        // getDimension returns pixels as a float and the cast truncates, so 12.75 becomes 12; only
        // the first and third entries get the margin.
        int margin = (int) getActivity().getResources().getDimension(R.dimen.content_padding);
        return new int[]{margin, 0, margin, 0};
    }

    @Override
    public RecyclerFragment.ItemViewHolder getViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflating against parent without attaching gives the row the parent's layout params and
        // leaves adding it to the adapter.
        return new MineSearchFragment$SearchSourceViewHolder(inflater.inflate(R.layout.item_my_pen_source, parent, false));
    }

    @Override
    public void initData() {
        super.initData();
        // Keeps the footer blank until the first accepted search.
        searched = false;
        Bundle bundle = getArguments();
        // Without arguments terminalId keeps its default of 0.
        if (bundle != null) {
            terminalId = bundle.getLong("terminal_id");
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The tab bar hidden here is shown again in onTabsInitialized.
        addSearchHeader();
        setTabText(4096, "音频库");
        hideTabBar();
    }

    @Override
    public boolean isFirstLoadEnabled() {
        // Returns false; rows arrive through loadPage once searchPage has accepted a keyword.
        return false;
    }

    @Override
    protected void onTabsInitialized() {
        super.onTabsInitialized();
        // Clears the progress view and brings back the tab bar that initView hid.
        dismissProgressView();
        showTabBar();
    }

    @Override
    public void onRefresh() {
        // Each call re-reads the input; an empty one is refused once, by the first call.
        searchPage(2048);
        if (!TextUtils.isEmpty(searchInput.getText()))
            searchPage(4096);
    }

    @Override
    public void setFooterViewHolder(RecyclerView.Adapter adapter, RecyclerFragment.ItemViewHolder holder) {
        RecyclerFragment.ItemFooterViewHolder footerHolder = (RecyclerFragment.ItemFooterViewHolder) holder;
        // The condition is checked first: with all pages loaded and more than one item the text is
        // "加载完成". With all loaded, one item and searched true it is "没有搜索到相关资源", and before any
        // search it is empty.
        footerHolder.footer.setText(getHasLoadedAll() && adapter.getItemCount() > 1 ? "加载完成"
                : searched ? "没有搜索到相关资源" : "");
    }
}
