/*
 * Drives live playback on the inherited player, from a requested URL to a prepared stream. play or
 * playWithShift posts message 1 to a main-looper handler. The handler resolves the URL through a
 * Spider from SpiderRegistry and starts a ParseTask, which wraps the link in PlayParams, settles
 * the player type and posts message 2. Message 2 stops the player and sets the new data source.
 * Player callbacks drive the three helpers (startup timeout, buffer watchdog and stall guard) and
 * forward each stage to one PlayerListener. stop removes both message kinds, cancels the parse and
 * cancels both timers, so a pending request cannot restart playback afterwards.
 */
package com.telneria.playersdk.api;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dianshijia.player.ijkwidget.IjkPlayerWrapper;
import com.dianshijia.spider.sdk.PlayParams;
import com.dianshijia.spider.sdk.PluginManager;
import com.telneria.playersdk.spider.Spider;
import com.telneria.playersdk.spider.SpiderRegistry;
import com.telneria.playersdk.utils.DebugLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import common.util.text.TextChecks;
import tv.danmaku.ijk.media.player.IMediaPlayer;

public class LivePlayController extends BasePlayer {

    /**
     * Cleared at the start of each parse and set in onPrepared; buffering info events 701 and 702
     * reach the watchdog and listener only while it is true.
     */
    private volatile boolean mIsPrepare;
    /**
     * When non-null, overrides whatever resolvePlayerType picked from mDecoderType, using its
     * toInt value.
     */
    private DecoderType mDecoderTypeTmps = null; // 临时的解码器
    private DecoderType mDecoderType = DecoderType.INTELLIGENT_DECODER;
    /**
     * URL prefixes that switch decoding to SOFTWARE in checkSoftwareDecoding.
     */
    private List<String> mSoftDecoderUrls;
    private ParseTask mParseTask;
    private Handler mHandler;
    private PlayerListener mListener;
    private boolean mIsSceMedia;


    private ViewType mViewType = ViewType.INTELLIGENT_MATCH_PARENT;
    private long mStartTime = 0L;
    private long mStartPlayPosition = 0;
    private long mLastEventTime = 0;
    /**
     * Static, so the most recent shift is shared by every controller instance; 0 means no
     * time-shift suffix was added.
     */
    private static long mShiftTime = 0;

    private String url;
    private String channelId;
    private String streamId = "";
    private boolean autoPlay = true;
    /**
     * Last link checked for software prefixes; startParse checks again only when a non-empty link
     * differs from this value, so replaying the same link keeps the current decoder type.
     */
    private String mLastUrl = "111";
    private Context mContext2;


    /**
     * Reset on every playWithShift; its onStall is called when SCE media reaches completion.
     */
    private StallRetryGuard mShiftTimeErrorReplay;
    /**
     * Configured with the URL and reset in playWithShift, scheduled in startParse, and cancelled
     * on prepare, error, completion, parse failure, handleError and stop.
     */
    private TimeoutHandler mTimeout;
    /**
     * Reset in playWithShift, armed by each 701 after prepare, and cancelled on 702, error,
     * completion, handleError and stop.
     */
    private BufferWatchdog mBufferTimeout;

    public LivePlayController(Context context) {
        super(context);
        mContext2 = context;

        mShiftTimeErrorReplay = new StallRetryGuard(this);
        mTimeout = new TimeoutHandler(this);
        mBufferTimeout = new BufferWatchdog(this);

        // Bound to the main looper, so both pipeline steps run on the UI thread no matter which
        // thread calls play.
        mHandler = new ControllerHandler(this);

        bindPlayerListeners();

        initSoftwareUrls();
    }

    /**
     * Empties the container, then adds the player's view centered and filling it. The view is
     * first detached from any old parent, because Android will not add a view that already has a
     * parent. A null container is ignored.
     */
    public void attachView(ViewGroup viewContainer) {
        if (viewContainer != null) {
            viewContainer.removeAllViews();

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER;
            View view = player.getView();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            viewContainer.addView(view, layoutParams);

        }
    }

    public void setListener(PlayerListener listener) {
        this.mListener = listener;
    }

