/*
 * Host screen for ResourceManagerFragment. start packs a terminal id into a bundle under the
 * "data" extra; onCreate passes that bundle to the fragment as its arguments and adds the fragment
 * to the container. The toolbar's right action, labelled for deletion, is forwarded to the
 * fragment's delete dialog.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.ui.fragments.mine.ResourceManagerFragment;
import cn.com.yudian.readcloud.R;

public class ResourceManagerActivity extends AppBarActivity {
    private ResourceManagerFragment fragment;

    /**
     * Stores the id in a nested bundle and not directly on the intent, so onCreate can pass the
     * bundle on unchanged as the fragment arguments.
     */
    public static void start(Activity activity, long terminalId) {
        Intent intent = new Intent(activity, ResourceManagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("", terminalId);
        intent.putExtra("data", bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void doRightClick() {
        // The fragment is only created when an intent is present, so this guard keeps the right
        // click from failing when none was added.
        if (fragment != null) {
            fragment.showDeleteDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_container);
        setTitle(getTitle());
        // The right action is set before the fragment exists; doRightClick copes with that through
        // its null check.
        setRight(null, "删除");

        Intent intent = getIntent();
        if (intent != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            fragment = new ResourceManagerFragment();
            fragment.setArguments(intent.getBundleExtra("data"));
            transaction.add(R.id.fragment_container, fragment);
            transaction.commit();
        }
    }
}
