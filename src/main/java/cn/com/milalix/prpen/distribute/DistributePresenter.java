/*
 * Drives multi-select and distribution of audio items to record notes for a list fragment. Items
 * come from an ItemSource and may be ResourceNote, RecordNote or ResourceInfo; check state lives
 * on the items themselves. A footer with select-all, count, download and deliver views is added
 * when it is first needed. Distribution runs startDistribute, an optional class lookup and picker,
 * fetchRecordNotes, then showConfirmDialog, handing off through listener classes in this package.
 * readArguments fills startId, replaceData and recordPage; without that call startId stays 0,
 * which startDistribute uses as a real start id.
 */
package cn.com.milalix.prpen.distribute;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.com.milalix.prpen.account.UserSession;
import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.beans.classes.ClassInfo;
import cn.com.milalix.prpen.beans.record.NodeBindData;
import cn.com.milalix.prpen.beans.record.RecordNote;
import cn.com.milalix.prpen.beans.record.RecordNoteDistributeData;
import cn.com.milalix.prpen.beans.record.ResourceNote;
import cn.com.milalix.prpen.http.biz.ClassesManager;
import cn.com.milalix.prpen.http.biz.RecordManager;
import cn.com.milalix.prpen.widget.ConfirmDialog;
import cn.com.milalix.prpen.widget.FastButton;
import cn.com.yudian.readcloud.R;

import java.util.ArrayList;
import java.util.List;

public class DistributePresenter<T> {

    RecyclerFragment fragment;
    ItemSource<T> dataSource;
    private TextView countText;
    /**
     * Null until addFooterView builds the footer, like countText; the code uses countText being
     * set as the sign that the footer exists.
     */
    CheckBox selectAllBox;

    private TextView deliverView;
    /**
     * When true the footer shows the download button and deliver opens a separate screen; when
     * false deliver starts distribution in this presenter.
     */
    boolean allowDeliver;


    /**
     * Read from RECORD_NOTE_PAGE and passed to AppState after a successful bind.
     */
    int recordPage;

    public DistributePresenter(RecyclerFragment fragment, ItemSource<T> dataSource, boolean allowDeliver) {
        this.fragment = fragment;
        this.dataSource = dataSource;
        this.allowDeliver = allowDeliver;
    }

    /**
     * Selected items in list order; the n-th entry is bound to the n-th fetched record note.
     * readArguments replaces it with the list from the arguments when one is present.
     */
    public ArrayList<RecordNoteDistributeData> replaceData = new ArrayList<>();
    /**
     * 1-based start number from BUNDLE_NOTE_START_ID, or -1 when absent; startDistribute uses it
     * in place of its own argument whenever it is not -1.
     */
    int startId;
    /**
     * -1 means no class has been chosen; 0 or below fetches the user's own notes, and a positive
     * id fetches that class's notes.
     */
    long classId = -1;

    /**
     * Total from the class list reply, -1 until a reply arrives; any other value tells
     * startDistribute and fetchRecordNotes that the lookup has already run.
     */
    int classTotal = -1;

    // Loads the user's classes first when no target class is known yet
    void startDistribute(long startNumber) {
        if (replaceData.size() < 1) {
            fragment.showTip("您还没有选择音频哦");
        } else if (this.classId >= 0 || classTotal != -1) {
            fetchRecordNotes(startId != -1 ? startId : startNumber, this.classId);
        } else {
            // The reply goes to ClassListResponseListener, which stores classTotal and then either
            // fetches notes or shows the picker.
            ClassesManager.getMyCreatedClassList(0
                    , 3000
                    , new ClassListResponseListener(this, startNumber));
        }
    }

