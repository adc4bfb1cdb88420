/*
 * Shows categories as a three-column grid split into sections: onRefresh fetches the list for
 * getCategoryLevel, handleCategories rebuilds categories with padding cells so each section's
 * items fill whole rows, and the adapter callbacks all read that same list. getItemViewType marks
 * items whose pId is 0 as headers, getViewHolder inflates the matching holder and setViewHolder
 * binds it by the same type, so the casts agree. A tap on a header or an item calls openCategory,
 * which logs an event and opens the category list screen with the id, name and resource classify.
 * Subclasses change the level and classify by overriding the two protected getters.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.beans.Category;
import cn.com.milalix.prpen.http.biz.ResourceManager;
import cn.com.milalix.prpen.ui.activitys.ContainerActivity;
import cn.com.yudian.readcloud.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CategoryFragment extends RecyclerFragment {

    /**
     * Starts as the immutable empty list so getCount is 0 before the first load; it is only ever
     * replaced, never added to.
     */
    protected List<Category> categories = Collections.emptyList();

    private void openCategory(int id, String name) {
        // Only levels 1 and 2 are traced; any other level opens the screen without an event.
        if (getCategoryLevel() == 1) {
            doEventTrace("read_category_item_normal", "查看二级分类", name);
        } else if (getCategoryLevel() == 2) {
            doEventTrace("play_category_item_normal", "查看二级分类", name);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("resource_classify_category_code", id);
        bundle.putString("extra_title", name);
        bundle.putInt("resource_classify", getResourceClassify());
        ContainerActivity.start(getActivity(), "action_list_category", bundle);
    }

    private void bindHeaderViewHolder(CategoryFragment$CategoryHeaderViewHolder viewHolder, int position) {
        final Category category = categories.get(position);
        if (category != null) {
            // Only header rows get setFullSpan, while items and padding cells share the three grid
            // columns.
            setFullSpan(viewHolder.itemView);
            viewHolder.name.setText(category.getName());
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openCategory(category.getId(), category.getName());
                }
            });
        }
    }

    private void bindItemViewHolder(CategoryFragment$CategoryItemViewHolder viewHolder, int position) {
        final Category category = categories.get(position);
        if (category != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openCategory(category.getId(), category.getName());
                }
            });
            viewHolder.name.setText(category.getName());
        }
    }

    private void handleCategories(List<Category> categoryList) {
        // A null result keeps the current list and skips the refresh.
        if (categoryList != null) {
            List<Category> newCategories = new ArrayList<>();
            int headerCount = 0;
            for (final Category category : categoryList) {
                // A top-level entry starts a new section, so the previous section is padded before
                // this header is counted. Example: [H1, a, b, c, d, H2, e] pads nothing at H1,
                // adds two blanks after d at H2 (4 items so far, 4 % 3 = 1), and the final call
                // adds two more after e, giving 11 entries.
                if (category.getpId() == 0) {
                    padWithEmptyItems(newCategories, headerCount);
                    headerCount++;
                }
                newCategories.add(category);
            }
            padWithEmptyItems(newCategories, headerCount);
            categories = newCategories;
            notifyDataSetChanged();
        }
    }

    // Fills the last row of the current section with blank cells so each section ends on a full row of three.
    private void padWithEmptyItems(List<Category> categories, int headerCount) {
        // size minus headerCount is the number of non-header cells so far; a remainder of 1 adds
        // two blanks, 2 adds one, and 0 adds none.
        for (int paddingCount = (categories.size() - headerCount) % 3;
             paddingCount > 0 && 3 - paddingCount != 0; paddingCount++) {
            categories.add(new Category());
        }
    }

    /**
     * Defaults to -1 and is passed in the bundle as resource_classify.
     */
    protected int getResourceClassify() {
        return -1;
    }

    /**
     * Defaults to level 1; it chooses both which categories are fetched and which trace event
     * openCategory sends.
     */
    protected int getCategoryLevel() {
        return 1;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    protected int getGridCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        return categories.get(position).getpId() == 0 ? ITEM_TYPE_HEADER : ITEM_TYPE_NORMAL;
    }

    @Override
    public RecyclerFragment.ItemViewHolder getViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        return viewType == ITEM_TYPE_HEADER ?
                new CategoryFragment$CategoryHeaderViewHolder(inflater.inflate(R.layout.category_item_header, parent, false)) :
                new CategoryFragment$CategoryItemViewHolder(inflater.inflate(R.layout.category_item_normal, parent, false));
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Results go through handleCategories, and setComplete is left to onFinish rather than
        // onSuccess.
        ResourceManager.fetchCategorys(new SimpleResponseListener<List<Category>>() {
            @Override
            public void onSuccess(List<Category> result) {
                handleCategories(result);
            }

            @Override
            public void onFinish() {
                setComplete();
            }
        }, getCategoryLevel());
    }

    @Override
    public void setViewHolder(RecyclerFragment.ItemViewHolder viewHolder, int position) {
        switch (getItemViewType(position)) {
            case ITEM_TYPE_HEADER:
                bindHeaderViewHolder((CategoryFragment$CategoryHeaderViewHolder) viewHolder, position);
                break;
            case ITEM_TYPE_NORMAL:
                bindItemViewHolder((CategoryFragment$CategoryItemViewHolder) viewHolder, position);
                break;
            default:
                break;
        }
    }
}
