/*
 * On a tap of the header, asks ResourceSearchFragment to search its effective keyword and then
 * calls its no-argument search.
 */
package cn.com.milalix.prpen.ui.fragments.common.search;

import android.text.SpannableString;
import android.view.View;

/**
 * The "see the results for ..." header searches the suggested keyword.
 */
class HeaderClickListener implements View.OnClickListener {
    final ResourceSearchFragment fragment;
    final ResourceSearchFragment$ItemHeaderViewHolder holder;
    final SpannableString text;

    HeaderClickListener(ResourceSearchFragment fragment, ResourceSearchFragment$ItemHeaderViewHolder holder, SpannableString text) {
        this.fragment = fragment;
        this.holder = holder;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        // The keyword comes from getEffectiveKeyword at the moment of the tap.
        fragment.search(fragment.getEffectiveKeyword());
        fragment.search();
    }
}
