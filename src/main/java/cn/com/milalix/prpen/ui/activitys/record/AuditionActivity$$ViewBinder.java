/*
 * Wires the audition screen after the parent binder. It looks up eight views, casts each one into
 * its field, and gives the play, support, favorite and download views click listeners. unbind
 * nulls all eight fields after the parent's unbind. If the layout lacks any of these views,
 * findRequiredView fails with the quoted description.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.milalix.prpen.base.AppBarActivity$$ViewBinder;
import cn.com.yudian.readcloud.R;

public class AuditionActivity$$ViewBinder<T extends AuditionActivity> extends AppBarActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.audition_picture, "field 'mIvAuditionPicture'");
        target.mIvAuditionPicture = finder.castView(view, R.id.audition_picture, "field 'mIvAuditionPicture'");
        // This view is both a field and a click target, so the description names both.
        view = finder.findRequiredView(source, R.id.audition_play, "field 'mIvPlay' and method 'doAuditionPlay'");
        target.mIvPlay = finder.castView(view, R.id.audition_play, "field 'mIvPlay'");
        view.setOnClickListener(new PlayClickListener(this,  target));
        view = finder.findRequiredView(source, R.id.audition_timer, "field 'mTimer'");
        target.mTimer = finder.castView(view, R.id.audition_timer, "field 'mTimer'");
        view = finder.findRequiredView(source, R.id.audition_progress, "field 'mProgress'");
        target.mProgress = finder.castView(view, R.id.audition_progress, "field 'mProgress'");
        view = finder.findRequiredView(source, R.id.audition_duration, "field 'mTvDuration'");
        target.mTvDuration = finder.castView(view, R.id.audition_duration, "field 'mTvDuration'");
        view = finder.findRequiredView(source, R.id.audition_support, "field 'mTvSupport' and method 'doUserClick'");
        target.mTvSupport = finder.castView(view, R.id.audition_support, "field 'mTvSupport'");
        // Unlike the play listener, the support, favorite and download listeners also receive the
        // finder.
        view.setOnClickListener(new SupportClickListener(this, target, finder));
        view = finder.findRequiredView(source, R.id.audition_favorite, "field 'mTvFavorite' and method 'doUserClick'");
        target.mTvFavorite = finder.castView(view, R.id.audition_favorite, "field 'mTvFavorite'");
        view.setOnClickListener(new FavoriteClickListener(this, target, finder));
        view = finder.findRequiredView(source, R.id.audition_download, "field 'mTvDownload' and method 'doDownloadClick'");
        target.mTvDownload = finder.castView(view, R.id.audition_download, "field 'mTvDownload'");
        view.setOnClickListener(new DownloadClickListener(this, target, finder));
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mIvAuditionPicture = null;
        target.mIvPlay = null;
        target.mTimer = null;
        target.mProgress = null;
        target.mTvDuration = null;
        target.mTvSupport = null;
        target.mTvFavorite = null;
        // Each field bound above is cleared, so the activity keeps no view references after
        // unbinding.
        target.mTvDownload = null;
    }
}
