/*
 * Binds AboutActivity's views and click handlers after the parent binder has bound the app-bar
 * views. The host spinner, the host text box and the version label are stored in fields. The logo,
 * the OK button and six list rows get listeners that call into the activity. unbind clears only
 * the stored fields; the listeners stay attached to their views.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.milalix.prpen.base.AppBarActivity$$ViewBinder;
import cn.com.yudian.readcloud.R;

public class AboutActivity$$ViewBinder<T extends cn.com.milalix.prpen.ui.activitys.AboutActivity> extends AppBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base class binds its own views first, so the app-bar fields are set before this
    // screen's.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.sp_host, "field 'mSpHost'");
    target.mSpHost = finder.castView(view, R.id.sp_host, "field 'mSpHost'");
    view = finder.findRequiredView(source, R.id.mode_test, "field 'mTest'");
    // No cast here, because the field is declared as a plain View.
    target.mTest = view;
    view = finder.findRequiredView(source, R.id.et_host, "field 'mEtHost'");
    target.mEtHost = finder.castView(view, R.id.et_host, "field 'mEtHost'");
    // The logo view serves as both the mVersion field and the doClickLogo click target, so one
    // lookup is enough for both.
    view = finder.findRequiredView(source, R.id.logo, "field 'mVersion' and method 'doClickLogo'");
    target.mVersion = finder.castView(view, R.id.logo, "field 'mVersion'");
    // Every listener here is a debouncing listener, so a rapid second tap is dropped instead of
    // running the handler twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.doClickLogo();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'doOk'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.doOk();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_feedback, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          // Each of the six rows calls the same onClick. castParam casts the tapped view to
          // LinearLayout, so a row of another type would fail at tap time rather than at bind
          // time. The activity then picks the action from the view id.
          target.onClick(finder.<android.widget.LinearLayout>castParam(v, "doClick", 0, "onClick", 0));
        }
      });
    view = finder.findRequiredView(source, R.id.ll_faq, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(finder.<android.widget.LinearLayout>castParam(v, "doClick", 0, "onClick", 0));
        }
      });
    view = finder.findRequiredView(source, R.id.ll_check_version, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(finder.<android.widget.LinearLayout>castParam(v, "doClick", 0, "onClick", 0));
        }
      });
    view = finder.findRequiredView(source, R.id.ll_app_share, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(finder.<android.widget.LinearLayout>castParam(v, "doClick", 0, "onClick", 0));
        }
      });
    view = finder.findRequiredView(source, R.id.ll_service_detail_container, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(finder.<android.widget.LinearLayout>castParam(v, "doClick", 0, "onClick", 0));
        }
      });
    view = finder.findRequiredView(source, R.id.ll_privacy_info_container, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(finder.<android.widget.LinearLayout>castParam(v, "doClick", 0, "onClick", 0));
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mSpHost = null;
    target.mTest = null;
    target.mEtHost = null;
    target.mVersion = null;
  }
}
