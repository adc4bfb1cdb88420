/*
 * Edits a record's name, description and share flag and sends the change to the server. start
 * passes the RecordInfo as a serializable extra and opens the screen for a result, and onCreate
 * reads it back and fills the three views. On confirm, hasModifications copies any differing view
 * value into recordInfo, and only then is RecordManager.modifyRecord called. onModifySuccess
 * reports RESULT_OK to the caller and closes the screen.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.beans.record.RecordInfo;
import cn.com.milalix.prpen.http.biz.RecordManager;
import cn.com.milalix.prpen.widget.FastEditText;
import cn.com.yudian.readcloud.R;

public class EditRecordActivity extends AppBarActivity {

    private RecordInfo recordInfo;
    @Bind(R.id.record_name)
    FastEditText mEtName;
    @Bind(R.id.record_description)
    FastEditText mEtDesc;
    @Bind(R.id.record_share)
    CheckBox mCbShare;

    public static void start(Activity activity, RecordInfo recordInfo, int requestCode) {
        Intent intent = new Intent(activity, EditRecordActivity.class);
        intent.putExtra("extra_record_info", recordInfo);
        activity.startActivityForResult(intent, requestCode);
    }

    private void loadIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            recordInfo = (RecordInfo) intent.getSerializableExtra("extra_record_info");
        }
    }

    private void fillViews() {
        if (recordInfo != null) {
            mEtName.setText(recordInfo.getName());
            mEtDesc.setText(recordInfo.getBrief());
            // State 1 shows as checked; any other state value shows as unchecked.
            mCbShare.setChecked((recordInfo.getState() == 1));
        }
    }


    final void onModifySuccess() {
        showTip("修改录音成功");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Returns true if any view differs from recordInfo, and writes each differing value into
     * recordInfo as it goes, so the object sent afterwards already carries the edits. A null
     * recordInfo gives false.
     */
    private boolean hasModifications() {
        boolean hasModifications = false;
        if (recordInfo != null) {
            String name = getText(mEtName);
            // A null stored name never equals the text, so it counts as a change.
            if (!name.equals(recordInfo.getName())) {
                hasModifications = true;
                recordInfo.setName(name);
            }
            String desc = getText(mEtDesc);
            if (!desc.equals(recordInfo.getBrief())) {
                hasModifications = true;
                recordInfo.setBrief(desc);
            }

            // Maps the checkbox to the same 1/0 encoding that fillViews reads: checked gives 1.
            int isShare = mCbShare.isChecked() ? 1 : 0;
            if (isShare !=recordInfo.getState()){
                hasModifications = true;
                recordInfo.setState(isShare);
            }
        }

        return  hasModifications;
    }

    @OnClick(R.id.record_ok)
    protected void doModifyClick() {
        if (hasModifications()){
            showProgressView();
            RecordManager.modifyRecord(new ModifyRecordCallback(this), recordInfo);
        } else {
            showTip("您还未做任何修改~");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_modify);
        setTitle(getTitle());

        // recordInfo must be loaded before fillViews, which does nothing while it is null.
        loadIntentData();
        fillViews();
    }
}
