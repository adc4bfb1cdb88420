/*
 * Shows one recording note's details and lets the user change or clear its binding, open its
 * resource or copy it. initData reads the note id, page, class id and hideModify from the
 * arguments, and initView starts loadDetail when an id is set and shows or hides the modify and
 * unbind controls. The detail request goes to the personal or the class endpoint depending on
 * classId, and RecordNoteDetailListener, which holds this fragment, receives the reply. Once
 * recordNote is set, openResource, copyNotesToMine and the copy row's visibility act on it.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.account.AppState;
import cn.com.milalix.prpen.account.UserSession;
import cn.com.milalix.prpen.base.BaseFragment;
import cn.com.milalix.prpen.beans.record.NodeBindData;
import cn.com.milalix.prpen.beans.record.RecordNote;
import cn.com.milalix.prpen.distribute.ValueUtil;
import cn.com.milalix.prpen.http.biz.RecordManager;
import cn.com.milalix.prpen.ui.activitys.DetailActivity;
import cn.com.milalix.prpen.ui.activitys.ReadDetailActivity;
import cn.com.yudian.readcloud.R;

import java.util.ArrayList;
import java.util.List;

public class RecordNoteDetailFragment extends BaseFragment {
    @Bind(R.id.tv_record_note_bind_name) TextView mBindName;
    @Bind(R.id.tv_record_note_bind_from) TextView mBindFrom;
    @Bind(R.id.tv_record_note_bind_brief) TextView mBindBrief;
    @Bind(R.id.iv_record_note_bind_mdf) View mBindMdf;
    @Bind(R.id.iv_record_note_clear) View mUnBindView;
    @Bind(R.id.sync_notes_to_mine_layout) View mCopyNotesLayout;

    /**
     * -1 means there is no note to load; only a null argument bundle keeps it, since getLong on a
     * bundle without the key yields 0.
     */
    private long recordNoteId = -1;
    RecordNote recordNote; //当前激活的笔记
    int notePage;
    /**
     * -1 means personal mode; any other value switches loadDetail to the class endpoint and lets
     * the copy row show.
     */
    long classId = -1;
    boolean hideModify;
    volatile boolean loading;
    boolean unbinding;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_record_note_detail;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            recordNoteId = bundle.getLong("RECORD_NOTE_ID");
            notePage = bundle.getInt("RECORD_NOTE_PAGE");
            classId = bundle.getLong("bundle_classid", -1); //班级模式
            hideModify = bundle.getBoolean("hideModify", false);
            Log.d("RECORD_NOTE_DETAIL", "" + recordNoteId);
        }
    }

    final void updateCopyNotesVisibility() {
        if (mCopyNotesLayout != null) {
            // Visible only after a note has loaded and in class mode; the null check covers the
            // time after unbind has cleared the field.
            mCopyNotesLayout.setVisibility(recordNote != null && classId != -1 ? View.VISIBLE: View.GONE);
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        if (recordNoteId != -1) {
            loadDetail();
        }

        // Hidden controls also lose their listeners, while visible ones get fresh listeners bound
        // to this fragment.
        if (hideModify) {
            mBindMdf.setVisibility(View.GONE);
            mBindMdf.setOnClickListener(null);
            mUnBindView.setVisibility(View.GONE);
            mUnBindView.setOnClickListener(null);
        } else {
            mBindMdf.setVisibility(View.VISIBLE);
            mBindMdf.setOnClickListener(new ModifyClickListener(this));
            mUnBindView.setVisibility(View.VISIBLE);
            mUnBindView.setOnClickListener(new RecordNoteUnbindListener(this));
        }
    }

    private void loadDetail() {
        showProgressView();
        long uid = UserSession.getInstance().getUserInfo().getId();
        RecordNoteDetailListener listener = new RecordNoteDetailListener(this);
        if (classId == -1) {
            RecordManager.fetchRecordNoteDetail(listener, uid, recordNoteId);
        } else {
            RecordManager.fetchClassRecordNoteDetail(listener, classId, recordNoteId);
        }
    }

    final void openResource() {
        if (recordNote != null) {
            // A resource type whose divideBy100 result is 1 opens ReadDetailActivity with the full
            // type and a final 1; every other type opens DetailActivity with only the resource id.
            if (ValueUtil.divideBy100(recordNote.getBindResourcetype()) == 1) {
                ReadDetailActivity.start(getActivity(), recordNote.getBindResourceId(), recordNote.getBindResourcetype(), 1);
            } else {
                DetailActivity.launch(getActivity(), recordNote.getBindResourceId());
            }
        }
    }

    @OnClick(R.id.copy_notes_to_mine)
    void copyNotesToMine() {
        if (recordNote != null) {
            List<NodeBindData> recordNodes = new ArrayList<>();
            long userId = UserSession.getInstance().getUserInfo().getId();
            // One bind entry made of the note's oid, its bound resource, the current user's id and
            // -1; the request also carries -1 and replies to NoteBindListener.
            recordNodes.add(new NodeBindData(recordNote.getOid(), recordNote.getBindResourceId(), userId, -1L));
            RecordManager.addNoteResourceBind(new NoteBindListener(this), recordNodes, -1L);
            // Progress shows only after the request is sent; with no note loaded nothing happens.
            showProgressView();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads only when the result code is 101 and AppState reports item 4 selected; any other
        // result leaves the shown detail unchanged.
        if (resultCode == 101 &&
                AppState.getInstance().isSelected(4)) {
            loadDetail();
        }
    }
}