    final void showClassPicker(long startNumber, List<ClassInfo> classList) {
        // The reply can arrive after the fragment has left its activity, and the dialog needs a
        // live activity, so it returns early.
        if (!fragment.isAdded() || fragment.getActivity() == null) {
            return;
        }
        FragmentActivity context = fragment.getActivity();
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setTitle("选择分配范围");
        RecyclerView classListView = new RecyclerView(context);
        classListView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with the first entry selected, so confirming without a tap picks the
        // own-use entry.
        ClassPickAdapter adapter = new ClassPickAdapter(classList);
        classListView.setAdapter(adapter);
        dialog.setContentView(classListView);
        dialog.setPositiveButton("确定", new ClassPickListener(this, adapter, startNumber));
        dialog.setNegativeButton("取消", new DismissDialogListener(this));
        dialog.create().show();
    }

    /**
     * RecordNote items show their alias; any other type yields an empty string.
     */
    final String getDisplayName(T item) {
        if (item instanceof ResourceNote) {
            return ((ResourceNote) item).getName();
        } else if (item instanceof RecordNote) {
            return ((RecordNote) item).getAliasname();
        } else if (item instanceof ResourceInfo) {
            return ((ResourceInfo) item).getName();
        }
        return "";
    }

    /**
     * Reached from SelectAllListener, which exists only once addFooterView has set countText, so
     * countText is used here without a check.
     */
    final void selectAll() {
        for (T item : dataSource.getItems()) {
            setItemChecked(item, true);
        }
        countText.setText(getSelectionText());
        fragment.notifyDataSetChanged();
        refreshFooter();
    }

    private String getSelectionText() {
        int checkCount = getSelectedCount();
        // For example, 3 checked items give the text carrying the count 3; 0 gives the
        // nothing-selected text.
        return checkCount == 0 ? "您还没有选择" : ("您已经选择" + (checkCount) + "个,上滑可加载更多内容同时操作哦");
    }


    public void readArguments() {
        // Needs the fragment to have arguments, since getArguments is used without a null check.
        startId = fragment.getArguments().getInt("BUNDLE_NOTE_START_ID", -1);
        // A missing entry gives null, which is replaced by an empty list below so later size
        // checks work.
        replaceData = (ArrayList<RecordNoteDistributeData>) fragment.getArguments().getSerializable("bundle_replace_data");
        if (replaceData == null) {
            replaceData = new ArrayList<>();
        }
        // Defaults to 0 when the entry is absent.
        recordPage = fragment.getArguments().getInt("RECORD_NOTE_PAGE");
    }

    /**
     * A value of 0 or more makes startDistribute skip the class lookup and picker.
     */
    public void setClassId(long classId) {
        this.classId = classId;
    }


    /**
     * startNumber is 1-based. For example, 5 requests from offset 4, and 0 or -1 both
     * request from offset 0. The count requested equals the number of selected items.
     */
    public void fetchRecordNotes(long startNumber, long replaceClassId) {
        if (replaceData.size() < 1) {
            fragment.showTip("您还没有选择音频哦");
            return;
        }
        // With neither a class id nor a class total, it falls back to startDistribute, which loads
        // the classes first.
        if (replaceClassId != -1 || classTotal != -1) {
            // Needs a logged-in session with user info loaded.
            final long userId = UserSession.getInstance().getUserInfo().getId();
            RecordNotesResponseListener responseListener =
                    new RecordNotesResponseListener(this, replaceClassId);
            // A class id of 0 or below means the user's own record notes
            if (replaceClassId == 0 || replaceClassId < 0) {
                // Requests exactly as many notes as selected items; for example, start 1 with 3
                // items asks for the notes at offsets 0 to 2.
                RecordManager.fetchRecordNote(responseListener
                        , userId
                        , Math.max(0, (int) (startNumber - 1))
                        , replaceData.size());
            } else {
                RecordManager.fetchClassRecordNote(responseListener
                        , replaceClassId
                        , Math.max(0, (int) (startNumber - 1))
                        , replaceData.size());
            }
        } else {
            startDistribute(startNumber);
        }
    }

