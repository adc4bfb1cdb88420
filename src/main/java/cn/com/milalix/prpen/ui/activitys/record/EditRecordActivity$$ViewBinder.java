/*
 * Binds an EditRecordActivity's views after the parent binder runs. The name and description edit
 * fields and the share checkbox are found by id, cast and stored on the target, and the confirm
 * button gets a click listener. unbind clears the same three fields after the parent's unbind.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.view.View;

import butterknife.ButterKnife.Finder;

import cn.com.milalix.prpen.base.AppBarActivity$$ViewBinder;
import cn.com.yudian.readcloud.R;

public class EditRecordActivity$$ViewBinder<T extends EditRecordActivity> extends AppBarActivity$$ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.record_name, "field 'mEtName'");
        target.mEtName = finder.castView(view, R.id.record_name, "field 'mEtName'");
        view = finder.findRequiredView(source, R.id.record_description, "field 'mEtDesc'");
        target.mEtDesc = finder.castView(view, R.id.record_description, "field 'mEtDesc'");
        view = finder.findRequiredView(source, R.id.record_share, "field 'mCbShare'");
        target.mCbShare = finder.castView(view, R.id.record_share, "field 'mCbShare'");
        // The confirm button is not stored on the target; only its listener keeps a reference to
        // the target.
        view = finder.findRequiredView(source, R.id.record_ok, "method 'doModifyClick'");
        view.setOnClickListener(new EditRecordClickListener(this, target));
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.mEtName = null;
        target.mEtDesc = null;
        target.mCbShare = null;
    }
}
