package cn.com.milalix.prpen.ui.fragments.find;

import android.app.Activity;

import java.util.TimerTask;

/**
 * Runs on the Timer's thread and shows the keyboard again on the UI thread, once the input can
 * take focus.
 */
class ShowKeyboardTask extends TimerTask {

    final RecordNoteSearchFragment fragment;

    ShowKeyboardTask(RecordNoteSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fragment.showKeyboard();
                }
            });
        }
    }
}
