/*
 * Places a subclass layout inside a base container. onCreate installs activity_inject and finds
 * the frame, and the overridden setContentView inflates into that frame and then binds ButterKnife
 * fields, so it must be called after super.onCreate.
 */
package cn.com.milalix.prpen.base;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import cn.com.yudian.readcloud.R;

/**
 * 提供一个由子类注入布局资源文件的Activity.
 */
public class InjectActivity extends BaseActivity {

    private FrameLayout mContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_inject);
        mContent = (FrameLayout) findViewById(R.id.base_container);
    }

    @Override
    public void setContentView(int id) {
        getLayoutInflater().inflate(id, mContent);
        ButterKnife.bind(this);
    }
}
