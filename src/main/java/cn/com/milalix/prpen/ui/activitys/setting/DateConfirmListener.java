/*
 * OK button of the birth date dialog: takes the date text the wheels have built and hands it to
 * the activity before closing the dialog.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.view.View;
import android.widget.TextView;

import cn.com.milalix.prpen.widget.BottomDialog;

class DateConfirmListener implements View.OnClickListener {
    final BabyEditActivity activity;
    final TextView date;
    final BottomDialog dialog;

    DateConfirmListener(BabyEditActivity activity, TextView date, BottomDialog dialog) {
        this.activity = activity;
        this.date = date;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String text = date.getText().toString();
        activity.setBirth(text);
        // Both setBirth and onBirthChanged receive the same label text; the dialog is dismissed
        // only afterwards.
        activity.onBirthChanged(text);
        dialog.dismiss();
    }
}
