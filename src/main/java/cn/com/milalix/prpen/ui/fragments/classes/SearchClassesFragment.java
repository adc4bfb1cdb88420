/*
 * Searches classes by keyword and lists them, 30 per page. A tap on the search button or a
 * pull-to-refresh asks for page 0 and replaces the results, while onLoadData fetches the next page
 * and appends it. Every request goes through searchClasses, which shows the progress view and lets
 * ClassSearchResponseListener fill results or cachedResults. Each row shows the join mode and
 * opens either the class details or its notes.
 */
package cn.com.milalix.prpen.ui.fragments.classes;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.beans.classes.ClassInfo;
import cn.com.milalix.prpen.http.biz.ClassesManager;
import cn.com.yudian.readcloud.R;

import java.util.ArrayList;
import java.util.List;

public class SearchClassesFragment extends RecyclerFragment {

    @Bind(R.id.et_search)
    EditText mSearchText;
    /**
     * Rows of the list; getCount reads its size, and the response listener clears or extends it.
     */
    List<ClassInfo> results = new ArrayList<>();
    /**
     * Filled by the response listener when searchClasses is called with isCache set; the visible
     * list is not touched in that case.
     */
    List<ClassInfo> cachedResults = new ArrayList<>();
    String searchKeyword;

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_search;
    }

    @Override
    public void initData() {
        super.initData();
    }

    String getKeyword() {
        return mSearchText.getText().toString();
    }

    @Override
    protected void onLoadData(int nextPage) {
        super.onLoadData(nextPage);
        // Paging reads the current text of the search box and appends, since isReset is false.
        searchClasses(getKeyword(), nextPage, 30, false, false);
    }

    // 单击搜索按钮搜索班级
    @OnClick(R.id.tv_search)
    void search() {
        String key = mSearchText.getText().toString();
        String keyword = TextUtils.isEmpty(key) ? "" : key;
        // 从第一页开始重新搜索
        searchClasses(getKeyword(), 0, 30, false, true);
        searchKeyword = keyword;
        // 清空List
        results.clear();
        mAdapter.notifyDataSetChanged();
    }

    // 刷新数据时会调用
    @Override
    public void onRefresh() {
        super.onRefresh();
        searchClasses(getKeyword(), 0, 30, false, true);
    }

    /**
     * 调用班级接口搜索班级
     *
     * @param isCache  是否进行缓存
     * @param isReset  是否重置数据集
     */
    void searchClasses(String key, int pageNo, int pageSize, boolean isCache, boolean isReset) {
        // 显示进度条
        showProgressView();
        // 调用搜索接口
        ClassesManager.searchClassInfo(key, pageNo, pageSize, new ClassSearchResponseListener(this, isCache, isReset));
    }

    // 搜索ViewHolder
    @Override
    public RecyclerFragment.ItemViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return new SearchClassViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class, parent, false));
    }

    // 给Holder设置数据源
    @Override
    public void setViewHolder(RecyclerFragment.ItemViewHolder holder, int position) {
        // 给定班级搜索的Bean类
        ClassInfo classInfo = results.get(position);
        // 给ViewHolder设置数据
        ((SearchClassViewHolder) holder).className.setText(classInfo.getName());
        // 0 代表 为开放式 免密码
        ((SearchClassViewHolder) holder).joinMethod.setText(classInfo.getAddMode() == 0 ? "免费加入" : "输入密码");
        // 给每一项注册点击事件
        ((SearchClassViewHolder) holder).itemView.setOnClickListener(new ClassDetailClickListener(this, classInfo));
        // 给查看笔记的 View 注册事件
        ((SearchClassViewHolder) holder).viewNotes.setOnClickListener(new ClassRecordNoteClickListener(this, classInfo));
    }

}
