package cn.com.milalix.prpen.ui.fragments.find;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.com.milalix.prpen.account.AppState;
import cn.com.milalix.prpen.ui.activitys.record.Mp3RecordActivity;
import cn.com.milalix.prpen.ui.activitys.record.RecordActivity;

/**
 * Opens the recorder for the picked type (a story as AMR, music as MP3) and flags selection 2,
 * so the list reloads on return.
 */
class RecordTypeSelectListener implements AdapterView.OnItemClickListener {

    final MyRecordFragment fragment;

    RecordTypeSelectListener(MyRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppState.getInstance().setSelection(2, true);
        if (position == 1) {
            Intent intent = new Intent(fragment.getActivity(), Mp3RecordActivity.class);
            fragment.startActivity(intent.putExtra("extra_record_type", MyRecordFragment.recordTypes[position]));
        } else {
            RecordActivity.start(fragment.getActivity(), MyRecordFragment.recordTypes[position]);
        }
    }
}
