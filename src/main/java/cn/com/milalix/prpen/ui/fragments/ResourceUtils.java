package cn.com.milalix.prpen.ui.fragments;

import android.support.v4.app.Fragment;

import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.distribute.ValueUtil;
import cn.com.milalix.prpen.ui.activitys.DetailActivity;
import cn.com.milalix.prpen.ui.activitys.ReadDetailActivity;

/**
 * Opens a resource: reading types in the reading detail, all others in the generic detail.
 */
public class ResourceUtils {

    public static void openResource(Fragment fragment, ResourceInfo info) {
        if (ValueUtil.divideBy100(info.getType()) == 1) {
            ReadDetailActivity.start(fragment.getActivity(), info.getId(), info.getType(), 1);
        } else {
            DetailActivity.launch(fragment.getActivity(), info.getId());
        }
    }
}
