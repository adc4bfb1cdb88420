package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;
import android.widget.AdapterView;

import cn.com.milalix.prpen.account.AppState;
import cn.com.milalix.prpen.ui.activitys.record.RecordActivity;

/**
 * Opens the recorder for the picked type and flags selection 2, so the list reloads on return.
 */
class RecordTypeSelectListener implements AdapterView.OnItemClickListener {

    final MyRecordFragment fragment;

    RecordTypeSelectListener(MyRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppState.getInstance().setSelection(2, true);
        RecordActivity.start(fragment.getActivity(), MyRecordFragment.tabCodes[position]);
    }
}
