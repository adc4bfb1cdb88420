/*
 * Gives an activity a fixed header bar above a content frame. onCreate installs the header layout,
 * and the overridden setContentView inflates the subclass layout into the frame and only then
 * binds the header fields. Subclasses must therefore call setContentView after super.onCreate and
 * before they touch mLeft, mRight, mTitle or mTabContainer. The setLeft and setRight helpers set
 * text and an optional side icon, and the left button finishes the activity by default.
 */
package cn.com.milalix.prpen.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.yudian.readcloud.R;

/**
 * 带有标题栏的activity
 */
public class AppBarActivity extends BaseActivity {

    /**
     * Looked up by id in onCreate rather than bound, because setContentView needs it as the
     * inflate parent before binding happens.
     */
    FrameLayout mContent;
    @Bind(R.id.header_left)
    TextView mLeft;
    @Bind(R.id.header_right)
    TextView mRight;
    @Bind(R.id.header_title)
    TextView mTitle;
    @Bind(R.id.header_tag_container)
    LinearLayout mTabContainer;

    private void setCompoundDrawable(TextView textView, Drawable drawable, boolean isLeft) {
        if (drawable != null) {
            // setCompoundDrawables draws at the drawable's current bounds, unlike the
            // WithIntrinsicBounds variant, so the bounds are set by hand; a fresh resource
            // drawable would otherwise draw at zero size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            textView.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.compound_drawable_padding));
            if (isLeft)
                textView.setCompoundDrawables(drawable, null, null, null);
            else
                textView.setCompoundDrawables(null, null, drawable, null);
        } else {
            // A null drawable clears every side, including an icon set earlier on the other side.
            textView.setCompoundDrawables(null, null, null, null);
        }
    }

    protected void addTab(View v) {
        mTabContainer.addView(v);
    }

    protected void addTabs(View[] vList) {
        for (View v : vList) {
            mTabContainer.addView(v);
        }
    }

    @OnClick(R.id.header_left)
    protected void doLeftClick() {
        finish();
    }

    @OnClick(R.id.header_right)
    protected void doRightClick() {

    }

    protected View getHeaderRightView() {
        return mRight;
    }

    public String getTitleText() {
        return mTitle.getText().toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_header);
        mContent = (FrameLayout) findViewById(R.id.content);
    }

    @Override
    public void setContentView(int id) {
        getLayoutInflater().inflate(id, mContent);
        ButterKnife.bind(this);
    }

    protected void setLeft(Drawable drawable, String text) {
        mLeft.setText(text);
        setCompoundDrawable(mLeft, drawable, true);
    }

    public void setRight(Drawable drawable, String text) {
        setRight(drawable, text, 0);
    }

    public void setRight(Drawable drawable, String text, int paddingRight) {
        setRight(drawable, text, paddingRight, -1);
    }

    /**
     * Always makes mRight visible. textSize is applied only when it is positive, so the -1 from
     * the shorter overloads keeps the current size. A nonzero paddingRight is passed to setWidth,
     * and 0 leaves the width alone.
     */
    public void setRight(Drawable drawable, String text, int paddingRight, int textSize) {
        mRight.setText(text);
        mRight.setVisibility(View.VISIBLE);
        if (textSize > 0) {
            mRight.setTextSize(textSize);
        }
        if (paddingRight != 0) {
            mRight.setWidth(paddingRight);
        }
        setCompoundDrawable(mRight, drawable, false);
    }

    @Override
    public void setTitle(int id) {
        mTitle.setText(id);
    }

    /**
     * super is not called, so getTitle(), which BaseActivity reports to page tracking, does not
     * see this text; getTitleText reads it back from mTitle.
     */
    @Override
    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }
}
