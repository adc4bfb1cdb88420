/*
 * Plays a preview of one resource and lets the user praise it, favorite it or send it to a pen.
 * onCreate fills the counts and selected states from the DetailInfo extra and loads the bound
 * pens. It then starts AuditionPrepareTask to prepare the player. The play button switches between
 * startPlayback and pausePlayback, which keep the player, the cover rotation, the button's
 * selected state and the chronometer in step. onDestroy stops and releases the player.
 */
package cn.com.milalix.prpen.ui.activitys.record;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ArrayAdapter;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.milalix.prpen.base.AppBarActivity;
import cn.com.milalix.prpen.beans.DetailInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalInfo;
import cn.com.milalix.prpen.beans.terminal.TerminalResourceInfo;
import cn.com.milalix.prpen.http.biz.DownloadManager;
import cn.com.milalix.prpen.http.biz.ResourceManager;
import cn.com.milalix.prpen.http.biz.TerminalManager;
import cn.com.milalix.prpen.widget.KwaiImageView;
import cn.com.yudian.readcloud.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 试听(音乐)。
 *
 *
 */
public class AuditionActivity extends AppBarActivity {

    @Bind(R.id.audition_picture)
    KwaiImageView mIvAuditionPicture;

    @Bind(R.id.audition_play)
    ImageView mIvPlay;

    @Bind(R.id.audition_timer)
    Chronometer mTimer;
    @Bind(R.id.audition_progress)
    ProgressBar mProgress;

    @Bind(R.id.audition_duration)
    TextView mTvDuration;

    @Bind(R.id.audition_support)
    TextView mTvSupport;

    @Bind(R.id.audition_favorite)
    TextView mTvFavorite;

    @Bind(R.id.audition_download)
    TextView mTvDownload;

    /**
     * Empty until TerminalListCallback supplies the bound pens, so a download tapped before then
     * only shows the no-pen tip.
     */
    List<TerminalInfo> terminals = Collections.emptyList();

    /**
     * Stays null until the prepare task sets it. Until then, the playback methods and onDestroy
     * skip the player.
     */
    MediaPlayer player;

    DetailInfo detailInfo;

    public static void start(Activity from, DetailInfo detailInfo) {
        Intent intent = new Intent(from, AuditionActivity.class);
        intent.putExtra("detailInfo", detailInfo);
        from.startActivity(intent);
    }

    /**
     * The progress view is shown before the background task runs.
     */
    private void preparePlayer() {
        showProgressView();
        new AuditionPrepareTask(this).execute();
    }

    /**
     * Stops counting and sets the base to now, so the chronometer reads 00:00.
     */
    final void resetTimer() {
        stopTimer();
        mTimer.setBase(SystemClock.elapsedRealtime());
    }

    private void stopTimer() {
        if (mTimer != null) {
            mTimer.stop();
        }
    }

    /**
     * Resumes from the shown MM:SS time. Example: "01:05" gives base 65 s; if 65000 ms is below
     * the duration, the base becomes now minus 65000, so counting continues from 01:05.
     */
    private void startTimer(long duration) {
        String timer = mTimer.getText().toString();

        String[] timeArray = timer.split(":");

        long base = Long.parseLong(timeArray[0]) * 60;
        base += Long.parseLong(timeArray[1]);

        long baseTimer = SystemClock.elapsedRealtime() - base * 1000;

        // When the shown time has reached the track length, counting restarts from zero.
        if (base * 1000 < duration) {
            mTimer.setBase(baseTimer);
        } else {
            mTimer.setBase(SystemClock.elapsedRealtime());
        }
        mTimer.start();
    }

