/*
 * Shared singleton that mirrors a LivePlayController's playback position onto up to two seek bars
 * and two elapsed-time labels. bind stores the player and views and sets the bar maximums and end
 * labels from the duration. startProgress then runs a main-looper message loop that reads the
 * position once a second and updates the views until stopProgress removes the pending message. All
 * times are milliseconds shown as HH:MM:SS.
 */
package com.zensatro.chinatv.iptv.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telneria.playersdk.api.LivePlayController;
import com.telneria.playersdk.api.MediaEventListener;

import java.text.MessageFormat;

public class ProgressController {

    private static int MILLIS_PER_SECOND = 1000;
    private LivePlayController player;

    private float duration = 0;
    private SeekBar seekBar;
    private TextView startText;

    private SeekBar seekBarFull;
    private TextView startTextFull;

    public static ProgressController instance = new ProgressController();

    public static ProgressController getInstance() {
        return instance;
    }

    /**
     * Replaces any previously bound player and views; any view argument may be null and is then
     * skipped.
     */
    public void bind(LivePlayController mPlayer,
                     int totalTime,
                     SeekBar seekBar,
                     SeekBar seekBarFull,
                     TextView startTime,
                     TextView endTime,
                     TextView startTimeFull,
                     TextView endTimeFull,
                     boolean isPrepare, MediaEventListener callBack) {
        this.player = mPlayer;
        this.seekBar = seekBar;
        this.seekBarFull = seekBarFull;
        this.startText = startTime;
        this.startTextFull = startTimeFull;

        // The duration is read once here, so bar maximums and end labels change only on another
        // bind; the int cast drops any fraction.
        duration = mPlayer.getDuration();
        if (endTime != null) {
            endTime.setText(ProgressController.formatTime((int) duration));
        }
        if (endTimeFull != null) {
            endTimeFull.setText(ProgressController.formatTime((int) duration));
        }
        if (this.seekBar != null) {
            this.seekBar.setMax((int) duration);
        }
        if (this.seekBarFull != null) {
            this.seekBarFull.setMax((int) duration);
        }
    }

    /**
     * 将毫秒时间格式化为 时:分:秒 格式, 如: 00:00:00
     */
    public static String formatTime(long time) {
        // Example: 3,725,000 ms is 3725 s, giving 01:02:05; hours are not wrapped at 24.
        long second = time / MILLIS_PER_SECOND;
        String text = MessageFormat.format("{0,number,00}:{1,number,00}:{2,number,00}",
                second / 60 / 60,
                second / 60 % 60,
                second % 60);
        return text;
    }

    public void seekTo(int position) {
        // Negative positions and calls before bind are ignored.
        if (position >= 0 && player != null) {
            player.seekTo(position);
        }
    }

    public void updateProgress(int millis) {
        int position = millis;
        if (seekBar != null) {
            seekBar.setProgress(position);
        }
        if (seekBarFull != null) {
            seekBarFull.setProgress(position);
        }
        if (startText != null) {
            startText.setText(formatTime(position));
        }
        if (startTextFull != null) {
            startTextFull.setText(formatTime(position));
        }
    }

    public void startProgress() {
        // Each call queues another self-repeating message, so two calls without a stop in between
        // poll twice a second; stopProgress removes all of them.
        progressHandler.sendEmptyMessage(0);
    }

    public void stopProgress() {
        progressHandler.removeMessages(0);
    }

    private Handler progressHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg == null) {
                return;
            }
            switch (msg.what) {
                case 0:
                    int position = 0;
                    // An IllegalStateException from the player leaves the position at 0.
                    try {
                        if (player != null) {
                            position = player.getCurrentPosition();
                        }
                    } catch (IllegalStateException e) {
                    }
                    // A zero position, whether real or from a failed read, leaves the views as
                    // they were.
                    if (position != 0) {
                        if (seekBar != null) {
                            seekBar.setProgress(position);
                        }
                        if (startText != null) {
                            startText.setText(formatTime(position));
                        }
                        if (seekBarFull != null) {
                            seekBarFull.setProgress(position);
                        }
                        if (startTextFull != null) {
                            startTextFull.setText(formatTime(position));
                        }
                    }
                    // Reposts even when no player is bound, so the loop keeps running until
                    // stopProgress.
                    sendEmptyMessageDelayed(0, 1000);
                    break;
            }
        }
    };

}
