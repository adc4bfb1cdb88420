package cn.com.milalix.prpen.record;

import android.media.MediaPlayer;

import cn.com.milalix.prpen.distribute.TimeFormatter;

/**
 * Plays one recorded file. It is prepared at once; the listener hears onPrepared with the length,
 * onProgress with the position after a seek, onComplete and onError.
 */
public class RecordPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnSeekCompleteListener {
    private final MediaPlayer mPlayer = new MediaPlayer();
    private PlayerListener mListener;
    private String mError;

    public RecordPlayer(String filePath) {
        mPlayer.setOnPreparedListener(this);
        mPlayer.setOnCompletionListener(this);
        mPlayer.setOnErrorListener(this);
        mPlayer.setOnSeekCompleteListener(this);
        try {
            mPlayer.setDataSource(filePath);
            mPlayer.prepareAsync();
        } catch (Exception e) {
            mError = "录音文件无法播放";
        }
    }

    /**
     * A file that could not be opened is reported here, as the listener was not there yet.
     */
    public void setPlayerListener(PlayerListener listener) {
        mListener = listener;
        if (mError != null && listener != null) {
            listener.onError(mError);
        }
    }

    public void play() {
        mPlayer.start();
    }

    public void pause() {
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
        }
    }

    public void seekTo(int ms) {
        mPlayer.seekTo(ms);
    }

    public void release() {
        mPlayer.release();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mListener != null) {
            mListener.onPrepared(mp.getDuration());
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mListener != null) {
            mListener.onComplete();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (mListener != null) {
            mListener.onError("播放出错(" + what + ")");
        }
        return true;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        if (mListener != null) {
            mListener.onProgress(TimeFormatter.formatDuration(mp.getCurrentPosition() / 1000));
        }
    }
}
