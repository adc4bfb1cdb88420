/*
 * Dialog-styled activity that offers an app update described by the UpdateInfo in its intent.
 * onCreate shows the version number and change text in the choose state; the update button
 * switches to the downloading state and starts a single-thread file download into the cache path,
 * whose progress and result go through DownloadListener, updateProgress, showChooseState and
 * installApk. Back presses are ignored, touches outside do not close it, and it finishes itself
 * whenever it stops.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.milalix.prpen.beans.UpdateInfo;
import cn.com.milalix.prpen.distribute.FileIntentUtil;
import cn.com.milalix.prpen.http.BusinessConstants;
import cn.com.milalix.prpen.http.FileClientFactory;
import cn.com.yudian.readcloud.R;

import io.teldalio.common.http.FileClient;
import io.teldalio.common.http.InvocationError;

import java.io.File;

public class UpdateActivity extends Activity implements View.OnClickListener {
    /**
     * Extra key used by both start and loadUpdateInfo, so the two must stay in step.
     */
    private static String updateInfoKey = "key_updateinfo";

    private UpdateInfo updateInfo;

    private TextView titleView;
    private TextView versionCodeView;
    private TextView versionContentView;

    private Button updateButton;
    private Button giveUpButton;
    private ProgressBar progressBar;

    private LinearLayout chooseLayout;
    private LinearLayout downloadingLayout;

    private void loadUpdateInfo() {
        updateInfo = getIntent().getParcelableExtra(updateInfoKey);
        if (updateInfo == null) {
            // finish does not stop onCreate, so the following setup steps still run with a null
            // updateInfo; showVersionInfo checks for that.
            finish();
        }
    }

    /**
     * Called from outside this class, presumably by the download listener, with a value in the
     * progress bar's range.
     */
    void updateProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public static void start(Context context, UpdateInfo updateInfo) {
        Intent intent = new Intent(context, UpdateActivity.class);
        // A context that is not an activity has no task to join, so Android requires
        // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(updateInfoKey, updateInfo);
        context.startActivity(intent);
    }

    /**
     * Left empty so that back cannot close the dialog; the give-up button is the way out.
     */
    @Override
    public void onBackPressed() {
        // nothing to do...
    }

    void installApk(String localPath) {
        File apkFile = new File(localPath);
        if (Build.VERSION.SDK_INT >= 24) {//判读版本是否在7.0以上
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // On API 24 and above the data URI and MIME type are set through FileIntentUtil; the
            // final true argument's meaning is defined there.
            FileIntentUtil.setFileDataAndType(this,
                intent, apkFile, "application/vnd.android.package-archive", true);
            intent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Below API 24 a file URI is built directly from the absolute path string.
            install.setDataAndType(Uri.parse("file://" + apkFile.toString()),
                "application/vnd.android.package-archive");
            startActivity(install);
        }
    }

    private void bindViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        versionCodeView = (TextView) findViewById(R.id.tv_version_code);
        versionContentView = (TextView) findViewById(R.id.tv_version_content);

        updateButton = (Button) findViewById(R.id.btn_update);
        giveUpButton = (Button) findViewById(R.id.btn_giveup);
        progressBar = (ProgressBar) findViewById(R.id.pb_downloading);

        chooseLayout = (LinearLayout) findViewById(R.id.ll_choose);
        downloadingLayout = (LinearLayout) findViewById(R.id.ll_downloading);
    }

    private void showVersionInfo() {
        if (updateInfo != null) {
            // Concatenating with an empty string turns a number or a null value into text before
            // setText.
            versionCodeView.setText("" + updateInfo.getNewver());
            versionContentView.setText("" + updateInfo.getContent());
        }
    }

    private void bindClickListeners() {
        updateButton.setOnClickListener(this);
        giveUpButton.setOnClickListener(this);

        findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    private void giveUp() {
        finish();
    }

    /**
     * Assumes updateInfo is non-null, which onCreate only leaves true when the intent carried it.
     */
    private void startDownload() {
        showDownloadingState();

        String url = updateInfo.getDocument();

        FileClient fileClient = FileClientFactory.createSingleThreadFileClient(this);
        // Example: a cache path of /cache/, a current time of 123 and a new version of 5 give
        // /cache/123, then the fixed label, then 5.apk; the time prefix makes each attempt write a
        // new file.
        String filePath = BusinessConstants.getCachePath()
            + System.currentTimeMillis() + "点读笔" + updateInfo.getNewver() + ".apk";
        File file = new File(filePath);

        try {
            // When start throws InvocationError the dialog goes back to the choose state so the
            // user can retry or give up.
            fileClient.download(url, file, new DownloadListener(this)).start();
        } catch (InvocationError e) {
            e.printStackTrace();
            showChooseState();
        }
    }

    private void showDownloadingState() {
        titleView.setText("正在下载");
        chooseLayout.setVisibility(View.GONE);
        downloadingLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Also the reset target after a failed download start and after cancel.
     */
    final void showChooseState() {
        titleView.setText("发现新版本");
        chooseLayout.setVisibility(View.VISIBLE);
        downloadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_update:
                startDownload();
                break;
            case R.id.btn_giveup:
                giveUp();
                break;
            case R.id.btn_cancel:
                // Only the layout and title change here; nothing in this method touches the
                // running download.
                showChooseState();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Together with the empty onBackPressed, this leaves the buttons as the only way to
        // dismiss the dialog.
        setFinishOnTouchOutside(false);
        setContentView(R.layout.dialog_update);
        loadUpdateInfo();

        // The views are looked up after the layout is set, and before showVersionInfo and
        // bindClickListeners use them.
        bindViews();
        showVersionInfo();
        bindClickListeners();
        showChooseState();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Finishing on stop means leaving the screen, for example for the installer, closes the
        // dialog for good.
        finish();
    }

}
