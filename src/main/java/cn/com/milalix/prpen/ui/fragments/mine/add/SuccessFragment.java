/*
 * Shows the details of a pen terminal passed in the fragment arguments and lets the user bind it
 * under an alias. initView reads the TerminalInfo and fills the text fields. bindTerminal checks
 * the alias, shows progress, disables the button and sends the request. BindResponseListener later
 * restores the button and either closes the activity or shows the error.
 */
package cn.com.milalix.prpen.ui.fragments.mine.add;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.base.BaseFragment;
import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.http.biz.TerminalManager;
import cn.com.milalix.prpen.widget.FastButton;
import cn.com.milalix.prpen.widget.FastEditText;
import cn.com.yudian.readcloud.R;

/**
 * 绑定笔信息
 */
public class SuccessFragment extends BaseFragment {

    /**
     * Null until initView finds a key_terminal_info parcel in the arguments; while it is null the
     * fields stay unfilled and bindTerminal does nothing.
     */
    TerminalInfo terminalInfo;

    @Bind(R.id.terminal_sn)
    TextView mTvSn;
    @Bind(R.id.terminal_mac)
    TextView mTvMac;
    @Bind(R.id.terminal_firm_version)
    TextView mTvFirmVersion;
    @Bind(R.id.terminal_gap)
    TextView mTvGap;
    @Bind(R.id.terminal_alias)
    FastEditText mEtAlias;
    @Bind(R.id.terminal_bind)
    FastButton mBtnBind;

    @OnClick(R.id.terminal_bind)
    protected void bindTerminal() {
        if (terminalInfo == null) {
            return;
        }
        String alias = mEtAlias.getText().toString();
        // TextUtils.isEmpty treats null and zero length as empty, so an alias of only spaces still
        // passes this check.
        if (TextUtils.isEmpty(alias)) {
            showTip("笔的别名不能为空");
            mEtAlias.requestFocus();
            mEtAlias.setShakeAnimation();
            return;
        }

        showProgressView("正在绑定点读笔...");
        // Stays disabled until BindResponseListener re-enables it on either outcome, so a second
        // request cannot start while one is pending.
        mBtnBind.setEnabled(false);
        TerminalManager.doBindTerminal(new BindResponseListener(this), alias,
                terminalInfo.getId());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_config_success;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        Bundle args = getArguments();
        if (args != null) {
            terminalInfo = args.getParcelable("key_terminal_info");
        }
        if (terminalInfo != null) {
            mTvSn.setText(terminalInfo.getSn());
            mTvMac.setText(terminalInfo.getMac());
            mTvFirmVersion.setText(terminalInfo.getFirm());
            // Shows capacity as current/total, e.g. 12/64 when getCurrentCap returns 12 and
            // getTotalCap returns 64.
            mTvGap.setText(String.format("%s/%s", terminalInfo.getCurrentCap(),
                    terminalInfo.getTotalCap()));
        }
    }
}
