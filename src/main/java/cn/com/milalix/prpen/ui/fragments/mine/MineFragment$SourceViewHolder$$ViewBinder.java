/*
 * Wires the eight view fields of a MineFragment$SourceViewHolder to their views and releases them
 * again. bind looks up each view by its resource id in the source and casts it to the field's
 * type. unbind sets every one of those fields back to null, so the holder stops referencing the
 * views.
 */
package cn.com.milalix.prpen.ui.fragments.mine;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.yudian.readcloud.R;

public class MineFragment$SourceViewHolder$$ViewBinder<T extends MineFragment$SourceViewHolder> implements ViewBinder<T> {
  /**
   * ButterKnife's findRequiredView throws when an id is missing from the source layout, and the
   * quoted field description appears in that error. Every one of the eight ids must therefore be
   * present. castView then converts each found view to the declared type of its field.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.res_thumb, "field 'thumb'");
    target.thumb = finder.castView(view, R.id.res_thumb, "field 'thumb'");
    view = finder.findRequiredView(source, R.id.res_name, "field 'name'");
    target.name = finder.castView(view, R.id.res_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.res_to_playlist, "field 'add2List'");
    target.add2List = finder.castView(view, R.id.res_to_playlist, "field 'add2List'");
    view = finder.findRequiredView(source, R.id.res_to_first, "field 'first2Play'");
    target.first2Play = finder.castView(view, R.id.res_to_first, "field 'first2Play'");
    view = finder.findRequiredView(source, R.id.res_play, "field 'play'");
    target.play = finder.castView(view, R.id.res_play, "field 'play'");
    view = finder.findRequiredView(source, R.id.res_download_btn, "field 'button'");
    target.button = finder.castView(view, R.id.res_download_btn, "field 'button'");
    view = finder.findRequiredView(source, R.id.res_download_status, "field 'state'");
    target.state = finder.castView(view, R.id.res_download_status, "field 'state'");
    view = finder.findRequiredView(source, R.id.res_playing, "field 'playing'");
    target.playing = finder.castView(view, R.id.res_playing, "field 'playing'");
  }

  /**
   * Clears exactly the fields that bind fills, so any field added to bind also needs a matching
   * null assignment here.
   */
  @Override public void unbind(T target) {
    target.thumb = null;
    target.name = null;
    target.add2List = null;
    target.first2Play = null;
    target.play = null;
    target.button = null;
    target.state = null;
    target.playing = null;
  }
}
