/*
 * Entry screen that gates the app on a stored privacy-consent flag. On creation it registers the
 * application context with AppState and starts background services. If consent is missing, it
 * shows the consent text with two clickable links and accept/decline buttons. If consent was
 * already given, it hides that panel and routes on at once. navigateToNext, called here or from
 * the accept listener, opens the splash screen when saved credentials exist and the login screen
 * otherwise.
 */
package cn.com.milalix.prpen;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.com.milalix.prpen.account.AppState;
import cn.com.milalix.prpen.account.UserSession;
import cn.com.milalix.prpen.base.BaseActivity;
import cn.com.milalix.prpen.distribute.PreferenceCache;
import cn.com.milalix.prpen.service.BackgroundServiceStarter;
import cn.com.milalix.prpen.ui.activitys.SplashActivity;
import cn.com.milalix.prpen.ui.activitys.login.LoginActivity;
import cn.com.yudian.readcloud.R;

public class LauncherActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_launch);

    AppState.getInstance().setAppContext(getApplicationContext());
    BackgroundServiceStarter.start(getApplicationContext());

    View privacyContainer = findViewById(R.id.privacy_container);
    // A missing flag reads as false, so a fresh install shows the prompt; AcceptClickListener is
    // what sets it to true.
    boolean privay = PreferenceCache.getBooleanPref(getApplicationContext(), "privacy", false);
    if (!privay) {
      showPrivacyText(privacyContainer);
    } else {
      privacyContainer.setVisibility(View.GONE);
      navigateToNext();
    }
  }

  /**
   * Package-private so AcceptClickListener can call it. loadCredentials returns null when no name
   * is stored, otherwise a name and password pair passed on in that order.
   */
  final void navigateToNext() {
    String[] credentials = UserSession.getInstance().loadCredentials(getApplicationContext());
    if (credentials != null) {
      SplashActivity.start(this, credentials[0], credentials[1]);
    } else {
      LoginActivity.start(this);
    }
  }

  private void showPrivacyText(View container) {
    container.setVisibility(View.VISIBLE);
    TextView textView = (TextView) findViewById(R.id.tv_privacy_detail);
    String content =
        "\t\t 请您务必审慎阅读、充分理解\"服务协议\"和\"隐私政策\"各条款，包括但不限于：为了向您提服务需要收集您的设备信息、操作日志等个人信息。\n"
            + " \t\t您可阅读《" + "服务协议" + "》和《" + "隐私政策" + "》了解详细信息。如您同意，请点击\"同意\"开始接受我们的服务。";
    SpannableString spanableInfo = new SpannableString(content);
    // lastIndexOf picks each term's occurrence inside the 《》 brackets on the second line, because
    // both terms also appear earlier in quotes. The colour and click spans below cover those same
    // ranges.
    spanableInfo.setSpan(new ForegroundColorSpan(Color.BLUE),
        content.lastIndexOf("服务协议"),
        content.lastIndexOf("服务协议") + "服务协议".length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    spanableInfo.setSpan(new ForegroundColorSpan(Color.BLUE),
        content.lastIndexOf("隐私政策"),
        content.lastIndexOf("隐私政策") + "隐私政策".length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    ClickableSpan serviceAgreementSpan = new ServiceAgreementSpan(this);
    ClickableSpan privacySpan = new PrivacyPolicySpan(this);

    spanableInfo.setSpan(serviceAgreementSpan,
        content.lastIndexOf("服务协议"),
        content.lastIndexOf("服务协议") + "服务协议".length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    spanableInfo.setSpan(privacySpan,
        content.lastIndexOf("隐私政策"),
        content.lastIndexOf("隐私政策") + "隐私政策".length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    textView.setText(spanableInfo);
    textView.setClickable(true);
    // LinkMovementMethod routes touches to the ClickableSpans; without it the links would be
    // coloured but not respond.
    textView.setMovementMethod(LinkMovementMethod.getInstance());
    findViewById(R.id.no_acccept_button).setOnClickListener(new DeclineClickListener(this));
    findViewById(R.id.acccept_button).setOnClickListener(new AcceptClickListener(this));
  }
}
