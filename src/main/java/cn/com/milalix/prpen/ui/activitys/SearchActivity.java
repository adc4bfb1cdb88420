/*
 * Search screen that picks one of several search fragments by an integer type taken from the
 * intent. start puts the type and an optional bundle in the intent; onCreate reads both, and
 * createFragment builds the fragment, may add an "initTab" entry to the shared bundle and sets
 * that bundle as the fragment's arguments. The field bundleData is the state shared between
 * onCreate and createFragment.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import cn.com.milalix.prpen.base.BaseFragment;
import cn.com.milalix.prpen.base.InjectActivity;
import cn.com.milalix.prpen.ui.fragments.common.search.FindCoreSearch;
import cn.com.milalix.prpen.ui.fragments.common.search.ReadPlayCoreSearchFragment;
import cn.com.milalix.prpen.ui.fragments.find.FindListFragment;
import cn.com.milalix.prpen.ui.fragments.find.RecordNoteSearchFragment;
import cn.com.milalix.prpen.ui.fragments.mine.MineSearchFragment;
import cn.com.yudian.readcloud.R;

public class SearchActivity extends InjectActivity {
    private Bundle bundleData;

    /**
     * Types 1 and 2 give the read/play search, 3 the find list, 4 the mine search, 5 the record
     * note search and 6 the find core search; any other value falls through to a plain
     * BaseFragment. Only types 1, 2 and 6 create a bundle when none was passed.
     */
    private BaseFragment createFragment(int type) {
        BaseFragment fragment = new BaseFragment();
        switch (type) {
            case 1:
                fragment = new ReadPlayCoreSearchFragment();
                if (bundleData == null) {
                    bundleData = new Bundle();
                }
                // Type 1 always opens the first tab, even when the caller passed an index.
                bundleData.putInt("initTab", 0);
                break;
            case 2:
                fragment = new ReadPlayCoreSearchFragment();
                if (bundleData == null) {
                    bundleData = new Bundle();
                }
                // Example: a bundle with read_play_index 1 gives initTab 1; with no bundle a new
                // one is made and initTab becomes the default 2.
                bundleData.putInt("initTab", bundleData.getInt("read_play_index", 2));
                break;
            case 3:
                fragment = new FindListFragment();
                break;
            case 4:
                fragment = new MineSearchFragment();
                break;
            case 5:
                fragment = new RecordNoteSearchFragment();
                break;
            case 6:
                fragment = new FindCoreSearch();
                if (bundleData == null) {
                    bundleData = new Bundle();
                }
                // Same pattern as type 2, but reading find_index with a default of 0.
                bundleData.putInt("initTab", bundleData.getInt("find_index", 0));
                break;
        }

        // For types 3 to 5 and unknown types this may be null when the caller passed no bundle.
        fragment.setArguments(bundleData);
        return fragment;
    }

    public static void start(Activity activity, int type) {
        start(activity, type, null);
    }

    public static void start(Activity activity, int type, Bundle bundle) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("type", type);
        // A null bundle is stored as is, and getBundleExtra later reads it back as null.
        intent.putExtra("bundle_data", bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_container);
        Intent intent = getIntent();
        if (intent != null) {
            // Must be set before createFragment runs, because that method both reads and changes
            // this field.
            bundleData = intent.getBundleExtra("bundle_data");
            // A missing type falls back to 1, the read/play search on its first tab.
            int type = intent.getIntExtra("type", 1);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.search_container, createFragment(type));
            transaction.commit();
        }
    }
}
