/*
 * Binds the search screen's header, tip and result containers, casting each to LinearLayout, and
 * throws if the layout lacks any of the three ids. unbind drops the same three references; views
 * added to these containers at run time stay where they are.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import butterknife.ButterKnife;

import cn.com.yudian.readcloud.R;

/**
 * mResultContainer is bound to result_container, the same container that hosts the result fragment
 * and the login hint.
 */
public class RecordNoteSearchFragment$$ViewBinder<T extends RecordNoteSearchFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		target.mHeaderContainer = finder.castView(finder.findRequiredView(source, R.id.search_header_container, "field 'mHeaderContainer'"), R.id.search_header_container, "field 'mHeaderContainer'");
		target.mTipContainer = finder.castView(finder.findRequiredView(source, R.id.search_tip_container, "field 'mTipContainer'"), R.id.search_tip_container, "field 'mTipContainer'");
		target.mResultContainer = finder.castView(finder.findRequiredView(source, R.id.result_container, "field 'mResultContainer'"), R.id.result_container, "field 'mResultContainer'");
	}

	@Override   public void unbind(T target) {
		target.mHeaderContainer = null;
		target.mTipContainer = null;
		target.mResultContainer = null;
	}
}
