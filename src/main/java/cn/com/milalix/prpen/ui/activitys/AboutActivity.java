/*
 * Shows the about screen: version label, links to feedback, FAQ, the service agreement and the
 * privacy text, app sharing, and an update check. It also lets the user replace the static
 * BusinessConstants.baseUrl, either by picking from BusinessConstants.HOSTS in a spinner or by
 * typing an address and pressing OK. The new value is stored in a static field, so it outlives
 * this screen.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.http.BusinessConstants;
import cn.com.milalix.prpen.http.biz.OtherManager;
import cn.com.milalix.prpen.service.share.ShareHelper;
import cn.com.milalix.prpen.widget.FastEditText;
import cn.com.yudian.readcloud.R;

/**
 * 关于app
 */
public class AboutActivity extends AppBarActivity implements AdapterView.OnItemSelectedListener {
    @Bind(R.id.sp_host)
    Spinner mSpHost;
    @Bind(R.id.mode_test)
    View mTest;
    @Bind(R.id.et_host)
    FastEditText mEtHost;
    @Bind(R.id.logo)
    TextView mVersion;

    /**
     * 检查版本更新
     */
    private void checkVersion() {
        // Progress shows before the request, and CheckUpdateCallback receives the result. If the
        // package lookup fails, an empty version string is sent.
        showProgressView();

        String curVersion = "";
        try {
            curVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        OtherManager.checkUpdate(new CheckUpdateCallback(this), 0, curVersion);
    }

    /**
     * 获得版本名称
     *
     * @return 版本名称
     */
    public String getVersionName() {
        // Returns an empty string if the version lookup throws, so the label still shows "版本号:"
        // and nothing after it.
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    @OnClick(R.id.logo)
    protected void doClickLogo() {
    }

    @OnClick(R.id.btn_ok)
    protected void doOk() {
        if (!TextUtils.isEmpty(getText(mEtHost))) {
            if (getText(mEtHost).startsWith("http://")) {
                BusinessConstants.baseUrl = getText(mEtHost);
                showTip("测试地址已改变\n" + BusinessConstants.baseUrl);
            } else {
                showTip("地址输入不正确");
            }
        } else {
            showTip("地址不能为空");
        }

    }

    @OnClick({R.id.ll_feedback, R.id.ll_faq, R.id.ll_check_version, R.id.ll_app_share,
            R.id.ll_service_detail_container, R.id.ll_privacy_info_container})
    public void onClick(View el) {
        // Rows are told apart by view id. ll_faq and ll_app_share are matched in other branches,
        // so the case order does not matter.
        switch (el.getId()) {
            case R.id.ll_feedback:
                FeedbackActivity.start(this);
                break;
            case R.id.ll_check_version:
                checkVersion();
                break;
            case R.id.ll_app_share:
                //软件分享
                ShareHelper.shareApp(this);
                break;
            case R.id.ll_faq:
                //常见问题
                FaqActivity.start(this);
                break;
            case R.id.ll_service_detail_container:
                //服务协议
                PrivacyActivity.start(getApplicationContext(), false);
                break;
            case R.id.ll_privacy_info_container:
                //隐私信息
                PrivacyActivity.start(getApplicationContext(), true);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setTitle(getTitle());
        mVersion.setText(String.format("%s:%s", "版本号", getVersionName()));

        // The spinner lists the same HOSTS array that onItemSelected indexes, so every position it
        // reports is a valid index.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, BusinessConstants.HOSTS);
        mSpHost.setAdapter(adapter);
        mSpHost.setOnItemSelectedListener(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A Spinner also reports its initial selection once laid out, so opening this screen sets
        // baseUrl to HOSTS[0] and shows it as a tip.
        BusinessConstants.baseUrl = BusinessConstants.HOSTS[position];
        showTip(BusinessConstants.HOSTS[position]);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        showTip("测试地址未改变,将使用默认地址\n" + BusinessConstants.baseUrl);
    }
}
