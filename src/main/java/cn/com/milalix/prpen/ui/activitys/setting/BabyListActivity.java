/*
 * Lists the babies fetched by BabySettingManager and reflects changes returned by other screens.
 * loadBabys shows a progress view and requests the list through a BabyListCallback. refreshList
 * switches between the RecyclerView and an add prompt, depending on whether babyList has entries.
 * The header's right button and the prompt both open BabyAddActivity with request code 1, and the
 * result code decides whether selectedBaby is dropped locally or the list is refetched. onStart
 * also refetches when the AppState reload flag is set.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.account.AppState;
import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.beans.BabyInfo;
import cn.com.milalix.prpen.http.biz.BabySettingManager;
import cn.com.yudian.readcloud.R;

import java.util.Collections;
import java.util.List;

public class BabyListActivity extends AppBarActivity {
    @Bind(R.id.recycler_container)
    RecyclerView mRvBabys;
    @Bind(R.id.baby_list_add)
    TextView mTvBabyAdd;
    /**
     * Starts as an empty list, so refreshList shows the add prompt before any data arrives.
     */
    List<BabyInfo> babyList = Collections.emptyList();
    private BabyListAdapter adapter;

    BabyInfo selectedBaby;

    private void reloadBabys() {
        loadBabys();
    }

    private void loadBabys() {
        showProgressView();
        BabySettingManager.doBabysRequest(new BabyListCallback(this));
    }

    final void refreshList() {
        // A null or empty list shows only the add prompt, and the adapter is not notified in that
        // branch.
        if (babyList == null || babyList.size() <= 0) {
            mTvBabyAdd.setVisibility(View.VISIBLE);
            mRvBabys.setVisibility(View.GONE);
            return;
        }
        mRvBabys.setVisibility(View.VISIBLE);
        mTvBabyAdd.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.baby_list_add)
    protected void onAddClick() {
        BabyAddActivity.startBabyAdd(BabyListActivity.this, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_baby);
        setTitle(getTitle());
        setRight(getResources().getDrawable(R.drawable.ic_header_add), "");
        adapter = new BabyListAdapter(this);
        mRvBabys.setAdapter(adapter);
        mRvBabys.setLayoutManager(new LinearLayoutManager(this));
        reloadBabys();
    }

    @Override
    protected void doRightClick() {
        super.doRightClick();
        BabyAddActivity.startBabyAdd(this, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1001 removes selectedBaby from the local list without a request, while 1002
        // refetches the whole list.
        if (requestCode == 1 && resultCode == 1001) {
            if (selectedBaby != null && babyList != null) {
                babyList.remove(selectedBaby);
                refreshList();
            }
        } else if (requestCode == 1 && resultCode == 1002) {
            loadBabys();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (AppState.getInstance().isReloadPending()) {
            loadBabys();
            // The flag is cleared right after the reload starts, so later onStart calls do not
            // fetch again.
            AppState.getInstance().setReloadPending(false);
        }
    }
}
