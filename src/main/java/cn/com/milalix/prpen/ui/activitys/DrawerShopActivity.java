/*
 * Shows the activity_drawer_shop layout under the app bar and sets the title from the activity's
 * own title, with no further logic.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.os.Bundle;

import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.yudian.readcloud.R;

public class DrawerShopActivity extends AppBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer_shop);
        setTitle(getTitle());
    }
}
