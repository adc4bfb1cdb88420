/*
 * Shows one image from a URL. Start puts the URL in the intent under the image_url key, and
 * onCreate reads it back and hands it to the image view. Tapping the content area behaves like the
 * back button.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.milalix.prpen.widget.KwaiImageView;
import cn.com.yudian.readcloud.R;

/**
 * Name: ImageActivity
 * Description: 图片查看
 */
public class ImageActivity extends AppCompatActivity {

    @Bind(R.id.image_view)
    KwaiImageView imageView;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, ImageActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("image_url", url);
        context.startActivity(intent);
    }

    @OnClick(R.id.rl_content)
    public void onBackClick() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        // This class extends AppCompatActivity, so it binds its own views here, after
        // setContentView and before imageView is first used.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // If the extra is missing, getStringExtra returns null and that null is passed on to
        // bindUrl.
        String url = intent.getStringExtra("image_url");
        imageView.bindUrl(url, 0, 0);
    }
}
