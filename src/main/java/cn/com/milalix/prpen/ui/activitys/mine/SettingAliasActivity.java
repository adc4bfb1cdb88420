/*
 * Binds a newly added pen under an alias the user types. start passes the model string in the
 * intent, and onCreate shows it after the "型号: " label. submitAlias checks the alias, shows
 * progress and sends the bind request. Replies go to the listener field.
 */
package cn.com.milalix.prpen.ui.activitys.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.http.ResponseListener;
import cn.com.milalix.prpen.http.biz.TerminalManager;
import cn.com.milalix.prpen.widget.FastEditText;
import cn.com.yudian.readcloud.R;

/**
 * 别名设置, 添加点读笔.
 *
 *
 */
public class SettingAliasActivity extends AppBarActivity {

    @Bind(R.id.tv_model)
    TextView mTvModel;
    @Bind(R.id.et_alias)
    FastEditText mEtAlias;

    /**
     * Taken from the intent. It stays null when the extra is absent, and the label then reads "型号:
     * null".
     */
    private String settingModel;

    /**
     * One callback, created with the activity, is reused for every submit.
     */
    ResponseListener<TerminalInfo> listener = new TerminalBindCallback(this);

    public static void start(Activity from, String model) {
        Intent intent = new Intent(from, SettingAliasActivity.class);
        intent.putExtra("setting_alias_model", model);
        from.startActivity(intent);
    }

    /**
     * Binds the scanned pen (its numeric serial number, else 0) under the typed alias. An empty
     * alias only shows a tip and sends nothing.
     */
    @OnClick(R.id.btn_ok)
    protected void submitAlias() {
        if (!TextUtils.isEmpty(getText(mEtAlias))) {
            showProgressView();
            // Worked example: "12345" is sent as 12345L, while "A1" or a 19-digit string is sent
            // as 0L. Capping the match at 18 digits keeps parseLong inside long range.
            TerminalManager.doBindTerminal(listener, getText(mEtAlias), settingModel != null && settingModel.matches("\\d{1,18}") ? Long.parseLong(settingModel) : 0L);
        } else {
            showTip(getString(R.string.tip_alias_not_empty));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting_alias);

        setTitle(getTitle());

        Intent intent = getIntent();
        if (intent != null) {
            settingModel = intent.getStringExtra("setting_alias_model");
            mTvModel.setText("型号: " + settingModel);
        }
    }
}
