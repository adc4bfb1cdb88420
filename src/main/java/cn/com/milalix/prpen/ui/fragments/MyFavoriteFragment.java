/*
 * Shows the user's favorite resources in tabs, with TabRecyclerFragment calling fetchPage for each
 * tab and page and then bindItemView for each row. Each row opens its resource on tap and removes
 * only that favorite through its delete button, while the header's right button, labelled in
 * initView, asks for confirmation before clearing every favorite. Both server calls show the
 * progress view first, report failures with showTip and dismiss the progress view in onFinish.
 * After a single removal the item is dropped locally, whereas clearing all reloads through
 * refresh.
 */
package cn.com.milalix.prpen.ui.fragments;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.distribute.Dimens;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.http.biz.ResourceManager;
import cn.com.milalix.prpen.widget.KwaiImageView;
import cn.com.yudian.readcloud.R;

public class MyFavoriteFragment extends TabRecyclerFragment<ResourceInfo> {

    private void unfavorite(final ResourceInfo resourceInfo) {
        showProgressView();
        // resourceInfo is final so onSuccess can remove the same object from the list once the
        // server confirms.
        setRequest(1, ResourceManager.doUnfavorite(new SimpleResponseListener<Object>() {

            @Override
            public void onFail(String error) {
                super.onFail(error);
                showTip(error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressView();
            }

            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                removeItem(resourceInfo);
                updateEmptyStatus();
            }
        }, resourceInfo.getId()));
    }

    private void bindIcon(KwaiImageView icon, ResourceInfo resourceInfo) {
        // Every branch sets both rounding properties because rows are reused, so a circle or
        // radius left from a previous item would otherwise stay.
        icon.setPlaceholderImage(R.drawable.ic_default_read);
        icon.bindUrl(resourceInfo.getThumbnail(), Dimens.defaultHeight, Dimens.defaultHeight);
        icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The hundreds digit of the type picks the shape: 305 gives a circle, 210 rounded corners
        // of radius 10, and 150 or any other value square corners.
        if (resourceInfo.getType() / 100 == 3) {
            icon.setRoundAsCircle(true);
        } else if (resourceInfo.getType() / 100 == 2) {
            icon.setRoundAsCircle(false);
            icon.setCornersRadius(10);
        } else {
            icon.setRoundAsCircle(false);
            icon.setCornersRadius(0);
        }
    }

    private void confirmClearFavorites() {
        android.support.v7.app.AlertDialog.Builder dialogBuilder = new android.support.v7.app.AlertDialog.Builder(getContext());
        dialogBuilder.setMessage("您是否要清空您所有的收藏?");
        dialogBuilder.setNegativeButton("否", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface v, int pos) {
                v.dismiss();
            }
        });
        dialogBuilder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface v, int pos) {
                // Clearing starts before the dialog is dismissed; its result arrives later through
                // the listener in clearFavorites.
                clearFavorites();
                v.dismiss();
            }
        });

        dialogBuilder.show();
    }

    final void clearFavorites() {
        showProgressView();
        ResourceManager.cleanFavorite(new SimpleResponseListener<Object>() {
            @Override
            public void onFail(String error) {
                super.onFail(error);
                showTip(error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressView();
            }

            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                // The list is reloaded from the server instead of being emptied locally.
                refresh();
            }
        });
    }

    /**
     * The listener from the base class is passed straight through, so it handles the returned
     * page.
     */
    @Override
    protected void fetchPage(int tabId, int pageIndex, ResponseListener<ArrayContent<ResourceInfo>> listener) {
        // The page index is sent as from and the tab id as the favorite type.
        ResourceManager.fetchFavoriteList(listener, pageIndex, tabId);
    }

    @Override
    public void bindItemView(RecyclerFragment.ItemViewHolder holder, final ResourceInfo item, int pos) {
        // A null item leaves the holder as it was, including listeners from an earlier bind.
        if (item != null) {
            MyFavoriteFragment$FavoriteViewHolder viewHolder = (MyFavoriteFragment$FavoriteViewHolder) holder;
            bindIcon(viewHolder.icon, item);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ResourceUtils.openResource(MyFavoriteFragment.this, item);
                }
            });
            viewHolder.name.setText(item.getName());
            viewHolder.age.setText(item.getAges());
            // Listeners are set on every bind so they capture the item now shown in this reused
            // row.
            viewHolder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    unfavorite(item);
                }
            });
        }
    }

    @Override
    public void doHeaderRight(View v) {
        super.doHeaderRight(v);
        // The confirmation dialog only appears when there is something to clear; otherwise a tip
        // says no resources have been favorited.
        if (getCount() > 0) {
            confirmClearFavorites();
        } else {
            showTip("您还未收藏任何资源");
        }
    }

    @Override
    public int[] getHiddenTabIds() {
        // Tab id 4 is the only one listed as hidden.
        return new int[]{4};
    }

    @Override
    public RecyclerFragment.ItemViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return new MyFavoriteFragment$FavoriteViewHolder(getActivity().getLayoutInflater()
                .inflate(R.layout.drawer_favorite_item, parent, false));
    }

    @Override
    public void initView(View views) {
        super.initView(views);
        setHeaderRight(null, "清空");
    }
}
