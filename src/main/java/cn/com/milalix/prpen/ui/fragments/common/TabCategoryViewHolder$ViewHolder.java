/*
 * A plain holder whose three ImageView fields are filled by ButterKnife from the tab_hot, tab_new
 * and tab_more_download ids.
 */
package cn.com.milalix.prpen.ui.fragments.common;

import android.widget.ImageView;

import butterknife.Bind;

import cn.com.yudian.readcloud.R;

class TabCategoryViewHolder$ViewHolder {
    @Bind(R.id.tab_hot) ImageView tabHot;
    @Bind(R.id.tab_new) ImageView tabNew;
    @Bind(R.id.tab_more_download) ImageView tabMoreDownload;
}