    /**
     * Replaces the prefix list with an empty one, so checkSoftwareDecoding matches nothing until
     * prefixes are added.
     */
    public void initSoftwareUrls() {
        mSoftDecoderUrls = new ArrayList<>();
    }

    public void setDecoderType(DecoderType decoderType) {
        this.mDecoderType = decoderType;
    }

    /**
     * Sets SOFTWARE when url starts with any listed prefix and never switches back, so the choice
     * carries over to later links. url must be non-null; startParse calls this only with a
     * non-empty link.
     */
    public void checkSoftwareDecoding(String url) {

        if (mSoftDecoderUrls != null) {
            for (String softDecoderUrl : mSoftDecoderUrls) {
                if (url.startsWith(softDecoderUrl)) {
                    setDecoderType(DecoderType.SOFTWARE);
                }
            }
        }
    }

    /**
     * Sets autoPlay and records the start time, then plays with a shift of 0, which drops any
     * earlier time-shift.
     */
    public void play(String url) {
        DebugLog.v("LivePlayController:", "url:" + url);
        this.url = url;
        autoPlay = true;
        mStartTime = System.currentTimeMillis();
        playWithShift(url, 0);
    }

    /**
     * sourceUrl already carries any time-shift suffix, so a shift of 0 replays the same shifted
     * URL without adding a second suffix.
     */
    public void reload() {
        playWithShift(sourceUrl, 0);
    }

    /**
     * Stops the previous plugin and SCE playback before sourceUrl is overwritten, so stopPlay
     * still receives the old URL. Invalid URLs are ignored and the current playback is left
     * untouched.
     */
    public void playWithShift(String url, long shiftTime) {
        if (TextChecks.isInvalid(url))
            return;
        //开启超时控制
        mTimeout.configureTimeout(url);
        PluginManager pluginManager = PluginManager.getInstance();
        pluginManager.stopPlay(sourceUrl);
        SceController.getInstance().stopIfRunning();
        //time shift
        mShiftTime = shiftTime;
        // For a url ending in "?id=7" with shiftTime 30, the stored url ends in
        // "?id=7&abtimeshift=30". A shift of 0 or less leaves the url unchanged.
        if (shiftTime > 0) {
            url = url + "&abtimeshift=" + String.valueOf(mShiftTime);
        }
        sourceUrl = url;
        mShiftTimeErrorReplay.reset();
        mBufferTimeout.reset();
        mTimeout.resetTimeout();
        // 1: 开始解析
        mHandler.removeMessages(1);
        Message msg = mHandler.obtainMessage(1, url);
        mHandler.sendMessage(msg);

    }

    @Override
    public void stop() {
        // Removing messages 1 and 2 and cancelling the task keeps a queued or finishing request
        // from setting a new data source after stop.
        super.stop();
        mHandler.removeMessages(1);
        mHandler.removeMessages(2);
        cancelParse();

        mTimeout.cancelTimeout();
        mBufferTimeout.cancelTimeout();
    }

    public void setViewType(ViewType viewType) {
        // Applies the aspect code now and also stores the type, so applyViewType applies it again
        // on each onPrepared.
        player.setAspectRatio(mapViewType(viewType));
        mViewType = viewType;
    }

    public void setSpeed(float speed) {
        player.setSpeed(speed);
    }

    /**
     * Reports the current sourceUrl, including any time-shift suffix.
     */
    synchronized void notifyError(int what, int extra) {
        if (mListener != null) {
            mListener.onPlayerError(what, extra, sourceUrl);
        }
    }

    public void notifyCompletion() {
        if (mListener != null) {
            mListener.onPlaybackEnded();
        }
    }

    /**
     * Cancels any running task, clears mIsPrepare, tells the listener and schedules the timeout
     * before a new ParseTask starts with the current channelId, streamId and autoPlay.
     */
    private void startParse(String url, int playerType) {
        cancelParse();
        mIsPrepare = false;

        if (mListener != null) {
            mListener.onStartParse();
        }
        //开启超时控制
        mTimeout.scheduleTimeout();

        // A null or empty link skips the prefix check but still starts a task; a source without a
        // URL is later reported as -999 when message 2 is handled.
        if (!TextUtils.isEmpty(url) && !url.equals(mLastUrl)) {
            checkSoftwareDecoding(url);
            mLastUrl = url;
        }

        mParseTask = new ParseTask(this, url, playerType, context, channelId, streamId, autoPlay);
        mParseTask.execute();
    }

