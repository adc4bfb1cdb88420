/*
 * Screen listing pens for upgrade: onCreate inflates the layout, sets the title and gives the
 * bound pen list an UpgradePenAdapter with a vertical linear layout.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.yudian.readcloud.R;

public class UpgradeActivity extends AppBarActivity {
    @Bind(R.id.upgrade_pen_list) RecyclerView mPenList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_upgrade);
        setTitle(getTitle());

        // The list field is only usable after setContentView has inflated the layout it belongs
        // to.
        mPenList.setAdapter(new UpgradePenAdapter(this));
        mPenList.setLayoutManager(new LinearLayoutManager(this));
    }
}
