package cn.com.milalix.prpen.ui.fragments;

/**
 * Ends the pull-to-refresh of a tab list that had nothing to load.
 */
class DelayedCompleteRunnable implements Runnable {
    final TabRecyclerFragment fragment;

    DelayedCompleteRunnable(TabRecyclerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.setComplete();
    }
}
