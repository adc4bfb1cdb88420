/*
 * When the search control is tapped, reads the text in the search box and sends it to the result
 * list in the page's container, then hides the keyboard.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.com.yudian.readcloud.R;

/**
 * Hands the typed keyword to the embedded RecordNoteFragment.
 */
class SearchClickListener implements View.OnClickListener {

    final RecordNoteSearchFragment fragment;

    SearchClickListener(RecordNoteSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String keyword = fragment.searchInput.getText().toString();
        // An empty box stops here with a tip: nothing is searched and the keyboard stays open.
        if (TextUtils.isEmpty(keyword)) {
            fragment.showTip("检索条件不能为空!");
            return;
        }
        // The result page is looked up by container id in the child fragment manager on every tap,
        // so it must already be attached there.
        Fragment result = fragment.getChildFragmentManager().findFragmentById(R.id.result_container);
        // If the container holds some other fragment or none, the search is skipped but the
        // keyboard is still hidden.
        if (result instanceof RecordNoteFragment) {
            ((RecordNoteFragment) result).onSearchText(keyword);
        }
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
