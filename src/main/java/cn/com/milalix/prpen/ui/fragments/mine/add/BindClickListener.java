/*
 * Debounced click handler that the SuccessFragment view binder attaches to the bind button; each
 * click that gets past the debounce is forwarded to the fragment's bindTerminal.
 */
package cn.com.milalix.prpen.ui.fragments.mine.add;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindClickListener extends DebouncingOnClickListener {

    final SuccessFragment$$ViewBinder viewBinder;
    final SuccessFragment fragment;

    BindClickListener(SuccessFragment$$ViewBinder viewBinder, SuccessFragment successFragment){
        this.viewBinder = viewBinder;
        this.fragment = successFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.bindTerminal();
    }
}