    private void bindPlayerListeners() {
        // On prepare, applies the stored view type again, marks the controller prepared and
        // cancels the startup timeout before the listener is told.
        player.setOnPreparedListener(new IjkPlayerWrapper.PreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                applyViewType();
                mIsPrepare = true;
                mTimeout.cancelTimeout();

                if (mListener != null) {
                    mListener.onPrepared(sourceUrl);
                }

            }
        });

        player.setOnInfoListener(new IjkPlayerWrapper.InfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                DebugLog.i("LivePlayController:", "Media player onInfo(" + what + ", " + extra + ")");
                if (mListener != null) {
                    mListener.onPlayerInfo(what);
                }
                // Cases 10008 and 10100 have no break, so they fall through into case 3 and fire
                // both onPlaybackReady and onRenderStart.
                switch (what) {
                    case 10008:
                    case 10100:
                        if (mListener != null) {
                            mListener.onPlaybackReady();
                        }
                    case 3: // 播放渲染开始
                        if (mListener != null) {
                            mListener.onRenderStart();
                        }
                        break;
                    // Buffering before prepare is ignored; after prepare, each start arms the
                    // buffer watchdog.
                    case 701: //卡顿开始
                        if (mIsPrepare) {
                            mBufferTimeout.onBuffering();

                            if (mListener != null) {
                                mListener.onBufferStart();
                            }
                        }
                        break;
                    // start() is called on every 702, whether or not the player has prepared.
                    case 702: //卡顿结束
                        if (mIsPrepare) {
                            mBufferTimeout.cancelTimeout();

                            if (mListener != null) {
                                mListener.onBufferEnd();
                            }
                        }
                        start();
                        break;
                    default:
                        break;
                }

                return false;
            }
        });

        player.setOnErrorListener(new IjkPlayerWrapper.ErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                DebugLog.i("LivePlayController:", "Media player onError(" + what + ", " + extra + ")" + "sourceUrl=" + sourceUrl);
                // Both timers are stopped before the listener hears of the error.
                mTimeout.cancelTimeout();
                mBufferTimeout.cancelTimeout();
                notifyError(what, extra);
                return false;
            }
        });

        player.setOnCompletionListener(new IjkPlayerWrapper.CompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                DebugLog.i("LivePlayController:", "Media player onCompletion");
                mTimeout.cancelTimeout();
                mBufferTimeout.cancelTimeout();
                // For SCE media, completion is handed to the stall guard as a stall before the
                // listener is told that playback ended.
                if (getSceMedia()) {
                    mShiftTimeErrorReplay.onStall();
                }
                notifyCompletion();
            }
        });
    }

    public void setSceMedia(boolean isSceMedia) {
        mIsSceMedia = isSceMedia;
    }

    public boolean getSceMedia() {
        return mIsSceMedia;
    }

    /**
     * Reports errors raised outside the player, such as -999 for an empty play source, passing err
     * as both what and extra.
     */
    public void handleError(int err) {
        mTimeout.cancelTimeout();
        mBufferTimeout.cancelTimeout();
        notifyError(err, err);
    }

    /**
     * Maps each view type to the code given to setAspectRatio: INTELLIGENT_MATCH_PARENT to 3,
     * MATCH_PARENT to 0, WRAP_CONTENT to 1. These codes differ from ViewType.toInt. applyViewType
     * repeats the same mapping, so the two must change together.
     */
    private int mapViewType(ViewType viewType) {
        switch (viewType) {
            case INTELLIGENT_MATCH_PARENT:
                return 3;
            case MATCH_PARENT:
                return 0;
            case WRAP_CONTENT:
                return 1;
        }

        return 3;
    }

    private void applyViewType() {
        switch (mViewType) {
            case INTELLIGENT_MATCH_PARENT:
                player.setAspectRatio(3);
                break;
            case MATCH_PARENT:
                player.setAspectRatio(0);
                break;
            case WRAP_CONTENT:
                player.setAspectRatio(1);
                break;

        }

    }

    // 1: 硬解, 2: 软解
    private int resolvePlayerType(String link) {
        // For INTELLIGENT_DECODER, a plugin answer of 0 gives 1 and an answer of 1 gives 2; any
        // other answer keeps the default 1. A non-null mDecoderTypeTmps then overrides every
        // branch.
        int playerType = 1;

        switch (mDecoderType) {
            case INTELLIGENT_DECODER:
                int result = PluginManager.getInstance().decoderType(link);
                if (result == 0) {
                    playerType = 1;
                } else if (result == 1) {
                    playerType = 2;
                }

                break;
            case HARDWARE:
                playerType = 1;
                break;
            case SOFTWARE:
                playerType = 2;
                break;
        }

        if (mDecoderTypeTmps != null) {
            playerType = mDecoderTypeTmps.toInt();
        }

        return playerType;
    }

    /**
     * cancel(true) may interrupt the background step; dropping the reference makes a later call a
     * no-op. A failure while cancelling is only logged.
     */
    private void cancelParse() {
        if (mParseTask != null) {
            try {
                mParseTask.cancel(true);
                mParseTask = null;
            } catch (Exception e) {
                DebugLog.e("LivePlayController:", Log.getStackTraceString(e));
            }
        }
    }

    /**
     * Receives each stage in turn: onStartParse when parsing begins, onPlaySourceReady or
     * onParseFailed when it ends, then prepare, info, buffering, error and end events from the
     * player. onParseFailed and onPlayerInfo default to doing nothing.
     */
    public interface PlayerListener {
        void onStartParse();

        default void onParseFailed(int error) {
        }

        void onPlaySourceReady(PlayParams playSource);

        void onRenderStart();

        void onPlaybackReady();

        void onBufferStart();

        void onBufferEnd();

        void onPlayerError(int what, int extra, String url);

        void onPlaybackEnded();

        void onPrepared(String url);

        default void onPlayerInfo(int what) {
        }

    }

    /**
     * Holds the controller weakly so a running task does not keep it alive; results are applied in
     * onPostExecute, which AsyncTask runs on the main thread.
     */
    private static class ParseTask extends AsyncTask<String, String, Integer> {
        private WeakReference<LivePlayController> controllerRef;
        private final static int RESULT_CANCELLED = 0;
        private final static int RESULT_PARSE_FAILED = 1;
        private final static int RESULT_PARSE_SUCCESS = 2;
        private String url;
        private int playerType;
        private Context context;
        private String channelId;
        private String streamId;
        private boolean sceMedia;

        private PlayParams playSource;

        public ParseTask(LivePlayController controller, String url, int playerType, Context context, String channelId, String streamId, boolean sceMedia) {
            this.controllerRef = new WeakReference<>(controller);
            this.url = url;
            this.playerType = playerType;
            this.context = context;
            this.channelId = channelId;
            this.streamId = streamId;
            this.sceMedia = sceMedia;
        }

        @Override
        protected Integer doInBackground(String... params) {
             // No lookup happens here: the link is wrapped in PlayParams as it is. The result is
             // CANCELLED if the task was cancelled, FAILED if the controller is gone, and
             // otherwise SUCCESS, with playSource kept for onPostExecute.
             String urllive = url;
            DebugLog.v("LivePlayController:", "doInBackground== : " + urllive);
            PlayParams info = new PlayParams();
            info.setUrl(urllive);
            if (TextUtils.isEmpty(info.getUrl())) {
                info.setUrl(urllive);
            }

            if (isCancelled()) {
                Log.e("debug_tag", "RESULT_CANCELLED = ");
                return RESULT_CANCELLED;
            }

            if (controllerRef.get() == null) {
                Log.e("debug_tag", "RESULT_PARSE_FAILED = ");
                return RESULT_PARSE_FAILED;
            }

            this.playSource = info;
            Log.e("debug_tag", "RESULT_PARSE_SUCCESS = ");

            return RESULT_PARSE_SUCCESS;
        }

        @Override
        protected void onPostExecute(Integer result) {
            // A result from a cancelled task, or for a controller that is gone, is dropped, so a
            // superseded parse never reaches the player.
            if (controllerRef.get() == null || isCancelled()) {
                return;
            }

            LivePlayController controller = controllerRef.get();

            switch (result) {
                case RESULT_CANCELLED:
                    controllerRef.get().mTimeout.cancelTimeout();
                    break;
                // The timeout is cancelled only when a listener is present to receive the failure.
                case RESULT_PARSE_FAILED:
                    if (controller.mListener != null) {
                        //取消超时
                        controllerRef.get().mTimeout.cancelTimeout();
                        //错误回调
                        controller.mListener.onParseFailed(0);
                    }
                    break;
                case RESULT_PARSE_SUCCESS:
                    if (controller.mListener != null) {
                        controller.mListener.onPlaySourceReady(playSource);
                    }

                    // Message 1 always starts the task with type 0, so this branch resolves the
                    // type. For example, with INTELLIGENT_DECODER and a plugin answer of 1, the
                    // source gets player type 2.
                    int playerType = this.playerType;
                    if (this.playerType != 1 && this.playerType != 2) {
                        // 由智能控制器选择解码器类型
                        playerType = controllerRef.get().resolvePlayerType(playSource.getUrl());
                    }

                    playSource.setPlayerType(playerType);
                    if (controllerRef.get() != null) {
                        Log.e("debug_tag", "MSG_START_PLAY = ");
                        // Going through message 2 keeps setDataSource on the handler queue, where
                        // stop can remove it.
                        Message msg = controllerRef.get().mHandler.obtainMessage(2, playSource);
                        controllerRef.get().mHandler.sendMessage(msg);
                    }
                    break;
            }

        }


    }

    /**
     * Bound to the main looper and holding the controller weakly, so queued messages run on the UI
     * thread and do not keep a released controller alive.
     */
    private static class ControllerHandler extends Handler {
        private WeakReference<LivePlayController> controllerRef;

        public ControllerHandler(LivePlayController controller) {
            super(Looper.getMainLooper());
            this.controllerRef = new WeakReference<>(controller);
        }

        @Override
        public void handleMessage(Message msg) {
            //开始解析直链
            if (1 == msg.what) {
                if (controllerRef.get() != null) {
                    String link = null;
                    Object obj = msg.obj;
                    if (obj != null && obj instanceof String) {
                        String url = (String) obj;
                        // When no Spider matches the url, link stays null and the parse still
                        // starts.
                        Spider spider = SpiderRegistry.getSpider(url);
                        if (spider != null) {
                            link = spider.resolve(url);
                        }

                        Log.e("debug_tag", "最终播放地址 = " + link);
                        DebugLog.v("LivePlayController:", "startParse==link:" + link);
                        controllerRef.get().startParse(link, 0);
                    }
                }
            }
            //开始播
            if (2 == msg.what) {
                Log.e("debug_tag", "开始播 = ");
                if (controllerRef.get() != null) {
                    Object obj = msg.obj;
                    if (obj == null) {
                        DebugLog.v("LivePlayController:", "playSource==is null return:");
                        return;
                    }

                    try {
                        PlayParams playSource = (PlayParams) obj;
                        // An empty URL in the play source is reported through handleError as -999,
                        // and nothing is sent to the player.
                        if (playSource == null || TextUtils.isEmpty(playSource.getUrl())) {
                            // 播放源错误处理code=-999
                            if (playSource != null) {
                                DebugLog.v("LivePlayController:", "-999 info:" + playSource.toString());
                            }

                            controllerRef.get().handleError(-999);
                            return;
                        }

                        String playUrl = playSource.getUrl();
                        Map<String, String> headers = playSource.getHeaders();
                        // The previous stream is stopped before the new URL, its headers and its
                        // player type are set; any exception here, including a failed cast, is
                        // only logged.
                        controllerRef.get().player.stopPlayback();
                        Log.e("debug_tag", "开始播 =  设置到播放器 ");
                        controllerRef.get().player.setDataSource(playUrl, headers, playSource.getPlayerType());
                    } catch (Exception e) {
                        DebugLog.printStackTrace(e);
                    }
                }
            }
        }
    }
}