    public Animation createRotateAnimation() {
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.rotate_audition);
        LinearInterpolator interpolator = new LinearInterpolator();
        animation.setInterpolator(interpolator);
        return animation;
    }

    /**
     * Stops the rotation, the sound and the timer together, and clears the button's selected state
     * so the next tap plays again.
     */
    final void pausePlayback() {
        if (player != null) {
            mIvAuditionPicture.clearAnimation();
            player.pause();
            mIvPlay.setSelected(false);
            stopTimer();
        }
    }

    private void startPlayback() {
        if (player != null) {
            mIvAuditionPicture.setAnimation(createRotateAnimation());
            player.start();
            mIvPlay.setSelected(true);
            startTimer(player.getDuration());
        }
    }

    @OnClick(R.id.audition_play)
    protected void onPlayClick(View view) {
        // The play view's selected state stands for "playing". startPlayback sets it and
        // pausePlayback clears it.
        if (!view.isSelected()) {
            startPlayback();
        } else {
            pausePlayback();
        }
    }

    /**
     * Example: 125300 ms gives 125 s, which is 2 min and 5 s, shown as "02:05". The progress bar's
     * maximum is kept in milliseconds.
     */
    void updateDuration(int millisecond) {
        int second = millisecond / 1000;
        int minute = second / 60;

        second = second % 60;

        mTvDuration.setText(String.format("%02d:%02d", minute, second));
        mProgress.setMax(millisecond);
    }

    @OnClick({R.id.audition_support, R.id.audition_favorite})
    protected void onFavoriteOrSupportClick(TextView view) {
        handleResourceAction(view);
    }

    /**
     * Works out the API path, the new count and the tip word before sending. Example: an
     * unselected favorite with 7 favorites calls "favorite" and shows "收藏(8)". A selected one
     * calls "unfavorite", shows "收藏(6)" and uses the action "取消收藏". Counts always start from
     * detailInfo's values.
     */
    private void handleResourceAction(TextView textView) {
        if (detailInfo != null) {
            long count = 0;
            String api = "";
            String action = "";

            boolean select = textView.isSelected();

            if (textView.getId() == R.id.audition_favorite) {
                api = select ? "api/resource/{{id}}/unfavorite" : "api/resource/{{id}}/favorite";
                count = detailInfo.getFavoriteCount();

                action = "收藏";
            } else if (textView.getId() == R.id.audition_support) {
                // A praise cannot be withdrawn; a second tap only shows a tip and sends nothing.
                if (select) {
                    showTip("您已经点过赞啦~");
                    return;
                }

                api = "api/resource/{{id}}/praise";
                count = detailInfo.getPraiseCount();

                action = "赞";
            }
            count += (select ? -1 : 1);

            String countText = String.format("%s(%s)",action, count);
            action = (select ? "取消" : "") + action;

            // The selection flips before the reply arrives. ResourceActionCallback receives the
            // view, the new text and the count.
            textView.setSelected(select ? false : true);

            ResourceManager.doHandlerResource(new ResourceActionCallback(this, textView, countText, count, action),
                    api, detailInfo.getId());
        }
    }

    @OnClick(R.id.audition_download)
    protected void onDownloadClick(TextView view) {
        // An already downloaded resource only shows a tip.
        if (!detailInfo.isDownload()) {
            chooseTerminalToDownload(view);
        } else {
            showTip("您已经下载过了~");
        }
    }

    private void chooseTerminalToDownload(TextView view) {
        // Example: no pens shows a tip, one pen downloads at once, and three pens open a dialog
        // listing their aliases in list order.
        if (terminals == null || terminals.size() == 0) {
            showTip("您还未绑定任何笔");
        } else if (terminals.size() == 1) {
            downloadToTerminal(terminals.get(0).getId(), view);
        } else {
            String[] names = new String[terminals.size()];
            int i = 0;
            for (TerminalInfo info : terminals) {
                names[i++] = info.getAlias();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            ArrayAdapter<String> adapter = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line);
            adapter.addAll(names);

            builder.setTitle("选择点读笔");
            builder.setAdapter(adapter, new TerminalChooseListener(this, view));
            builder.show();
        }
    }

    /**
     * Sends one TerminalResourceInfo built from the resource id, the chosen pen id and the
     * resource type. DownloadCallback receives the tapped view.
     */
    void downloadToTerminal(long tid, TextView textView) {
        if (detailInfo != null) {
            List<TerminalResourceInfo> resourceInfos = new ArrayList<>();
            resourceInfos.add(new TerminalResourceInfo(detailInfo.getId(), tid, detailInfo.getType()));

            if (resourceInfos.size() > 0) {
                showProgressView();
                setRequest(1, DownloadManager.downloadResourceToTerminal
                        (new DownloadCallback(this, textView), resourceInfos));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_audition);

        setTitle(getTitle());

        // A value of 1 in the has-favorite and has-praise fields marks the matching button as
        // selected.
        if (getIntent() != null) {
            detailInfo = (DetailInfo) getIntent().getSerializableExtra("detailInfo");
            mTvFavorite.setText(String.format("收藏(%s)", detailInfo.getFavoriteCount()));
            mTvFavorite.setSelected(detailInfo.getHasFavorite() == 1);

            mTvSupport.setText(String.format("赞(%s)", detailInfo.getPraiseCount()));
            mTvSupport.setSelected(detailInfo.getHasPraise() == 1);

            mTvDownload.setText("下载到笔");

            loadTerminalList();
        }

        // Runs even without an intent, so the player is always prepared.
        preparePlayer();

        // The tick listener is set after preparation has begun; ticks come only after the
        // chronometer is started.
        mTimer.setOnChronometerTickListener(new TimerTickListener(this));
    }

    private void loadTerminalList() {
        TerminalManager.fetchTerminalList(new TerminalListCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stop comes before release. After release the player cannot be used again.
        if (player != null) {
            player.stop();
            player.release();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
