/*
 * Shows one recommendation as a vertical list. onCreate sets up the recycler with a
 * BannerDetailAdapter and a LinearLayoutManager, then calls loadRecommend. That method reads the
 * id from the intent, shows the progress view and asks ResourceManager for the RecommendInfo. The
 * result goes to a listener built with this activity. The adapter and recommend fields have
 * package visibility.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.beans.RecommendInfo;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.http.biz.ResourceManager;
import cn.com.yudian.readcloud.R;

/**
 * Name: ReadBannerDetailActivity
 */
public class ReadBannerDetailActivity extends AppBarActivity {
    BannerDetailAdapter adapter;

    @Bind(R.id.recycler_container)
    RecyclerView mRecyclerContainer;

    private long recommendId;

    RecommendInfo recommend;

    /**
     * Created once per activity instance, so the same listener object serves every fetch made by
     * this activity.
     */
    ResponseListener<RecommendInfo> listener=new RecommendInfoResponseListener(this);

    private void loadRecommend(){
        Intent intent=getIntent();
        if (intent!=null){
            // Without the recommend_id extra the id stays 0, and 0 is what gets fetched.
            recommendId=intent.getLongExtra("recommend_id",0);
        }
        showProgressView();
        ResourceManager.fetchRecommendInfo(listener,recommendId);
    }

    /**
     * Takes an Activity as the caller, so no new-task flag is needed.
     */
    public static void start(Activity activity,long recommendId){
        Intent intent=new Intent(activity,ReadBannerDetailActivity.class);
        intent.putExtra("recommend_id",recommendId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler);
        setTitle(getTitle());
        adapter = new BannerDetailAdapter(this);
        mRecyclerContainer.setAdapter(adapter);
        mRecyclerContainer.setLayoutManager(new LinearLayoutManager(this));
        // Loading comes last, once the adapter and layout manager are already in place.
        loadRecommend();
    }
}
