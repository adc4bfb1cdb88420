/*
 * Attaches the note detail fragment's views once its layout exists. bind looks up each required
 * view by id, casts the three text views to their field type and stores all six on the target,
 * then wires the copy button's click. unbind nulls the same six fields, which is why the fragment
 * checks mCopyNotesLayout for null before using it.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.yudian.readcloud.R;

public class RecordNoteDetailFragment$$ViewBinder<T extends RecordNoteDetailFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		target.mBindName = finder.castView(finder.findRequiredView(source, R.id.tv_record_note_bind_name, "field 'mBindName'"), R.id.tv_record_note_bind_name, "field 'mBindName'");
		target.mBindFrom = finder.castView(finder.findRequiredView(source, R.id.tv_record_note_bind_from, "field 'mBindFrom'"), R.id.tv_record_note_bind_from, "field 'mBindFrom'");
		target.mBindBrief = finder.castView(finder.findRequiredView(source, R.id.tv_record_note_bind_brief, "field 'mBindBrief'"), R.id.tv_record_note_bind_brief, "field 'mBindBrief'");
		target.mBindMdf = finder.findRequiredView(source, R.id.iv_record_note_bind_mdf, "field 'mBindMdf'");
		target.mUnBindView = finder.findRequiredView(source, R.id.iv_record_note_clear, "field 'mUnBindView'");
		target.mCopyNotesLayout = finder.findRequiredView(source, R.id.sync_notes_to_mine_layout, "field 'mCopyNotesLayout'");
		// The copy button gets no field, only a listener that receives this binder and the target;
		// like every lookup here, a missing id makes findRequiredView throw with the quoted
		// description.
		View view = finder.findRequiredView(source, R.id.copy_notes_to_mine, "method 'copyNotesToMine'");
		view.setOnClickListener(new CopyNotesClickListener(this, target));
	}

	@Override   public void unbind(T target) {
		target.mBindName = null;
		target.mBindFrom = null;
		target.mBindBrief = null;
		target.mBindMdf = null;
		target.mUnBindView = null;
		target.mCopyNotesLayout = null;
	}
}
