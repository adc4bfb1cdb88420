/*
 * Search screen for recording notes. initView builds the search header, shows a login hint or
 * clears it in the result container, adds a RecordNoteFragment in search mode to that same
 * container, then opens the keyboard at once and again through a one-shot timer task. The header's
 * back and search buttons use listeners that hold this fragment. onDestroy cancels the timer so a
 * pending keyboard task is dropped.
 */
package cn.com.milalix.prpen.ui.fragments.find;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import butterknife.Bind;

import cn.com.milalix.prpen.account.UserSession;
import cn.com.milalix.prpen.base.BaseFragment;
import cn.com.milalix.prpen.distribute.CommonUtil;
import cn.com.milalix.prpen.widget.FastEditText;
import cn.com.yudian.readcloud.R;

import java.util.Timer;

public class RecordNoteSearchFragment extends BaseFragment {
	@Bind(R.id.search_header_container) LinearLayout mHeaderContainer;
    @Bind(R.id.search_tip_container) LinearLayout mTipContainer;
    @Bind(R.id.result_container) LinearLayout mResultContainer;

    /**
     * One Timer per fragment; once cancelled in onDestroy it accepts no new tasks.
     */
    Timer keyboardTimer = new Timer();
    FastEditText searchInput;
    private boolean searchStarted;

    /**
     * Show keyboard
     */
    final void showKeyboard() {
        // Needs searchInput, which only setupSearchHeader assigns, so it must run after that call.
        InputMethodManager imm = (InputMethodManager) searchInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchInput, 0);
    }

    private void setupSearchHeader() {
        // Inflated without a parent and added to mHeaderContainer at the end of this method.
        View searchHeader = getActivity().getLayoutInflater().inflate(R.layout.fragment_search_header, null);
        searchInput = (FastEditText) searchHeader.findViewById(R.id.et_search);
        searchHeader.findViewById(R.id.search_back).setOnClickListener(new SearchBackClickListener(this));
        searchHeader.findViewById(R.id.tv_search).setOnClickListener(new SearchClickListener(this));
        // add empty hint
        if (!UserSession.getInstance().isLoggedIn()) {
        	CommonUtil.showEmptyView(mResultContainer, getString(R.string.no_login_hint));
        } else {
        	CommonUtil.removeEmptyView(mResultContainer);
        }
        mHeaderContainer.addView(searchHeader);
    }

    private void addResultFragment() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        BaseFragment fragment = new RecordNoteFragment();
        Bundle bundle = new Bundle();
        // Only the mode is passed, so the child's classId falls back to -1 and it fetches nothing
        // until a search arrives.
        bundle.putInt("bundle_from", 2);
        fragment.setArguments(bundle);
        ft.add(R.id.result_container, fragment);
        ft.commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_record_note_search_container;
    }

    @Override
    public void initData() {
        super.initData();
        // searchStarted is reset each time initData runs.
        searchStarted = false;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // 准备输入框
        setupSearchHeader();
        // 准备装载搜索结果
        addResultFragment();
        // 弹出键盘
        showKeyboard();
        // ShowKeyboardTask runs once, 500 ms later, on the Timer's own thread, not the main thread.
        keyboardTimer.schedule(new ShowKeyboardTask(this), 500 /* ms */);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        keyboardTimer.cancel();
    }

}
