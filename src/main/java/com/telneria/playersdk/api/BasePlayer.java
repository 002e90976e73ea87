/*
 * Base for players that wrap one IjkPlayerWrapper created in the constructor. Playback commands
 * and queries all forward to that wrapper, and each checks for a null player, so queries then
 * return false, 0 or null instead of failing. Subclasses use the protected context, player and
 * sourceUrl fields. release is the last call: it stops playback and then frees the wrapper.
 */
package com.telneria.playersdk.api;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;

import com.dianshijia.player.ijkwidget.IjkPlayerWrapper;

/**
 * 播放器基类
 */
abstract class BasePlayer {
    protected Context context;
    protected IjkPlayerWrapper player;
    protected String sourceUrl;
    private boolean playing = false;
    private int lastPosition = 0;
    private AudioManager audioManager;

    public BasePlayer(Context context) {
        this.context = context;
        this.audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        // The wrapper is created here, so a usable player exists as soon as construction returns.
        player = new IjkPlayerWrapper(this.context, 0, 0, true);
    }

    /**
     * 暂停
     */
    public void pause() {
        if (this.player != null) {
            this.player.pause();
            this.playing = false;
        }
    }


    /**
     * 开始
     */
    public void start() {
        if (this.player != null) {
            this.player.start();
            this.playing = true;
        }
    }

    /**
     * 停止
     */
    public void stop() {
        // The flag is cleared before the null check, so stop always marks the player as not
        // playing, even when there is no wrapper.
        this.playing = false;
        if (this.player != null) {
            // Any failure from stopPlayback is caught and dropped, so release still goes on to
            // free the wrapper.
            try {
                this.player.stopPlayback();
            } catch (Throwable th) {

            }
        }
    }

    /**
     * 释放播放器，之后不能再播放
     */
    public void release() {
        stop();
        if (this.player != null) {
            this.player.release();
        }
    }

    /**
     * 快进
     *
     * @param msec 时间 ms
     */
    public void seekTo(int msec) {
        if (this.player != null) {
            this.player.seekTo(msec);
        }
    }

    /**
     * 是否正在播放
     *
     * @return true 正在播放
     */
    public boolean isPlaying() {
        // The answer comes from the wrapper rather than the local playing flag, so it reflects the
        // real player state.
        if (this.player != null) {
            return this.player.isPlaying();
        }
        return false;
    }

    /**
     * 获取当前位置
     *
     * @return 当前播放位置
     */
    public int getCurrentPosition() {
        if (this.player != null) {
            return this.player.getCurrentPosition();
        }
        return 0;
    }

    /**
     * 获取总时间
     *
     * @return 总时间
     */
    public int getDuration() {
        if (this.player != null) {
            return this.player.getDuration();
        }
        return 0;
    }

    /**
     * 获取播放器渲染View
     *
     * @return View
     */
    public View getRenderView() {
        return player != null ? player.getView() : null;
    }
}
