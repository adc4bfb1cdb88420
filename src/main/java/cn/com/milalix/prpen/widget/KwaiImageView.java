/*
 * Placeholder, circle and corner settings are kept in fields and applied at load time. All URL
 * entry points go through loadImage, which either shows the placeholder for an empty URL or builds
 * a Glide bitmap request. into then adds the placeholder, an optional size override, and a target
 * that rounds the decoded bitmap. The placeholder is read when a load starts, but circle and
 * corner settings are read only when the bitmap arrives.
 */
package cn.com.milalix.prpen.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.io.File;

/**
 * An ImageView that loads a URL or a file through Glide, showing the placeholder while loading,
 * on failure and for a missing URL, optionally cut to a circle or rounded corners.
 * A width and height of 0 keep the image's own size.
 */
public class KwaiImageView extends ImageView {
    /**
     * 0 means no placeholder, and into then sets neither a placeholder nor an error image.
     */
    private int mPlaceholder;
    private boolean mRoundAsCircle;
    /**
     * Ignored when mRoundAsCircle is true. A value of 0 or less leaves the corners square.
     */
    private int mCornersRadius;

    public KwaiImageView(Context context) {
        super(context);
    }

    public KwaiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlaceholderImage(int resId) {
        mPlaceholder = resId;
    }

    public void setRoundAsCircle(boolean roundAsCircle) {
        mRoundAsCircle = roundAsCircle;
    }

    public void setCornersRadius(int radius) {
        mCornersRadius = radius;
    }

    public void loadImage(String url, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            // Clears any pending Glide request for this view, so an earlier load cannot replace
            // the placeholder later.
            Glide.clear(this);
            setImageResource(mPlaceholder);
            return;
        }
        // Using the application context ties the request to the app's lifetime rather than to an
        // activity's.
        into(Glide.with(getContext().getApplicationContext()).load(url).asBitmap(), width, height);
    }

    public void bindUrl(String url, int width, int height) {
        loadImage(url, width, height);
    }

    public void load(String url, int width, int height) {
        loadImage(url, width, height);
    }

    public void setImageUrl(String url, int width, int height) {
        loadImage(url, width, height);
    }

    public void loadImageFile(File file, int width, int height) {
        // Files skip the empty check and go straight to Glide.
        into(Glide.with(getContext().getApplicationContext()).load(file).asBitmap(), width, height);
    }

    private void into(BitmapRequestBuilder<?, Bitmap> request, int width, int height) {
        if (mPlaceholder != 0) {
            request.placeholder(mPlaceholder).error(mPlaceholder);
        }
        // The override applies only when both sides are positive. For example, 200 by 0 falls back
        // to Glide's default sizing.
        if (width > 0 && height > 0) {
            request.override(width, height);
        }
        request.into(new BitmapImageViewTarget(this) {
            @Override
            protected void setResource(Bitmap bitmap) {
                // A null bitmap, or no rounding requested, goes through the default path
                // unchanged.
                if (bitmap == null || (!mRoundAsCircle && mCornersRadius <= 0)) {
                    super.setResource(bitmap);
                    return;
                }
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
                // setCircular crops the bitmap to a circle. Otherwise the radius is in pixels, so
                // 8 gives 8 px corners.
                drawable.setCircular(mRoundAsCircle);
                if (!mRoundAsCircle) {
                    drawable.setCornerRadius(mCornersRadius);
                }
                setImageDrawable(drawable);
            }
        });
    }
}