    /**
     * Builds the confirmation text and the bind entries, then shows a dialog whose confirm button
     * sends the bind. recordNoteList must hold at least replaceData.size() notes, which
     * RecordNotesResponseListener checks before calling.
     */
    public void showConfirmDialog(long classId, List<RecordNote> recordNoteList) {
        final long userId = UserSession.getInstance().getUserInfo().getId();
        String msg;
        StringBuilder builder = new StringBuilder();
        int i = 0;

        // With one item, the text asks whether to replace when its note is already bound, and
        // otherwise asks whether to assign.
        if (replaceData.size() == 1) {
            RecordNote note = recordNoteList.get(0);
            // A note counts as bound when its bound id is non-zero or its bound name is non-empty.
            boolean isBound = !(note.getBindResourceId() == 0 &&
                    TextUtils.isEmpty(note.getBindResourceName()));
            if (isBound) {
                msg = note.getAliasname() + "号录音贴已分配音频，确定要替换吗？";
            } else {
                msg = "确定将" + replaceData.get(0).mRecordName + "分配给" + note.getAliasname() + "号录音贴么？";
            }
            builder.append(msg);
        } else {
            // Collects the aliases of every already bound note among the fetched notes.
            List<String> list = new ArrayList<>();
            for (RecordNote note : recordNoteList) {
                if (note.getBindResourceId() != 0 ||
                        !TextUtils.isEmpty(note.getBindResourceName())) {
                    list.add(note.getAliasname());
                }
            }
            // With no bound notes, the text names up to three items, adds a more marker beyond
            // three, then gives the count and the alias range from the first to the last note; for
            // example, 5 items give three names, the marker and 5.
            if (list.isEmpty()) {
                builder.append("确定将");
                for (i = 0; i < replaceData.size() && i < 3; i++) {
                    // A separator goes in only once a name follows the leading phrase.
                    if (builder.length() > "确定将".length()) {
                        builder.append("、");
                    }
                    builder.append(replaceData.get(i).mRecordName);
                }
                if (replaceData.size() > 3) {
                    builder.append("等");
                }
                builder.append(replaceData.size() + "个资源分配给"
                        + recordNoteList.get(0).getAliasname() + "-"
                        + recordNoteList.get(recordNoteList.size() - 1).getAliasname() + "号录音贴么?");
            } else {
                // Otherwise lists up to three bound aliases; for example, 4 bound notes give three
                // aliases, a marker and the count 4, exactly 3 get a comma and the count, and 1 or
                // 2 end with a fixed suffix.
                for (i = 0; i < list.size() && i < 3; i++) {
                    if (builder.length() > 0) {
                        builder.append("、");
                    }
                    builder.append(list.get(i));
                }
                if (list.size() >= 3) {
                    if (list.size() > 3) {
                        builder.append("等");
                    } else {
                        builder.append("，");
                    }
                    builder.append(list.size() + "个录音贴已分配音频,确定要替换吗?");
                } else {
                    builder.append("号录音贴已分配音频,确定要替换吗?");
                }
            }
        }
        List<NodeBindData> nodeBindDataList = new ArrayList<>();
        // Pairs the i-th note's oid with the i-th selected item's id, together with the user id
        // and the class id.
        for (i = 0; i < replaceData.size(); ++i) {
            nodeBindDataList.add(new NodeBindData(recordNoteList.get(i).getOid()
                    , replaceData.get(i).mRecordNoteId, userId, classId));
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(fragment.getActivity());
        confirmDialog.setTitle(builder.toString());
        // The same note objects go to the listener so BindResponseListener can record the new
        // binding on them after success.
        confirmDialog.setPositiveButton("确定", new ConfirmBindListener(this, recordNoteList, nodeBindDataList));
        confirmDialog.setNegativeButton("取消", new CancelDialogListener(this));
        confirmDialog.create().show();
    }


    public void addFooterView() {

        // Builds the footer once; if the delegate already holds footer children, nothing changes.
        if (fragment.getDelegate().getFooterChildViewCount() == 0) {
            LayoutInflater inflater = fragment.getActivity().getLayoutInflater();
            View footerView = inflater.inflate(R.layout.view_multy_download, null);
            selectAllBox = ((CheckBox) footerView.findViewById(R.id.check_all));
            countText = (TextView) footerView.findViewById(R.id.check_count);
            FastButton downloadButton = (FastButton) footerView.findViewById(R.id.check_download);
            deliverView = (TextView) footerView.findViewById(R.id.deliver_record_note);

            selectAllBox.setOnClickListener(new SelectAllListener(this));
            countText.setText(getSelectionText());
            selectAllBox.setVisibility(View.VISIBLE);
            // The download button is shown and wired only when allowDeliver is true.
            if (allowDeliver) {
                downloadButton.setVisibility(View.VISIBLE);
                downloadButton.setOnClickListener(new DownloadClickListener(this));
            } else {
                downloadButton.setVisibility(View.GONE);
            }
            deliverView.setOnClickListener(new DeliverClickListener(this));
            fragment.getDelegate().addFooterView(footerView);
        }
    }

    public void refreshFooter() {
        int checkCount = getSelectedCount();
        // Adds the footer the first time anything is checked.
        if (checkCount > 0 && fragment.getDelegate().getFooterChildViewCount() == 0) {
            addFooterView();
        }
        if (countText != null) {
            countText.setText(getSelectionText());
            // Ticked only when there is at least one checked item and every item is checked; lists
            // holding RecordNote items never reach a full count.
            selectAllBox.setChecked(checkCount > 0 && checkCount == dataSource.getItems().size());
        }
    }

    public void deselectAll() {
        // Does nothing until the footer has been built.
        if (countText != null) {
            for (T item : dataSource.getItems()) {
                setItemChecked(item, false);
            }
            fragment.notifyDataSetChanged();
            refreshFooter();
        }
    }

    public void removeFooterView() {
        fragment.getDelegate().removeFooterView();
    }

    /**
     * Counts checked ResourceNote and ResourceInfo items; unknown types add nothing.
     */
    public int getSelectedCount() {
        int count = 0;
        for (T item : dataSource.getItems()) {
            if (item instanceof ResourceNote) {
                if (((ResourceNote) item).isChecked) {
                    ++count;
                }
            } else if (item instanceof RecordNote) {
                // record notes are never counted as selected
            } else if (item instanceof ResourceInfo) {
                if (((ResourceInfo) item).isChecked()) {
                    ++count;
                }
            }
        }
        return count;
    }

    /**
     * Items of unknown types are left unchanged.
     */
    private void setItemChecked(T item, boolean state) {
        if (item instanceof ResourceNote) {
            ((ResourceNote) item).isChecked = state;
        } else if (item instanceof RecordNote) {
            // record notes have no check state
        } else if (item instanceof ResourceInfo) {
            ((ResourceInfo) item).setChecked(state);
        }
    }

    /**
     * Returns false for RecordNote and unknown types, so DeliverClickListener never adds them to
     * replaceData.
     */
    boolean isItemChecked(T item) {
        if (item instanceof ResourceNote) {
            return ((ResourceNote) item).isChecked;
        } else if (item instanceof RecordNote) {
            // record notes have no check state
        } else if (item instanceof ResourceInfo) {
            return ((ResourceInfo) item).isChecked();
        }
        return false;
    }

    /**
     * ResourceNote uses getResourceId; unknown types yield 0.
     */
    long getItemId(T item) {
        if (item instanceof ResourceNote) {
            return ((ResourceNote) item).getResourceId();
        } else if (item instanceof RecordNote) {
            return ((RecordNote) item).getId();
        } else if (item instanceof ResourceInfo) {
            return ((ResourceInfo) item).getId();
        }
        return 0;
    }

}
