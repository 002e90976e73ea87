// Stand-in for the ijkplayer wrapper com.dianshijia.player.ijkwidget.IjkPlayerWrapper (not served): plays
// through android.media.MediaPlayer into an IjkVideoView. Player events reach the SDK as ijkplayer reports
// them: prepared (playback then starts by itself), info (3 render start, 701/702 buffering, and 10100 once a
// seek completes), error (what, extra) and completion.
package com.dianshijia.player.ijkwidget;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;

import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class IjkPlayerWrapper implements IMediaPlayer {
    /** Info code sent when a seek has completed. */
    public static final int MEDIA_INFO_SEEK_COMPLETE = 10100;
    /** Info code sent once a source's first frame is shown (MediaPlayer under Robolectric renders none). */
    public static final int MEDIA_INFO_VIDEO_RENDERING_START = 3;

    private final Context context;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final IjkVideoView videoView;
    private boolean prepared;
    private boolean startWhenPrepared = true;
    private boolean renderStarted;
    private final Handler frames = new Handler(Looper.getMainLooper());
    private PreparedListener preparedListener;
    private InfoListener infoListener;
    private ErrorListener errorListener;
    private CompletionListener completionListener;

    public IjkPlayerWrapper(Context context, int width, int height, boolean autoPlay) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        videoView = new IjkVideoView(context);
        videoView.getSurfaceView().getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mediaPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                mediaPlayer.setDisplay(null);
            }
        });
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (startWhenPrepared) {
                startDecoding();
            }
            if (preparedListener != null) {
                preparedListener.onPrepared(this);
            }
        });
        mediaPlayer.setOnInfoListener((mp, what, extra) -> infoListener != null && infoListener.onInfo(this, what, extra));
        mediaPlayer.setOnSeekCompleteListener(mp -> {
            if (infoListener != null) {
                infoListener.onInfo(this, MEDIA_INFO_SEEK_COMPLETE, 0);
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            prepared = false;
            if (errorListener != null) {
                errorListener.onError(this, what, extra);
            }
            return true; // handled: an error is not also reported as completion
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (completionListener != null) {
                completionListener.onCompletion(this);
            }
        });
        mediaPlayer.setOnVideoSizeChangedListener((mp, w, h) -> videoView.setVideoSize(w, h));
    }

    /** Plays url with the given request headers; playerType (1 hardware, 2 software) is left to MediaPlayer. */
    public void setDataSource(String url, Map<String, String> headers, int playerType) {
        mediaPlayer.reset();
        prepared = false;
        startWhenPrepared = true;
        renderStarted = false;
        frames.removeCallbacksAndMessages(null);
        try {
            mediaPlayer.setDataSource(context, Uri.parse(url), headers);
            mediaPlayer.prepareAsync();
        } catch (Exception e) { // the source can't be opened: reported after the call returns, as ijkplayer does
            frames.post(() -> {
                if (errorListener != null) {
                    errorListener.onError(this, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
                }
            });
        }
    }

    public void start() {
        startWhenPrepared = true;
        if (prepared) {
            startDecoding();
        }
    }

    /** Plays; the first start of a source shows its first frame, reported after the prepared callback. */
    private void startDecoding() {
        mediaPlayer.start();
        if (!renderStarted) {
            renderStarted = true;
            frames.post(() -> {
                if (prepared && infoListener != null) {
                    infoListener.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
                }
            });
        }
    }

    public void pause() {
        startWhenPrepared = false;
        if (prepared) {
            mediaPlayer.pause();
        }
    }

    /** Stops and forgets the current source; the player can take a new one. */
    public void stopPlayback() {
        prepared = false;
        frames.removeCallbacksAndMessages(null);
        mediaPlayer.reset();
    }

    public void release() {
        prepared = false;
        frames.removeCallbacksAndMessages(null);
        mediaPlayer.release();
    }

    public void seekTo(int msec) {
        if (prepared) {
            mediaPlayer.seekTo(msec);
        }
    }

    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    public int getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    public void setSpeed(float speed) {
        if (prepared) {
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        }
    }

    public void setAspectRatio(int aspectRatio) {
        videoView.setAspectRatio(aspectRatio);
    }

    public View getView() {
        return videoView;
    }

    public void setOnPreparedListener(PreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnInfoListener(InfoListener listener) {
        infoListener = listener;
    }

    public void setOnErrorListener(ErrorListener listener) {
        errorListener = listener;
    }

    public void setOnCompletionListener(CompletionListener listener) {
        completionListener = listener;
    }

    public interface PreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    public interface InfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }

    public interface ErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    public interface CompletionListener {
        void onCompletion(IMediaPlayer mp);
    }
}
