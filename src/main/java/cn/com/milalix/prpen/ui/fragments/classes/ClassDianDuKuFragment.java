/*
 * Lists one class's resources, fetched in pages of 30. The class id comes from the fragment
 * arguments in initData. onLoadData and onRefresh both go through fetchResources, which cancels
 * the previous request before starting a new one and hands the results to a
 * ResourceResponseListener. Each row shows the name, thumbnail and suitable ages, and a click
 * opens a detail screen chosen by resource type.
 */
package cn.com.milalix.prpen.ui.fragments.classes;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.distribute.Dimens;
import cn.com.milalix.prpen.distribute.ValueUtil;
import cn.com.milalix.prpen.http.biz.ResourceManager;
import cn.com.milalix.prpen.ui.activitys.DetailActivity;
import cn.com.milalix.prpen.ui.activitys.ReadDetailActivity;
import cn.com.yudian.readcloud.R;

import io.teldalio.common.Cancelable;

import java.util.ArrayList;
import java.util.List;

public class ClassDianDuKuFragment extends RecyclerFragment {

    List<ResourceInfo> resources = new ArrayList<ResourceInfo>();
    int pageIndex;
    private long classId;
    int total;
    private Cancelable cancelable;

    @Override
    public int getCount() {
        return resources != null ? resources.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE_NORMAL;
    }

    @Override
    public void setViewHolder(RecyclerFragment.ItemViewHolder viewHolder, int position) {
        switch (getItemViewType(position)) {
            case ITEM_TYPE_NORMAL:
                bindNormalItem((ClassDianDuKuFragment$ItemNormalViewHolder)viewHolder, position);
                break;
        }
    }

    @Override
    public RecyclerFragment.ItemViewHolder getViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        return new ClassDianDuKuFragment$ItemNormalViewHolder(layoutInflater.inflate(R.layout.item_class_read_source_normal, parent, false));
    }

    @Override
    protected void onLoadData(int page) {
        super.onLoadData(page);
        // Asks for the requested page, 30 rows, without cache, and appends the result.
        fetchResources(classId, page, 30, false, false);
    }

    @Override
    public void initData() {
        super.initData();
        // The id is -1 when the argument is absent, and that value is passed on to the requests
        // unchanged.
        classId = getArguments().getLong("bundle_classid", -1);
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Refresh asks for page 0 and has the listener clear the old rows on success.
        fetchResources(classId, 0, 30, false, true);
    }

    private void fetchResources(long classId, int pageIndex, int pageSize, boolean enableCacheFirst, boolean clearBeforeSuccess) {
        // The previous request is cancelled before a new one starts, and cancelable keeps the
        // handle of the latest request only.
        if (cancelable != null) {
            cancelable.cancel();
        }
        removeEmptyView();
        cancelable = ResourceManager.fetchClassReadListResponse(new ResourceResponseListener(this, clearBeforeSuccess), pageIndex, pageSize, classId);
    }

    private void bindNormalItem(final ClassDianDuKuFragment$ItemNormalViewHolder viewHolder, int position) {
        if (resources != null) {
            final ResourceInfo info = resources.get(position);
            if (info != null) {
                viewHolder.name.setText(info.getName());
                viewHolder.thumb.loadImage(info.getThumbnail(), Dimens.defaultSize, Dimens.defaultSize);
                // Row holders are reused, so the age text is set to empty when a resource has no
                // ages; otherwise a previous row's text would remain.
                if (!TextUtils.isEmpty(info.getAges())) {
                    viewHolder.age.setText("适合:" + info.getAges());
                } else {
                    viewHolder.age.setText("");
                }
                viewHolder.itemView.setOnClickListener(new ResourceClickListener(this, info));
            }
        }
    }

    final void onResourceClick(ResourceInfo info) {
        // Types for which ValueUtil.divideBy100 gives 1 open ReadDetailActivity with the id, the
        // type and a final 1; all other types open DetailActivity by id.
        if (ValueUtil.divideBy100(info.getType()) == 1) {
            ReadDetailActivity.start(getActivity(), info.getId(), info.getType(), 1);
        } else{
            DetailActivity.launchResourceWithThumbnail(getActivity(), info.getId());
        }
    }

}
