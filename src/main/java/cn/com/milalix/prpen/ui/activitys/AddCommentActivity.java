/*
 * Lets the user rate and comment on one resource whose id comes in the launch intent. The three
 * static launchers differ only in who starts the screen and who gets its result. doCommit builds a
 * CommentInfo from the rating bar and the text box and sends it through ResourceManager to
 * CommentCallback. finishWithResult closes the screen with RESULT_OK for callers that asked for a
 * result.
 */
package cn.com.milalix.prpen.ui.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.RatingBar;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.beans.CommentInfo;
import cn.com.milalix.prpen.http.biz.ResourceManager;
import cn.com.milalix.prpen.widget.FastEditText;
import cn.com.yudian.readcloud.R;

public class AddCommentActivity extends AppBarActivity {
    @Bind(R.id.comment_score)
    RatingBar mScore;
    @Bind(R.id.comment_content)
    FastEditText mContent;
    /**
     * Holds -1 when the intent has no "resource_id", which doCommit refuses. It keeps Java's
     * default of 0 when onCreate finds no intent at all.
     */
    private long resourceId;

    public static void launch(Activity from, long resource_id) {
        Intent intent = new Intent(from, AddCommentActivity.class);
        intent.putExtra("resource_id", resource_id);
        from.startActivity(intent);
    }

    public static void launchForResult(Activity from, long resource_id, int requestCode) {
        Intent intent = new Intent(from, AddCommentActivity.class);
        intent.putExtra("resource_id", resource_id);
        from.startActivityForResult(intent, requestCode);
    }

    public static void launchForResultFromFragment(Activity from, Fragment frag, long resource_id, int requestCode) {
        Intent intent = new Intent(from, AddCommentActivity.class);
        intent.putExtra("resource_id", resource_id);
        // Starting through the fragment sends the result to that fragment's onActivityResult
        // instead of the activity's. The from argument only serves as the Intent's context.
        frag.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_comment);
        setTitle(getTitle());

        Intent intent = getIntent();
        if (intent != null) {
            // -1 表示没有传入资源ID
            resourceId = intent.getLongExtra("resource_id", -1);
        }
    }

    @OnClick(R.id.comment_commit)
    protected void doCommit() {
        if(resourceId != -1) {
            // The cast truncates a fractional rating, so 3.5 stars is sent as a score of 3.
            int score = (int) mScore.getRating();
            String content = getText(mContent);
            CommentInfo comment = new CommentInfo();
            comment.setContent(content);
            comment.setScore(score);
            showProgressView();
            ResourceManager.addResourceComment(new CommentCallback(this), comment, resourceId);
        } else {
            showTip("获取不到资源ID");
        }
    }

    /**
     * Package-private and final, so code in this package, such as the callback, can call it and
     * subclasses cannot change it. RESULT_OK is set before finish so the caller receives it.
     */
    final void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }
}
