/*
 * Opens a record's detail page from a row that holds a Context instead of a fragment. The cast at
 * tap time requires that Context to be an Activity, or a ClassCastException is thrown.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import cn.com.milalix.prpen.beans.record.RecordInfo;
import cn.com.milalix.prpen.ui.activitys.DetailActivity;

class RecordViewItemClickListener implements View.OnClickListener {

    final Context context;
    final RecordInfo info;

    RecordViewItemClickListener(Context context, RecordInfo info) {
        this.context = context;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        DetailActivity.launchRecord((Activity) context, info.getId(), 0);
    }
}
