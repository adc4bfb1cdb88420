/*
 * Screen that sends one resource to a chosen set of terminals. onCreate inflates the layout, reads
 * the resource from the intent, attaches a TerminalAdapter to the list and starts fetching the
 * terminal list with a progress view shown, then fills the header with the resource's thumbnail,
 * name and brand. The terminal and download listeners, the terminals list and selectedTerminals
 * are package-visible state shared with those listener and adapter classes. downloadSelected sends
 * the current selection only when both a resource and at least one terminal are present.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.beans.ResourceInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;
import cn.com.milalix.prpen.distribute.Dimens;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.http.biz.DownloadManager;
import cn.com.milalix.prpen.http.biz.TerminalManager;
import cn.com.milalix.prpen.widget.KwaiImageView;
import cn.com.yudian.readcloud.R;

import io.teldalio.common.http.Listener;
import io.teldalio.common.json.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ResourceDownloadActivity extends AppBarActivity {
    @Bind(R.id.res_thumb) KwaiImageView mTvIcon;
    @Bind(R.id.res_name) TextView mTvName;
    @Bind(R.id.res_brand) TextView mTvBrand;
    @Bind(R.id.res_terminal) RecyclerView mRvTerminal;

    /**
     * Null when the intent is missing or carries no extra under the resource key; downloadSelected
     * and showResourceInfo both check for this.
     */
    ResourceInfo resourceInfo;
    TerminalAdapter adapter;

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            resourceInfo = (ResourceInfo) intent.getSerializableExtra(
                "extra_data_resource_info");
        }

        // The adapter is built before the fetch starts, so the terminal list listener always has
        // an adapter to feed.
        adapter = new TerminalAdapter(this);
        mRvTerminal.setAdapter(adapter);
        mRvTerminal.setLayoutManager(new LinearLayoutManager(this));

        // The progress view goes up before the request, which completes through
        // terminalListListener.
        showProgressView();
        TerminalManager.fetchTerminalList(terminalListListener);
    }

    private void showResourceInfo(ResourceInfo info) {
        if (info != null) {
            // Passes Dimens.defaultHeight for both size arguments, so the thumbnail is requested
            // at a square size.
            mTvIcon.loadImage(info.getThumbnail(),
                Dimens.defaultHeight, Dimens.defaultHeight);

            mTvName.setText(info.getName());
            mTvBrand.setText(info.getBrand());
        }
    }

    /**
     * Field initializers run at construction, before onCreate, so both listeners already exist
     * when initData and downloadSelected use them even though they are declared below those
     * methods.
     */
    Listener<Response<List<TerminalResourceInfo>>> downloadListener = new DownloadResponseListener(this);
    /**
     * Starts as an immutable empty list, so it has to be replaced, not added to, once terminals
     * arrive.
     */
    List<TerminalInfo> terminals = Collections.emptyList();

    ResponseListener<List<TerminalInfo>> terminalListListener = new TerminalListListener(this);
    /**
     * Mutable list of the terminals chosen for download; it starts empty, so downloadSelected
     * shows a tip until at least one is added.
     */
    List<TerminalResourceInfo> selectedTerminals = new ArrayList<>();

    final void downloadSelected() {
        // A missing resource is checked first, so with no resource and no selection the resource
        // tip is the one shown.
        if (resourceInfo != null) {
            if (selectedTerminals.size() > 0) {
                showProgressView();
                DownloadManager.downloadResourceToTerminal(downloadListener, selectedTerminals);
            } else {
                showTip("您还未选择点读笔~");
            }
        } else {
            showTip("资源信息异常~");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_resource_download);
        setTitle(getTitle());

        // initData uses the bound list view, so it has to run after setContentView has inflated
        // the layout.
        initData();

        showResourceInfo(resourceInfo);
    }

}
