/*
 * Lists the resources of one category, fetched page by page through a classify URL template. The
 * category code comes from the fragment arguments in onCreateView and stays 112 when none is
 * given. Each request goes to ResourceManager.fetchResourceList with a ShopResourceListener for
 * the reply. Position 0 is an extra cell with the same layout that is kept hidden, so every
 * visible position is shifted by one into resources.
 */
package cn.com.milalix.prpen.ui.fragments.read;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.distribute.Dimens;
import cn.com.milalix.prpen.http.biz.ResourceManager;
import cn.com.yudian.readcloud.R;

import java.util.Collections;
import java.util.List;

/**
 * 阅读商城
 */
public class ReadShopFragment extends RecyclerFragment {

    /**
     * Starts empty, and getCount also copes with a null list.
     */
    List<ResourceInfo> resources = Collections.emptyList();

    /**
     * Set from arguments before the view is built; without arguments it stays 112.
     */
    private int categoryCode = 112;

    /**
     * Protected and not final, so a subclass can supply a different template with the same
     * double-brace placeholders.
     */
    protected String getUrlTemplate() {
        return "api/resource/classify?code={{code}}&from={{from}}&max={{max}}&fromAge={{fromAge}}&toAge={{toAge}}&sortType={{sortType}}";
    }

    private void loadPage(int page) {
        ShopResourceListener listener = new ShopResourceListener(this);
        ResourceManager.fetchResourceList(listener, getUrlTemplate(), categoryCode, page, 10, 0, 99, 1);
    }

    @Override
    protected void onLoadData(int page) {
        super.onLoadData(page);
        // Unlike the recommend grid, the base page number is passed through unchanged.
        loadPage(page);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Refresh always asks for page 0.
        loadPage(0);
    }

    @Override
    public int getCount() {
        int c = 0;
        if (resources != null) {
            c = resources.size();
        }
        // The +1 is the hidden slot at position 0, so an empty list still yields one item.
        return c + 1;
    }

    @Override
    public RecyclerFragment.ItemViewHolder getViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = getActivity().getLayoutInflater();

        View itemView = inflater.inflate(R.layout.item_read_shop, parent, false);
        return new ReadShopFragment$ItemNormalViewHolder(itemView);
    }

    @Override
    public void setViewHolder(RecyclerFragment.ItemViewHolder viewHolder, final int position) {
        final ReadShopFragment$ItemNormalViewHolder holder = (ReadShopFragment$ItemNormalViewHolder) viewHolder;
        if (position == 0) {
            // Hiding the whole row keeps the extra first cell from taking up space.
            holder.layout.setVisibility(View.GONE);
        } else {
            holder.layout.setVisibility(View.VISIBLE);
            // Minus one because position 0 is the hidden slot.
            ResourceInfo target = resources.get(position - 1);
            if (target != null) {
                holder.name.setText(target.getName());
                holder.thumb.load(target.getThumbnail(), Dimens.defaultHeight, Dimens.defaultHeight);
                holder.brand.setText(target.getBrand());
                long commenters = target.getCommentCount();
                // With zero comments the placeholder text is shown and the support text is
                // blanked.
                if (commenters != 0) {
                    // %% prints a literal percent sign, so a rating of 95 becomes the label
                    // followed by "95%", and 37 commenters become "37" followed by the unit.
                    holder.comment.setText(String.format("好评率 %s%%", target.getGoodCommentPercent()));
                    holder.support.setText(String.format("%s人", commenters));
                } else {
                    holder.comment.setText("暂无评论");
                    holder.support.setText("");
                }
                // The age line is shown only when the range text is non-empty, and is otherwise
                // removed from the layout.
                if (!TextUtils.isEmpty(target.getAges())) {
                    holder.age.setVisibility(View.VISIBLE);
                    holder.age.setText("适合:" + target.getAges());
                } else {
                    holder.age.setVisibility(View.GONE);
                }

                holder.itemView.setOnClickListener(new ResourceClickListener(this, target));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Bundle args = getArguments();
        if (args != null) {
            // Read before super.onCreateView builds the view; a missing key also falls back to
            // 112.
            categoryCode = args.getInt("resource_classify_category_code", 112);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }


}
