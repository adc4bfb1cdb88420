package cn.com.milalix.prpen.ui.activitys;

import cn.com.milalix.prpen.widget.ExpandTextView;

/**
 * Folds a long introduction of the detail to three lines and shows 展开 for it.
 */
class IntroduceLineChangeListener implements ExpandTextView.OnLineChangedListener {
    static final int LINE_LIMIT = 3;
    final HeaderViewHolderActions viewHolder;

    IntroduceLineChangeListener(HeaderViewHolderActions viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onChangeLine(ExpandTextView view, int lineCount) {
        boolean tooLong = lineCount > LINE_LIMIT && !viewHolder.expand.isSelected();
        if (tooLong) {
            view.setMaxLines(LINE_LIMIT);
        }
        view.post(new ExpandVisibilityRunnable(this, tooLong || viewHolder.expand.isSelected()));
    }
}
