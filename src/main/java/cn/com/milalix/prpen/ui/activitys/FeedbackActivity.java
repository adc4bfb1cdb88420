/*
 * Collects free-text feedback. The commit handler checks that the content field is not empty. It
 * then wraps the text in a FeedbackInfo and passes it to OtherManager with a listener that holds
 * this activity.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.beans.FeedbackInfo;
import cn.com.milalix.prpen.distribute.ToastUtil;
import cn.com.milalix.prpen.http.biz.OtherManager;
import cn.com.milalix.prpen.widget.FastEditText;
import cn.com.yudian.readcloud.R;

/**
 * Description : 用户反馈页面
 */
public class FeedbackActivity extends AppBarActivity {

    @Bind(R.id.et_content)
    FastEditText etContent;

    public static void start(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        // A context that is not an Activity has no task to join, so the new-task flag is needed to
        // start an activity from it.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
    @OnClick(R.id.btn_commit)
    public void submitFeedback(){
        // TextUtils.isEmpty treats only a zero-length string as empty, so text made only of spaces
        // still gets sent.
        if(TextUtils.isEmpty(etContent.getText().toString())){
            ToastUtil.show(this,"反馈内容不能为空");
        }else{
            FeedbackInfo info=new FeedbackInfo();
            // A fixed source tag is appended to whatever the user typed, so the stored content is
            // never just the raw input.
            info.setContent(etContent.getText().toString()+"（来自点读大全Android应用）");
            OtherManager.addFeedback(new FeedbackResponseListener(this),info);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        setTitle(getTitle());
    }
}
