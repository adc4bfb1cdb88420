/*
 * Keeps the birth date dialog's label in step with its three NumberPicker wheels, rewriting it
 * whenever any wheel moves.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.widget.NumberPicker;
import android.widget.TextView;

class DatePickerChangeListener implements NumberPicker.OnValueChangeListener {
    final BabyEditActivity activity;
    final TextView date;
    final NumberPicker year;
    final NumberPicker month;
    final NumberPicker day;

    DatePickerChangeListener(BabyEditActivity activity, TextView date, NumberPicker year, NumberPicker month, NumberPicker day) {
        this.activity = activity;
        this.date = date;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Reads all three wheels rather than just the one that changed, with no zero padding, so
        // year 2015, month 3 and day 7 give "2015-3-7".
        date.setText(year.getValue() + "-" + month.getValue() + "-" + day.getValue());
    }
}
