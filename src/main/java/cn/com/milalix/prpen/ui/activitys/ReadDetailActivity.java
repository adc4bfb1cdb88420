/*
 * Hosts a ResourceDetailFragment in the detail container. Start packs the detail id, type,
 * thumbnail flag and source into the intent. onCreate copies them into the fragment's arguments
 * and puts the fragment into the container. The four-argument start passes 0 for the thumbnail
 * flag, which means the thumbnail is shown.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.ui.fragments.ResourceDetailFragment;
import cn.com.yudian.readcloud.R;

/**
 * Name: ReadDetailActivity
 * Description: 内容二级页
 */
public class ReadDetailActivity extends AppBarActivity {

    public static void start(Activity activity, long detailId, int detailType, int fromWhere) {
        start(activity, detailId, detailType, 0, fromWhere);
    }

    public static void start(Activity activity, long detailId, int detailType, int noThumbnail, int fromWhere) {
        Intent intent = new Intent(activity, ReadDetailActivity.class);
        intent.putExtra("detail_id", detailId);
        intent.putExtra("detail_type", detailType);
        intent.putExtra("no_thumbnail", noThumbnail);
        intent.putExtra("from_where", fromWhere);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        long detailId;
        int detailType;
        boolean showThumbnail;
        int fromWhere;
        Intent intent = getIntent();
        detailId = intent.getLongExtra("detail_id", 0);
        detailType = intent.getIntExtra("detail_type", 0);
        // The int flag is inverted here: 1 means hide and any other value means show. The result
        // is then stored under the same no_thumbnail key, but as a boolean. For example,
        // noThumbnail 1 gives false and 0 gives true.
        showThumbnail = intent.getIntExtra("no_thumbnail", 0) != 1;
        // A missing from_where extra defaults to 1, while missing id and type default to 0.
        fromWhere = intent.getIntExtra("from_where", 1);
        Bundle args = new Bundle();
        args.putLong("detail_id", detailId);
        args.putInt("detail_type", detailType);
        args.putBoolean("no_thumbnail", showThumbnail);
        args.putInt("from_where", fromWhere);

        setContentView(R.layout.activity_detail2);
        setTitle(getTitle());

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = new ResourceDetailFragment();
        fragment.setArguments(args);
        // Replace swaps whatever fragment is in fl_detail_content for this one. The container
        // comes from the layout set above, so setContentView must run before this.
        transaction.replace(R.id.fl_detail_content, fragment);
        // Commit schedules the transaction rather than running it at once, so the fragment is
        // attached after onCreate continues.
        transaction.commit();

    }
}
