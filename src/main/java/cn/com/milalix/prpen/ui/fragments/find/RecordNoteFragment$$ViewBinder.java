/*
 * Binds the note list fragment's pager, tab indicator, empty container, header line and tag
 * container from the inflated layout, casting the first three to their field types and throwing if
 * any id is missing. unbind clears all five fields so the fragment keeps no views after its own
 * view is gone.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import butterknife.ButterKnife;

import cn.com.yudian.readcloud.R;

public class RecordNoteFragment$$ViewBinder<T extends RecordNoteFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.record_note_fragment_pager, "field 'mViewPager'"), R.id.record_note_fragment_pager, "field 'mViewPager'");
		target.mTabPageIndicator = finder.castView(finder.findRequiredView(source, R.id.record_note_child_tab, "field 'mTabPageIndicator'"), R.id.record_note_child_tab, "field 'mTabPageIndicator'");
		target.mEmptyContainer = finder.castView(finder.findRequiredView(source, R.id.empty_container, "field 'mEmptyContainer'"), R.id.empty_container, "field 'mEmptyContainer'");
		target.mRecordNoteLine = finder.findRequiredView(source, R.id.record_note_header_line, "field 'mRecordNoteLine'");
		target.mRecordTagContainer = finder.findRequiredView(source, R.id.record_note_tag_container, "field 'mRecordTagContainer'");
	}

	@Override   public void unbind(T target) {
		target.mViewPager = null;
		target.mTabPageIndicator = null;
		target.mEmptyContainer = null;
		target.mRecordNoteLine = null;
		target.mRecordTagContainer = null;
	}
}
