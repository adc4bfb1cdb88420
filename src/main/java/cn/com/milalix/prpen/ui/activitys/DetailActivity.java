/*
 * Shows the detail page for either a resource (type 1) or a record (type 2), with a comment list
 * below. launch puts the type, id and a thumbnail flag into the Intent. onCreate reads them in
 * loadData, which starts the matching detail fetch and a comment fetch, and then attaches a
 * CommentAdapter to the RecyclerView. Responses go to listener objects constructed with this
 * activity. Results from screens it started, and each onStart, can trigger reloads of the comments
 * or the record.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.milalix.prpen.PrpenApplication;
import cn.com.milalix.prpen.account.AppState;
import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.CommentInfo;
import cn.com.milalix.prpen.beans.DetailInfo;
import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.beans.record.RecordInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.http.biz.DownloadManager;
import cn.com.milalix.prpen.http.biz.RecordManager;
import cn.com.milalix.prpen.http.biz.ResourceManager;
import cn.com.milalix.prpen.ui.activitys.record.AuditionActivity;
import cn.com.yudian.readcloud.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DetailActivity extends AppBarActivity {

    /**
     * Read from the terminal manager in loadData and passed along with the resource fetch.
     */
    long userId;
    private int detailType;
    private long detailId;

    DetailInfo detailInfo;
    ResourceInfo resource;
    private boolean isRecord;
    @Bind(R.id.detail_comments)
    RecyclerView mRvComments;
    CommentAdapter commentAdapter;
    /**
     * terminals and comments start as shared immutable empty lists, so readers see size zero
     * instead of null before any response; adding to them before they are replaced throws
     * UnsupportedOperationException.
     */
    List<TerminalInfo> terminals = Collections.emptyList();

    ResponseListener<ResourceInfo> resourceListener = new ResourceInfoListener(this);
    ResponseListener<RecordInfo> recordListener = new RecordInfoListener(this);
    List<CommentInfo> comments = Collections.emptyList();

    ResponseListener<ArrayContent<CommentInfo>> commentListListener = new CommentListListener(this);
    int commentIndex;

    /**
     * Defaults to true; loadData sets it false only when the no_thumbnail extra equals 1.
     */
    boolean showThumbnail = true;

    final void refreshView() {
        // The audition icon is set only when a detail exists and has a non-empty audition value;
        // nothing here removes it again.
        if (detailInfo != null && !TextUtils.isEmpty(detailInfo.getAudition())) {
            setRight(getResources().getDrawable(R.drawable.ic_audition), "");
        }
        // The adapter is created in onCreate after loadData has already started requests, so this
        // guard covers a refresh that happens before it exists.
        if (commentAdapter != null) {
            commentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds a one-item list pairing the current detail's id and type with the given terminal,
     * shows progress, and registers the download request under key 1. Does nothing while
     * detailInfo is null. The TextView is handed to the listener.
     */
    void downloadToTerminal(long terminalId, TextView view) {
        if (detailInfo != null) {
            List<TerminalResourceInfo> list = new ArrayList<>();
            list.add(new TerminalResourceInfo(detailInfo.getId(), terminalId, detailInfo.getType()));
            if (list.size() > 0) {
                showProgressView();
                setRequest(1, DownloadManager.downloadResourceToTerminal(new DownloadToTerminalListener(this, view), list));
            }
        }
    }

    /**
     * loadData reads detail_type 1 as a resource and 2 as a record; a no_thumbnail value of 1
     * hides the thumbnail, and any other value keeps it.
     */
    public static void launch(Activity context, int type, long id, int noThumbnail) {
        final Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("detail_type", type);
        intent.putExtra("detail_id", id);
        intent.putExtra("no_thumbnail", noThumbnail);
        context.startActivity(intent);
    }

    /**
     * launch, start and launchResourceWithThumbnail all open a resource with noThumbnail 0, so the
     * thumbnail is shown.
     */
    public static void launch(Activity context, long id) {
        launchResource(context, id, 0);
    }

    public static void start(Activity context, long id) {
        launchResource(context, id, 0);
    }

    public static void launchResourceWithThumbnail(Activity context, long id) {
        launchResource(context, id, 0);
    }

    public static void launchResource(Activity context, long id, int noThumbnail) {
        launch(context, 1, id, noThumbnail);
    }

    /**
     * Integer division by 100, so a type of 205 gives category 2; returns 0 when no detail has
     * loaded.
     */
    final int getCategory() {
        return detailInfo != null ? detailInfo.getType() / 100 : 0;
    }

    public static void launchRecord(Activity context, long id, int noThumbnail) {
        launch(context, 2, id, noThumbnail);
    }

    /**
     * Needs detailInfo to be loaded, since its id is read here without a null check.
     */
    final void openCommentList() {
        Bundle bundle = new Bundle();
        bundle.putLong("resource_id", detailInfo.getId());
        ContainerActivity.start(this, "action_list_comment", bundle);
    }


    /**
     * Without an Intent, the id, type and thumbnail flag keep their defaults. With type 0 no
     * detail fetch starts, but the comment fetch still runs, using detail id 0.
     */
    private void loadData() {
        Intent intent = getIntent();
        if (intent != null) {
            detailId = intent.getLongExtra("detail_id", 0);
            detailType = intent.getIntExtra("detail_type", 0);
            showThumbnail = intent.getIntExtra("no_thumbnail", 0) != 1;
            isRecord = (detailType == 2);
        }
        userId = PrpenApplication.getInstance().terminalManager.getUserId();
        // Records load through RecordManager, and resources through ResourceManager along with the
        // user id; any other type fetches no detail.
        if (detailType == 2) {
            loadRecord();
        } else if (detailType == 1) {
            ResourceManager.fetchResourceInfo(resourceListener, detailId, userId);
        }
        loadComments();
    }

    private void loadRecord() {
        RecordManager.fetchRecordInfo(recordListener, detailId);
    }

    private void loadComments() {
        // Comments are fetched by detailId for records as well as resources.
        ResourceManager.fetchResourceCommentList(commentListListener, detailId, 0, 3);
    }

    @Override
    protected void doRightClick() {
        super.doRightClick();
        // Opens the audition screen with the current detail; refreshView gives the right button
        // its audition icon only after a detail with an audition value has loaded.
        AuditionActivity.start(this, detailInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reloads: request code 1 refreshes the comments and 2 the record; other
        // codes are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    loadComments();
                    break;
                case 2:
                    loadRecord();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        setTitle(getTitle());
        loadData();
        mRvComments.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives detailType, which loadData has just read from the Intent, so
        // loadData must run before the adapter is built.
        commentAdapter = new CommentAdapter(this, detailType);
        mRvComments.setAdapter(commentAdapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // When the flag is set, clear it and reload the record
        if (isRecord && AppState.getInstance().isSelected(2)) {
            AppState.getInstance().setReloadPending(false);
            loadRecord();
        }
    }
}
