/*
 * Binds a note grid cell's name and index text views, throwing if either id is missing, and clears
 * both on unbind.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import butterknife.ButterKnife;

import cn.com.yudian.readcloud.R;

public class RecordNoteViewHolder$$ViewBinder<T extends RecordNoteViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		target.name = finder.castView(finder.findRequiredView(source, R.id.record_note_item_name, "field 'name'"), R.id.record_note_item_name, "field 'name'");
		target.index = finder.castView(finder.findRequiredView(source, R.id.record_note_item_index, "field 'index'"), R.id.record_note_item_index, "field 'index'");
	}

	@Override   public void unbind(T target) {
		target.name = null;
		target.index = null;
	}
}
