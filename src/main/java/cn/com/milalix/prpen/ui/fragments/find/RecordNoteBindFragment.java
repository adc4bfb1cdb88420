/*
 * Lists resources under two tabs, 2048 and 4096, with a search header and a second header view
 * above them. fetchPage picks one of four RecordManager requests by tab and by whether keyword is
 * empty, always at 13 items per page. Each row shows the resource name and a check indicator whose
 * listener gets the resource, user id and terminal id. search sets or clears keyword and reloads.
 * The footer text depends on the searching flag and on whether all pages have loaded.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.milalix.prpen.PrpenApplication;
import cn.com.milalix.prpen.account.UserSession;
import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.record.ResourceNote;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.http.biz.RecordManager;
import cn.com.milalix.prpen.ui.fragments.TabRecyclerFragment;
import cn.com.milalix.prpen.widget.FastEditText;
import cn.com.yudian.readcloud.R;

public class RecordNoteBindFragment extends TabRecyclerFragment<ResourceNote> {
    /** 笔记ID **/
    private long noteId;

    /**
     * Read from the arguments in initData; 0 when the key or the whole Bundle is absent.
     */
    int noteOid;

    int notePage;

    /**
     * Null when not supplied in the arguments.
     */
    String noteAlias;

    private FastEditText searchEditText;

    /**
     * Only chooses the footer text; reset to false in initData and when a search runs with empty
     * text.
     */
    private boolean searching;

    /**
     * Null until the first search; TextUtils.isEmpty treats null and the empty string alike, so
     * both select the unfiltered requests.
     */
    private String keyword;

    private void addSearchHeader() {
        View header = getActivity().getLayoutInflater().inflate(R.layout.fragment_record_note_bind_header, null);
        searchEditText = (FastEditText) header.findViewById(R.id.et_search);
        header.findViewById(R.id.tv_search).setOnClickListener(new NoteSearchClickListener(this));
        addHeaderView(header);
    }

    @Override
    protected void fetchPage(int tabId, int page, ResponseListener<ArrayContent<ResourceNote>> listener) {
        // tab 2048 lists the user's own resources, tab 4096 the resource library
        if (TextUtils.isEmpty(keyword)) {
            // Any other tab id sends no request, so the listener is never called for it.
            if (tabId == 2048) {
                RecordManager.fecthNoteResourceMine(listener, page, 13);
            }
            if (tabId == 4096) {
                RecordManager.fecthNoteResourceLib(listener, page, 13);
            }
        } else {
            if (tabId == 2048) {
                RecordManager.fecthNoteResourceMineSearch(listener, keyword, page, 13);
            }
            if (tabId == 4096) {
                RecordManager.fecthNoteResourceLibSearch(listener, keyword, page, 13);
            }
        }
    }

    @Override
    public void bindItemView(RecyclerFragment.ItemViewHolder holder, ResourceNote res, int position) {
        if (res != null) {
            RecordNoteBindFragment$SearchSourceViewHolder vh = (RecordNoteBindFragment$SearchSourceViewHolder) holder;
            vh.name.setText(res.getName());

            // getUserInfo is dereferenced directly, so binding a row requires a session that
            // already holds user info.
            long userId = UserSession.getInstance().getUserInfo().getId();
            long terminalId = PrpenApplication.getInstance().terminalManager.getTerminalId();
            // Visibility is set on every bind because holders are reused across rows.
            vh.chooseView.setVisibility(View.VISIBLE);
            vh.chooseView.setSelected(res.isChecked);
            vh.chooseView.setOnClickListener(new NoteCheckClickListener(this, res, userId, terminalId));
            vh.name.setOnClickListener(new NoteNameClickListener(this, res));
        }
    }

    @Override
    protected int[] getTabItemPadding() {
        // getDimension returns pixels as a float; the int cast drops the fraction, e.g. 15.75
        // becomes 15.
        int padding = (int) getActivity().getResources().getDimension(R.dimen.content_padding_h);
        return new int[] {
                padding, 0, padding, 0
        };
    }

    @Override
    protected int[] getTabPadding() {
        int margin = (int)getActivity().getResources().getDimension(R.dimen.tab_view_margin_m);
        return new int[] {
                margin, 0, margin, 0
        };
    }

    @Override
    protected int[] getMargins() {
        int margin = (int)getActivity().getResources().getDimension(R.dimen.content_padding);
        return new int[]{ margin,0, margin,0};
    }

    @Override
    public RecyclerFragment.ItemViewHolder getViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        return new RecordNoteBindFragment$SearchSourceViewHolder(inflater.inflate(R.layout.item_note_bind_resource, parent, false));
    }

    @Override
    public int getLeftTabBackgroundRes() {
        return R.drawable.selector_bg_tab_record_note;
    }

    @Override
    public int getCenterTabBackgroundRes() {
        return R.drawable.selector_bg_tab_record_note;
    }

    @Override
    public int getRightTabBackgroundRes() {
        return R.drawable.selector_bg_tab_record_note;
    }

    @Override
    public int[] getDefaultTabIds() {
        return new int[] {2048, 4096};
    }

    @Override
    public void initData() {
        super.initData();

        // Cleared on each initData so a recreated fragment starts with the default footer text.
        searching = false;
        Bundle args = getArguments();
        if(args!=null){
            // Missing keys leave 0 for the numbers and null for the alias.
            noteId = args.getLong("RECORD_NOTE_ID");
            noteOid = args.getInt("RECORD_NOTE_OID");
            notePage = args.getInt("RECORD_NOTE_PAGE");
            noteAlias = args.getString("RECORD_NOTE_ALIAS");
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The search header goes in before the second header view.
        addSearchHeader();
        View header = getActivity().getLayoutInflater().inflate(R.layout.item_note_bind_line, null);
        appendHeaderView(header);
    }

    /**
     * Empty, so switching tabs starts no load here.
     */
    @Override
    protected void onTabSelected(int tabId) {
    }

    @Override
    protected void onTabsInitialized() {
        super.onTabsInitialized();

        dismissProgressView();
    }

    public void refreshSource(int tabId) {
        showProgressView();
        // Shows progress, then reloads tabId from page 0; the two boolean flags go to the base
        // loadPage.
        loadPage(tabId, 0, true, true);
    }

    protected void search() {
        // Non-empty text, including whitespace only,
        // becomes the keyword and reloads both tabs from page 0.
        if (searchEditText != null && !TextUtils.isEmpty(searchEditText.getText().toString())) {
            searching = true;
            keyword = searchEditText.getText().toString();
            refreshSource(2048);
            refreshSource(4096);
        } else {
            // Empty text clears keyword, so the following refresh uses the unfiltered requests.
            keyword = "";
            searching = false;
            onRefresh();
        }
    }

    @Override
    public void setFooterViewHolder(RecyclerView.Adapter adapter, RecyclerFragment.ItemViewHolder holder) {
        RecyclerFragment.ItemFooterViewHolder footerHolder = (RecyclerFragment.ItemFooterViewHolder) holder;
        String text = getResources().getString(R.string.label_record_note_tip);
        TextView textView = footerHolder.footer;
        // The footer being bound is itself one of the adapter's items, so more than 1 means at
        // least one other item is shown; the loaded-all text wins over the empty-search text.
        if (getHasLoadedAll() && adapter.getItemCount() > 1) {
            text = "加载完成";
        } else if (searching) {
            text = "没有搜索到相关资源";
        }
        textView.setText(text);
    }
}
