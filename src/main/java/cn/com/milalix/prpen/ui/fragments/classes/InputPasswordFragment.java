/*
 * A dialog that asks for a class password and reports either the typed text or a cancel to the
 * callback set through setCallback. Neither handler closes the dialog.
 */
package cn.com.milalix.prpen.ui.fragments.classes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.yudian.readcloud.R;

public class InputPasswordFragment extends android.support.v4.app.DialogFragment {

    @Bind(R.id.class_pass)
    EditText mClassPassView;

    PasswordCallback callback;

    public void setCallback(PasswordCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_password_input, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.cancel)
    void cancel() {
        // Without a callback, the click is ignored.
        if (callback != null)
            callback.onCancel();
    }

    @OnClick(R.id.confirm)
    void confirm() {
        // Passes the raw field text, which may be empty and is not trimmed.
        if (callback != null)
            callback.onInput(mClassPassView.getText().toString());
    }
}
