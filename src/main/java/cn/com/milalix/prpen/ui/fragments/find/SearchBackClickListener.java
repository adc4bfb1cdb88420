/*
 * The back control on the search page hides the soft keyboard using the tapped view's window
 * token, then finishes the host activity.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchBackClickListener implements View.OnClickListener {

    final RecordNoteSearchFragment fragment;

    SearchBackClickListener(RecordNoteSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hidden before finish so the keyboard is closed as the screen goes away.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        fragment.getActivity().finish();
    }
}
