/*
 * Base search-result list fragment: initView inflates a header holding the search field and the
 * back and search buttons, and adds it above the list. A pull-to-refresh runs search(), which
 * reads the field text and, when it is empty, shakes and focuses the field and shows a tip.
 * Otherwise it shows progress and passes the text and the shared responseListener to doSearch. The
 * keyword field holds a value given before the views exist until initView copies it into the
 * field.
 */
package cn.com.milalix.prpen.ui.fragments.common.search;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.widget.FastEditText;
import cn.com.yudian.readcloud.R;

import java.util.List;

public class BaseResultFragment<T> extends RecyclerFragment {

    protected View headerView;
    protected FastEditText searchEdit;
    protected int searchType;
    boolean loadingMore = false;
    protected String keyword;
    protected int totalCount;

    /**
     * A single listener built around this fragment is handed to every doSearch call.
     */
    protected ResponseListener<ArrayContent<T>> responseListener = new BaseSearchListener(this);

    protected String getKeyword() {
        return searchEdit.getText().toString();
    }

    protected void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    protected void doSearch(String keyword, ResponseListener<ArrayContent<T>> listener) {

    }

    protected void setItems(List<T> items, boolean append) {

    }

    protected void search() {
        // Reads the live field rather than the keyword field, so text typed after search(String)
        // is what gets searched.
        String text = searchEdit.getText().toString();
        if (TextUtils.isEmpty(text)) {
            searchEdit.setShakeAnimation();
            searchEdit.requestFocus();
            showTip("检索条件不能为空!");
            // No request goes out on this path, so setComplete is called here directly.
            setComplete();
        } else {
            showProgressView();
            doSearch(text, responseListener);
        }
    }

    /**
     * Puts the keyword in the search field, or keeps it for the field while the views don't exist.
     */
    protected void search(String keyword) {
        setKeyword(keyword);
        if (searchEdit != null) {
            searchEdit.setText(keyword);
        }
    }

    protected String getInputText() {
        return searchEdit.getText().toString();
    }

    protected void onSearchReset() {

    }

    @Override
    public void onRefresh() {
        search();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // The flag is set after the base class handles the load-more call, and nothing in this
        // class clears it.
        loadingMore = true;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public RecyclerFragment.ItemViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void setViewHolder(RecyclerFragment.ItemViewHolder holder, int position) {

    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        // Inflated with a null parent, so the layout's root layout params are not applied;
        // addHeaderView then attaches it to the list.
        headerView = getActivity().getLayoutInflater().inflate(R.layout.fragment_search_header, null);
        searchEdit = (FastEditText) headerView.findViewById(R.id.et_search);
        // Copies in a keyword stored by search(String) before the views existed; a null keyword
        // leaves the field empty.
        searchEdit.setText(keyword);
        headerView.findViewById(R.id.search_back).setOnClickListener(new BackClickListener(this));
        headerView.findViewById(R.id.tv_search).setOnClickListener(new SearchClickListener(this));
        addHeaderView(headerView);
    }

    @Override
    public boolean isFirstLoadEnabled() {
        return false;
    }
}
