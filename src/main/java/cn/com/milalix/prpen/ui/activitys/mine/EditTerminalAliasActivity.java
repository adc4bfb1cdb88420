/*
 * Edits the alias of one pen. start sends the TerminalInfo as a parcelable extra and waits for a
 * result. onCreate reads it back and prefills the field. commitAlias checks the terminal and the
 * text, then sends the alias with the terminal id and hands the outcome to AliasSaveCallback.
 */
package cn.com.milalix.prpen.ui.activitys.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.http.biz.TerminalManager;
import cn.com.milalix.prpen.widget.FastEditText;
import cn.com.yudian.readcloud.R;

/**
 * 点读笔别名设置。
 *
 *
 */
public class EditTerminalAliasActivity extends AppBarActivity {

    @Bind(R.id.terminal_alias)
    FastEditText mEtAlias;

    /**
     * Null when the intent lacked "terminal_info"; a commit then only shows an error and closes
     * the screen.
     */
    private TerminalInfo terminalInfo;

    @OnClick(R.id.terminal_commit)
    protected void commitAlias() {
        String alias = getText(mEtAlias);

        // The terminal is checked before the text, so a missing terminal closes the screen even
        // when an alias was typed.
        if (terminalInfo == null) {
            showTip("终端信息错误");
            finish();
        } else if (!TextUtils.isEmpty(alias)) {
            // The progress view goes up before the request. AliasSaveCallback gets the alias that
            // was sent.
            showProgressView();
            TerminalManager.doSetTerminalAlias(new AliasSaveCallback(this, alias), alias, terminalInfo.getId());
        } else {
            showTip("别名不能为空");
        }
    }

    /**
     * The caller's onActivityResult has to check requestCode.
     */
    public static void start(Activity from, TerminalInfo terminalInfo, int requestCode) {
        Intent intent = new Intent(from, EditTerminalAliasActivity.class);
        intent.putExtra("terminal_info", terminalInfo);
        from.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_terminal_edit_alias);

        Intent intent = getIntent();
        if (intent != null) {
            terminalInfo = intent.getParcelableExtra("terminal_info");
            if (terminalInfo != null) {
                mEtAlias.setText(terminalInfo.getAlias());
            }
        }
    }
}
