/*
 * Lists a terminal's resources page by page with a checkbox on each row, and deletes the checked
 * rows after confirmation. fetchPage asks TerminalManager for the tab's page for terminalId.
 * bindItemView shows each item's name, download state and checked flag, and gives the checkbox a
 * ResourceCheckedListener tied to this fragment. The positive button of showDeleteDialog leads to
 * deleteSelected, which sends the selected list with deleteListener.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.milalix.prpen.base.RecyclerFragment;
import cn.com.milalix.prpen.beans.ArrayContent;
import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;
import cn.com.milalix.prpen.http.BusinessConstants;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.http.biz.TerminalManager;
import cn.com.milalix.prpen.ui.fragments.PagedListFragment;
import cn.com.yudian.readcloud.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 资源下载管理
 */
public class ResourceManagerFragment extends PagedListFragment<TerminalResourceInfo> {
    /**
     * deleteSelected sends this list as a whole and refuses to send it when it is empty.
     */
    List<TerminalResourceInfo> selected = new ArrayList<TerminalResourceInfo>();
    List<TerminalResourceInfo> resources = new ArrayList<TerminalResourceInfo>();
    /**
     * -1 stands for no terminal; fetchPage then sends nothing, so l is not called for that page.
     */
    long terminalId = -1;

    /**
     * Empties both lists in place, so every reference to them sees the change; the null checks let
     * it run even if either field has been set to null.
     */
    final void clearLists() {
        if (resources != null) {
            resources.clear();
        }
        if (selected != null) {
            selected.clear();
        }
    }

    @Override
    protected void fetchPage(int tabId, int pageIndex, ResponseListener<ArrayContent<TerminalResourceInfo>> l) {
        if (terminalId != -1) {
            // Unlike the search page, pageIndex is passed on here, together with a fixed 10.
            TerminalManager.fetchTerminalResourceList(l, terminalId, tabId, pageIndex, 10);
        }
    }

    @Override
    public void bindItemView(RecyclerFragment.ItemViewHolder holder, final TerminalResourceInfo t, int p) {
        final ResourceManagerFragment$ItemNormalViewHolder h = (ResourceManagerFragment$ItemNormalViewHolder) holder;
        h.name.setText(t.getName());
        int status = t.getStatus();
        h.state.setText(BusinessConstants.getDownloadState(status));

        // Integer division groups types by hundreds: 401 and 499 both give 4 and hide the state,
        // while 399 gives 3 and shows it.
        if (t.getType()/100 == 4) {
            h.state.setVisibility(View.GONE);
        } else {
            h.state.setVisibility(View.VISIBLE);
        }

        // Only status 1 gets the second color; every other status, unknown ones included, gets the
        // first.
        if (status != 1) {
            h.state.setBackgroundColor(Color.parseColor("#7f7f7f"));
        } else {
            h.state.setBackgroundColor(Color.parseColor("#7cc33c"));
        }

        // The tag carries the item, so the shared listener type can tell which resource a box
        // belongs to.
        h.cb.setTag(t);
        h.cb.setEnabled(true);
        h.cb.setOnCheckedChangeListener(new ResourceCheckedListener(this));
        // The listener is attached before this call, so restoring t.isChecked() on a reused box
        // whose state differs fires the new listener with this item's tag.
        h.cb.setChecked(t.isChecked());
    }

    @Override
    protected int[] getMargins() {
        int margin = (int) getActivity().getResources().getDimension(R.dimen.content_padding);
        return new int[]{margin, 0, margin, 0};
    }

    @Override
    public RecyclerFragment.ItemViewHolder getViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        return new ResourceManagerFragment$ItemNormalViewHolder(inflater.inflate(R.layout.item_resource_manager, parent, false));
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // When arguments exist, the value read here replaces the -1 default.
            terminalId = bundle.getLong("");
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setBackground(R.drawable.bg_terminal_detail);
    }

    public void showDeleteDialog() {
        // The negative button only closes the dialog; the positive one calls deleteSelected.
        new AlertDialog.Builder(getContext())
                .setMessage("是否删除选中资源")
                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteSelected();
                    }
                }).show();
    }

    /**
     * Created along with the fragment, so every delete request shares this one listener.
     */
    ResponseListener<List<TerminalResourceInfo>> deleteListener = new DeleteResourcesListener(this);

    public void deleteSelected() {
        // An empty selection shows a tip and sends no request.
        if (!selected.isEmpty()) {
            TerminalManager.deleteTerminalResources(deleteListener, selected);
        } else {
            showTip("您还未选择任何资源");
        }
    }

}
