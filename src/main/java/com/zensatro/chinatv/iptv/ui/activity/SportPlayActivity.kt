/*
 * Plays one sports match on a single screen. onPageParams supplies the match id, title and a
 * status code, loadMatchDetail fetches the match and its play address, and startPlay either hands
 * that address to the LivePlayController or, for a live match without active VIP, shows a VIP
 * overlay instead. Player callbacks drive the loading, error and network-speed views, and they
 * bind the shared ProgressController once the stream is prepared. In fullscreen, touch gestures on
 * the video area adjust the seek position, the volume or the window brightness, and a tap toggles
 * control bars that hide themselves after 3 s. isLiveLayout chooses between the live and on-demand
 * bars and, with VipManager, decides whether playback is gated.
 */
package com.zensatro.chinatv.iptv.ui.activity

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.media.AudioManager
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import com.dianshijia.spider.sdk.PlayParams
import com.mob.app.streamflixtv.brave.retreat.R
import com.zensatro.chinatv.iptv.base.BaseNewActivity
import com.zensatro.chinatv.iptv.event.EventTracker
import com.zensatro.chinatv.iptv.helper.setVisible
import com.zensatro.chinatv.iptv.manager.UserSettings
import com.zensatro.chinatv.iptv.manager.ViewTypeDialog
import com.zensatro.chinatv.iptv.manager2.VipManager
import com.zensatro.chinatv.iptv.model.bean.Match
import com.zensatro.chinatv.iptv.model.bean.ViewTypeData
import com.zensatro.chinatv.iptv.netspeed.NetSpeedMonitor
import com.zensatro.chinatv.iptv.netspeed.NetSpeedMonitor.SpeedCallback
import com.zensatro.chinatv.iptv.network.event.Sentinel
import com.zensatro.chinatv.iptv.network2.ApiRepository
import com.zensatro.chinatv.iptv.network2.ResultCallback
import com.zensatro.chinatv.iptv.util.ChannelUtils
import com.zensatro.chinatv.iptv.util.DateUtils2
import com.zensatro.chinatv.iptv.util.DisplayUtils
import com.zensatro.chinatv.iptv.util.EventBusUtils
import com.zensatro.chinatv.iptv.util.FullScreenUtils
import com.zensatro.chinatv.iptv.util.InputEmailNavigator
import com.zensatro.chinatv.iptv.util.ProgressController
import com.zensatro.chinatv.iptv.util.SystemBarUtil
import com.zensatro.chinatv.iptv.util.ViewVisibilityUtils
import com.zensatro.chinatv.iptv.vipgoods.listener.LoadStateListener
import com.zensatro.chinatv.iptv.widget.toast.CommonToast
import com.zalmemex.engine.TvCoreEngine
import com.telneria.playersdk.api.LivePlayController
import com.telneria.playersdk.api.MediaEventListener
import com.telneria.playersdk.api.ViewType
import com.telneria.playersdk.spider.source.NxtSpider
import com.telneria.playersdk.utils.HandlerUtils
import kotlin.math.abs
import kotlin.math.ceil

/**
 * Acts as the click and touch listener for its own views, as the NetSpeedMonitor callback
 * installed by startPlay, and as a VipManager listener from initViews until onDestroy.
 * hideStatusBar and showStatusBar are open, so subclasses can change how fullscreen treats the
 * status bar.
 */
open class SportPlayActivity : BaseNewActivity(), View.OnClickListener,View.OnTouchListener,SpeedCallback,
    LoadStateListener {

    /**
     * 触摸屏幕状态
     */
    private var isTouchDown = false
    /**
     * Created by initPlayer inside initViews and released by releasePlayer in onDestroy. Many
     * later calls use player!!, so they depend on initViews having run first.
     */
    private var player: LivePlayController? = null

    /**
     * 直播和点播播放控制栏布局
     */
    private var isLiveLayout = false
    /**
     * 是否全屏
     */
    private var isFullScreen = false
    /**
     * 是否正在拖动进度
     */
    private var isSeeking = false


    ///////////////////////////////////////////////////////////////////////////
    // 参数
    ///////////////////////////////////////////////////////////////////////////
    private val keyId = "KEY_ID"
    /**
     * Bundle keys read by onPageParams. The values for KEY_ID and KEY_TITLE go through !! there,
     * so a missing one throws; a missing KEY_STATUS reads as 0.
     */
    private val keyStatus = "KEY_STATUS"
    private val keyTitle = "KEY_TITLE"

    /**
     * Match id used by getMatchByName, by the focus add and remove requests, and by the VIP
     * screen. It is readable from outside but set only in onPageParams.
     */
    var matchId = ""
        private set
    /**
     * Only the values 1 and 2 change anything: initViews, enterFullScreen and exitFullScreen copy
     * them into isLiveLayout. Any other value, such as 0 from a missing key, leaves isLiveLayout
     * where it was, which is false at start.
     */
    private var playType = -1 //1=正在直播；2=已结束
    var matchTitle = ""
        private set

    /**
     * Aspect-ratio options handed to ViewTypeDialog. initViewTypeList fills the list once; its
     * size check stops a repeated initData from adding duplicate entries.
     */
    private val list: ArrayList<ViewTypeData> = ArrayList()

    override fun getLayoutResId(): Int {
        return R.layout.activity_sport_play
    }

    override fun initViews() {
        // startTime is set here and reset in onResume, so every page_view sent from onPause
        // measures from the last resume.
        startTime = System.currentTimeMillis()
        SystemBarUtil.setStatusBarColor2(this,resources.getColor(R.color.black))
        window.navigationBarColor = Color.parseColor("#141414")
        // The gesture area starts disabled. enterFullScreen enables it and exitFullScreen disables
        // it again, and that is what switches onTouch on and off.
        findViewById<FrameLayout>(R.id.fl_video_control).isEnabled = false
        // Reads matchTitle, so onPageParams must already have set it; otherwise the title shows
        // the initial empty value.
        findViewById<TextView>(R.id.top_view_title).text = matchTitle
        // The back buttons on the error and no-url overlays belong to fullscreen only:
        // enterFullScreen shows them and exitFullScreen hides them again.
        ViewVisibilityUtils.hide(findViewById<ImageView>(R.id.iv_back_error), findViewById<ImageView>(R.id.iv_back_no_url))
        findViewById<ImageView>(R.id.top_view_back).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_full_screen).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_back_error).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_back_no_url).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_play_or_pause).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_view_type).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_join_focus).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_add_focus).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_retry).setOnClickListener(this)


        // Seekbar drag for on-demand playback. Touching the bar pauses both the player and the
        // progress timer, each user move stores seekProgress and shows the target time, and
        // releasing the bar seeks there and restarts both.
        findViewById<SeekBar>(R.id.seekbar).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener{
            /**
             * 进度条发生改变时会触发
             * @param seekBar
             * @param progress 进度条的当前进度
             * @param fromUser 如果进度的改变是由用户引起的，那么该参数的值为true
             */
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // Changes that come from code, such as a setProgress call, arrive with fromUser
                // false and are ignored. Only real drags update seekProgress and isSeeking.
                if (!fromUser) return
                keepControlsVisible() // 有交互重置隐藏计时

                seekProgress = progress
                val seekTime = DateUtils2.formatDuration(seekProgress.toLong())
                // The total is read again on every move, so the label follows the player's current
                // duration; player!! requires initPlayer to have run.
                val totalTimeDuration = player!!.duration.toLong()
                val totalTime = DateUtils2.formatDuration(totalTimeDuration)
                playbackController.updateProgress(seekProgress)
                findViewById<TextView>(R.id.gesture_tv_progress_time1).text = "$seekTime/$totalTime"
                // While this flag is set, onBufferEnd leaves the loading view and the speed
                // monitor alone, until onPlaybackReady clears it.
                isSeeking = true
            }
            /**
             * 开始触碰进度条时触发
             * @param seekBar
             */
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                playbackController.stopProgress()
                player?.pause()
                findViewById<RelativeLayout>(R.id.gesture_progress_layout1).visibility = View.VISIBLE
            }

            /**
             * 结束触碰进度条时触发
             * @param seekBar
             */
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                findViewById<RelativeLayout>(R.id.gesture_progress_layout1).visibility = View.GONE
                // seekProgress holds the last value from onProgressChanged. If the thumb is
                // touched but not moved, the seek goes to the previous drag target, or to 0 before
                // any drag.
                playbackController.seekTo(seekProgress)
                player?.start()
                playbackController.startProgress()
            }
        })

        // Only the small live bar depends on playType here; the fullscreen bars are chosen in
        // enterFullScreen.
        if (playType == 1) {
            ViewVisibilityUtils.show(findViewById<RelativeLayout>(R.id.rl_live_control_small))
            isLiveLayout = true
        } else if (playType == 2) {
            ViewVisibilityUtils.hide(findViewById<RelativeLayout>(R.id.rl_live_control_small))
            isLiveLayout = false
        }

        // Being long-clickable makes the view's own onTouchEvent consume ACTION_DOWN. Because of
        // that, the MOVE and UP events of the gesture keep arriving even though onTouch returns
        // false.
        findViewById<FrameLayout>(R.id.fl_video_control).isLongClickable = true
        // Android calls an OnTouchListener only while the view is enabled, so onTouch sees events
        // only between enterFullScreen and exitFullScreen.
        findViewById<FrameLayout>(R.id.fl_video_control).setOnTouchListener(this)

        val systemService = getSystemService(Context.AUDIO_SERVICE)
        // Kept for the volume gesture, which reads and writes STREAM_MUSIC through audioManager!!.
        audioManager = systemService as AudioManager
        findViewById<FrameLayout>(R.id.fl_video_control).viewTreeObserver.addOnGlobalLayoutListener(object :
            android.view.ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Initial size; ACTION_DOWN re-reads it so rotation is followed.
                findViewById<FrameLayout>(R.id.fl_video_control).viewTreeObserver.removeGlobalOnLayoutListener(this)
                screenWidth = findViewById<FrameLayout>(R.id.fl_video_control).width
                screenHeight = findViewById<FrameLayout>(R.id.fl_video_control).height
            }
        })

        // Creates the controller and its listener; startPlay uses player?.play, so a call made
        // before this point would play nothing.
        initPlayer()

        // VIP changes arrive in onLoadStateChanged. onDestroy removes the listener again.
        VipManager.addListener(this)
    }

    /**
     * 隐藏状态栏
     */
    open fun hideStatusBar() {
        SystemBarUtil.hideStatusBar(this)
    }

    /**
     *展示状态栏
     */
    open fun showStatusBar() {
        SystemBarUtil.showStatusBar(this)
    }


    override fun initData() {
        // Starts speed reporting before any stream is playing. onPrepared, onPlayerError,
        // onBufferEnd, onPlaybackReady and onPause stop it.
        sourceLoader?.start(this)

        // The loading view stays up until the detail request answers; both callbacks in
        // loadMatchDetail hide it.
        ViewVisibilityUtils.show(findViewById<RelativeLayout>(R.id.rl_loading))
        loadMatchDetail()
        // If the title is empty, tv_title keeps the text from the layout.
        if(matchTitle.isNotEmpty()){
            findViewById<TextView>(R.id.tv_title).text = matchTitle
        }
        initViewTypeList()
    }

    /**
     * The last chosen ratio. enterFullScreen and exitFullScreen apply it again after resizing, and
     * the dialog uses it to preselect an item.
     */
    private var viewType: ViewType = ViewType.INTELLIGENT_MATCH_PARENT
    private fun initViewTypeList() {
        if (list.size > 0) return
        list.add(ViewTypeData(ViewType.INTELLIGENT_MATCH_PARENT,"智能全屏"))
        list.add(ViewTypeData(ViewType.MATCH_PARENT,"全屏拉伸"))
        list.add(ViewTypeData(ViewType.WRAP_CONTENT,"原始比例"))
    }

    private var viewTypeDialog: ViewTypeDialog? = null

    /**
     * 切换视频比例弹窗
     * @return 是否已经显示
     */
    private fun toggleViewTypeDialog(): Boolean {
        // A tap while the dialog is attached dismisses it and returns true; otherwise the dialog
        // is shown and the method returns false. The same instance is reused for every opening.
        if(viewTypeDialog!=null && viewTypeDialog!!.isAdded){
            viewTypeDialog!!.dismissAllowingStateLoss()
            return true
        }
        if (viewTypeDialog == null) {
            viewTypeDialog = ViewTypeDialog.newInstance()
        }
        viewTypeDialog!!.showSelf(supportFragmentManager, "SourceListDialog")

        // The types are handed over 100 ms after showSelf instead of at once. After initData the
        // list is never empty, so the size check matters only before initViewTypeList has run.
        HandlerUtils.postDelayed(Runnable {
                if(list.size>0){
                    viewTypeDialog!!.setTypes(list)
                }
        }, 100)

        // The selection and the click listener are set on every opening, so the highlighted item
        // always follows viewType.
        viewTypeDialog!!.setSelectedType(viewType)
        viewTypeDialog!!.setOnViewTypeClickListener{ item ->
            if(player!=null){
                // A choice takes effect only when a player exists; then the ratio, the stored
                // viewType and the button label change together.
                player!!.setViewType(item.type)
                viewType = item.type
                findViewById<TextView>(R.id.tv_view_type).text = item.name
            }
        }
        return false
    }


    private var audioManager: AudioManager? = null// 音频管理器
    /**
     * 设备的宽度
     */
    private var screenWidth = 0
    /**
     * 设备的高度
     */
    private var screenHeight = 0


    /**
     * 初始音量
     */
    private var startVolume = 0

    /**
     * 是否正在滑动调节音量
     */
    private var isVolumeGesture = false
    /**
     * 是否正在滑动调节进度
     */
    private var isSeekGesture = false
    /**
     * 调节进度开始时刻的播放进度
     */
    private var seekStartPosition: Long = 0
    /**
     * 滑动的目标进度
     */
    private var seekPosition: Long = 0
    /**
     * 是否在滑动调节亮度
     */
    private var isBrightnessGesture = false
    /**
     * 初始亮度
     */
    private var startBrightness = 0f


    /**
     * Builds the controller with the decoder name stored in UserSettings; DecoderType.valueOf
     * throws if that name is not an enum constant. It then attaches the controller to
     * video_container and sends its events to the loading, error and progress views.
     */
    private fun initPlayer() {
        player = LivePlayController(this)
        player!!.setDecoderType(com.telneria.playersdk.api.DecoderType.valueOf(UserSettings.getInstance().decode))
        player!!.attachView(findViewById<FrameLayout>(R.id.video_container))
        player!!.setListener(object : LivePlayController.PlayerListener {
            override fun onStartParse() {
            }

            override fun onPlaySourceReady(source: PlayParams) {
            }

            // A parse failure shows the error overlay, whose tv_retry button calls loadMatchDetail
            // again to get a fresh address.
            override fun onParseFailed(what: Int) {
                ViewVisibilityUtils.show(findViewById<RelativeLayout>(R.id.rl_play_error))
                playbackController.stopProgress()
            }

            // The duration is known only from this point. So the ProgressController is bound here
            // with the seekbar and both time labels, its timer is started, and speed reporting is
            // stopped.
            override fun onPrepared(tag: String) {
                ViewVisibilityUtils.hide(findViewById<RelativeLayout>(R.id.rl_loading))
                Log.d(logTag, "onPrepared: ${DateUtils2.formatDuration(player!!.duration.toLong())}")
                playbackController.bind(
                    player!!,
                    player!!.duration,
                    null,
                    findViewById<SeekBar>(R.id.seekbar),
                    null,
                    null,
                    findViewById<TextView>(R.id.tvCurrentText),  // 直接传入 TextView 引用
                    findViewById<TextView>(R.id.tvEndText),      // 直接传入 TextView 引用
                    true,
                    object : MediaEventListener {}
                )
                playbackController.startProgress()
                sourceLoader?.stop()
            }

            override fun onRenderStart() {
                Log.d(logTag, "onRenderStart: ")
            }

            // Shows the same overlay as a parse failure and adds an analytics event. match!!
            // throws if the detail was never loaded; the catch block then skips the event.
            override fun onPlayerError(what: Int, extra: Int, orgin: String) {
                ViewVisibilityUtils.show(findViewById<RelativeLayout>(R.id.rl_play_error))
                playbackController.stopProgress()
                sourceLoader?.stop()
                try{
                    val info: HashMap<String,Any> = HashMap()
                    info["comp_name"] = match!!.competition
                    info["comp_id"] = matchId
                    info["type"] = "播放失败"
                    EventTracker.track("match_play_error", info)
                }catch (e: Exception){

                }

            }

            // Every stall restarts speed reporting with speedListener as the callback; it updates
            // tv_net_speed in the same way as onSpeedUpdate.
            override fun onBufferStart() {
                sourceLoader.setCallback(speedListener)
                sourceLoader?.start(this@SportPlayActivity)
                ViewVisibilityUtils.show(findViewById<RelativeLayout>(R.id.rl_loading))
            }

            override fun onBufferEnd(){
                // After a seek, the loading view and the monitor keep running until
                // onPlaybackReady clears isSeeking.
                if(isSeeking) return
                // Only a player that is actually playing hides the overlay; if the player is
                // paused, loading stays visible.
                if( player!!.isPlaying){
                    sourceLoader?.stop()
                    ViewVisibilityUtils.hide(findViewById<RelativeLayout>(R.id.rl_loading))
                }
            }

            override fun onPlaybackEnded() {
            }

            /**
             * 用于选集 等 重置内置播放器状态
             */
            override fun onPlaybackReady() {
                // Clears the flag set by seekbar or gesture seeking, then stops speed reporting
                // and hides the loading view.
                isSeeking = false
                sourceLoader?.stop()
                ViewVisibilityUtils.hide(findViewById<RelativeLayout>(R.id.rl_loading))
            }

        })
    }

    private val logTag = "SportPlayActivity"


    /**
     * The last user value of the seekbar, on the same scale as its progress; it is applied when
     * the touch ends.
     */
    private var seekProgress = 0
    private var startTime: Long = 0//记录进入app的页面的时间
    private var pageEndTime: Long = 0//记录页面离开的时间
    /**
     * Shared monitor instance. startPlay sets its callback to this activity and onBufferStart sets
     * it to speedListener.
     */
    private val sourceLoader: NetSpeedMonitor = NetSpeedMonitor.getInstance()
    
    /**
     * 从后台获取的 播放地址
     */
    var playUrl = ""
    /**
     * 加载所有 context 统计的部分数据
     */
    private var match: Match? = null



    /**
     * Shared controller that onPrepared binds to this player. It is stopped on pause, on errors
     * and during seeks, and restarted after a seek completes.
     */
    private val playbackController = ProgressController.getInstance()
    /**
     * A separate callback with the same body as onSpeedUpdate: it shows tv_net_speed on the first
     * update and then writes each new string into it.
     */
    val speedListener = object : SpeedCallback {
        override fun onSpeedUpdate(info: String?) {
            // 更新最新网速文本显示
            if (findViewById<TextView>(R.id.tv_net_speed) != null) {
                if (!findViewById<TextView>(R.id.tv_net_speed).isShown()) {
                    ViewVisibilityUtils.show(findViewById<TextView>(R.id.tv_net_speed))
                }
                findViewById<TextView>(R.id.tv_net_speed).text = info + ""
            }
        }
    }

    /**
     * Fetches the match by matchId; initData and the retry button call it. Both callbacks hide the
     * loading view first.
     */
    private fun loadMatchDetail() {
        ApiRepository.getInstance().getMatchByName(matchId,object : ResultCallback<Match>{
            override fun onSuccess(data: Match?) {
                ViewVisibilityUtils.hide(findViewById<RelativeLayout>(R.id.rl_loading))
                // A null match leaves every overlay hidden, and nothing is played.
                if(data==null){
                    return
                }
                this@SportPlayActivity.match = data
                // The address is stored so the retry button can tell whether one was ever
                // received.
                this@SportPlayActivity.playUrl = data.purl
                if(playUrl.isEmpty()){ //拦截地址为空
                    ViewVisibilityUtils.show(findViewById<RelativeLayout>(R.id.rl_no_url))
                    try{
                        val info: HashMap<String,Any> = HashMap()
                        info["comp_name"] = this@SportPlayActivity.match!!.competition
                        info["comp_id"] = matchId
                        info["type"] = "地址为空"
                        EventTracker.track("match_play_error", info)
                    }catch (e: Exception){

                    }

                }else{
                    // startPlay decides whether to play the address or show the VIP overlay.
                    startPlay(playUrl)
                }
                // Only the joined state is written here. Otherwise both focus buttons keep the
                // text from the layout, which their click handlers compare against.
                if(data.isFocus){ //已添加焦点赛
                    findViewById<TextView>(R.id.tv_join_focus).text = "已加入"
                    findViewById<TextView>(R.id.tv_join_focus).setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.ic_joined),null,null,null)
                    findViewById<LinearLayout>(R.id.ll_add_focus).setBackgroundResource(R.drawable.bg_btn_retry)
                    findViewById<TextView>(R.id.tv_add_focus).text = "已加入"
                    findViewById<ImageView>(R.id.iv_add_focus).setImageResource(R.drawable.ic_joined)
                }
            }

            // A failed request shows the no-url overlay. Its back button works only in fullscreen.
            override fun onFailure(errCode: Int, errMsg: String?) {
                ViewVisibilityUtils.hide(findViewById<RelativeLayout>(R.id.rl_loading))
                ViewVisibilityUtils.show(findViewById<RelativeLayout>(R.id.rl_no_url))
            }
        })
    }

    /**
     * Touch-down point of the current gesture, in the view's own coordinates from MotionEvent x
     * and y.
     */
    private var downX = 0f
    private var downY = 0f
    /**
     * A move must pass 50 px on either axis before a gesture type is chosen. Once chosen, the type
     * holds until the next ACTION_DOWN resets the flags.
     */
    private val touchSlop = 50      // 可自调的滑动阈值

    /**
     * Classifies each drag once as seek, brightness or volume, then follows it against the
     * touch-down point. Returning false lets the long-clickable view keep consuming the event
     * stream.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // The three gesture popups are hidden on every ACTION_UP, even before the view id is
        // checked.
        if (event.action == MotionEvent.ACTION_UP) {
            findViewById<RelativeLayout>(R.id.gesture_volume_layout1).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.gesture_bright_layout1).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.gesture_progress_layout1).visibility = View.GONE
        }
        val x = event.x
        val y = event.y


        when (view.id) {
            R.id.fl_video_control -> {

                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {

                        isTouchDown = true
                        screenWidth = view.width
                        screenHeight = view.height

                        // 记录起始坐标
                        downX = x
                        downY =  y

                        // 清空上一次手势
                        isVolumeGesture = false
                        isSeekGesture = false
                        isBrightnessGesture = false

                    }

                    MotionEvent.ACTION_UP -> {
                        // 手指离开屏幕
                        isTouchDown = false
                        findViewById<RelativeLayout>(R.id.gesture_volume_layout1).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.gesture_bright_layout1).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.gesture_progress_layout1).visibility = View.GONE
                        // A seek gesture on a live match ends here by returning true, which skips
                        // the bar toggling below. For on-demand playback it seeks to the last
                        // seekPosition and restarts playback and progress.
                        if (isSeekGesture){
                            if(isLiveLayout) return true
                            // 拖动进度
                            playbackController.seekTo(seekPosition.toInt())
                            player!!.start()
                            playbackController.startProgress()
                        } else if (findViewById<LinearLayout>(R.id.ll_vod_control).visibility == View.VISIBLE ||
                            findViewById<RelativeLayout>(R.id.rl_live_control).visibility == View.VISIBLE) {
                            showControls( false)
                        } else {
                            showControls(true)
                        }

                        // 显示/隐藏控制面板
                        if (!isVolumeGesture){
                            // These two blocks each toggle the bars again unless their gesture
                            // flag is set. For a tap with the bars hidden, the toggles go show,
                            // hide, show, so the bars end up shown. After a volume, brightness or
                            // on-demand seek drag, exactly two toggles run and the bars end as
                            // they started.
                            if (findViewById<LinearLayout>(R.id.ll_vod_control).visibility == View.VISIBLE ||
                                findViewById<RelativeLayout>(R.id.rl_live_control).visibility == View.VISIBLE) {
                                showControls( false)
                            } else {
                                showControls(true)
                            }
                        }
                        if (!isBrightnessGesture){
                            if (findViewById<LinearLayout>(R.id.ll_vod_control).visibility == View.VISIBLE ||
                                findViewById<RelativeLayout>(R.id.rl_live_control).visibility == View.VISIBLE) {
                                showControls( false)
                            } else {
                                showControls(true)
                            }
                        }

                    }

                    MotionEvent.ACTION_MOVE -> {
                        // Deltas are measured from the touch-down point, not from the previous
                        // event. Each MOVE therefore recomputes the whole target from the start
                        // values captured when the gesture was classified.
                        val deltaX = x - downX
                        val deltaY = y - downY            // 向下为正，与 y 轴方向一致
                        val absX = abs(deltaX)
                        val absY = abs(deltaY)

                        // 首次超阈值，决定手势类型
                        if (!isSeekGesture
                            && !isVolumeGesture
                            && !isBrightnessGesture
                            && (absX > touchSlop || absY > touchSlop)
                        ) {
                            // Progress updates stop as soon as any drag passes the slop, even if
                            // no gesture type ends up being set.
                            playbackController.stopProgress()
                            // Horizontal wins whenever absX has reached the slop, even if absY is
                            // larger. For example, absX 60 with absY 200 gives a seek.
                            val isSeek = absX >= touchSlop
                            if (isSeek) {
                                // A horizontal drag on a paused player sets no flag, so
                                // classification is tried again on the next MOVE.
                                if (player!!.isPlaying) {         // 水平 → 进度
                                    isSeekGesture = true
                                    seekStartPosition = player!!.currentPosition.toLong()
                                }
                            } else {
                                // The half is chosen from the touch-down x, against the view
                                // width measured at touch-down.
                                if (downX < screenWidth * 0.5f) {       // 左半屏竖直 → 亮度
                                    isBrightnessGesture = true
                                    val lpa = window.attributes
                                    // A screenBrightness below 0 means the window follows the
                                    // system brightness, so the start value comes from the system
                                    // setting on its 0 to 255 scale. Otherwise the window's 0 to 1
                                    // value is scaled to that same range. If the setting cannot be
                                    // found, startBrightness keeps its previous value.
                                    val brightness = lpa.screenBrightness
                                    // 获取系统当前亮度
                                    if (brightness < 0) {
                                        try {
                                            startBrightness = Settings.System.getInt(
                                                contentResolver,
                                                Settings.System.SCREEN_BRIGHTNESS
                                            ).toFloat()
                                        } catch (e: Settings.SettingNotFoundException) {
                                            e.printStackTrace()
                                        }
                                    } else startBrightness = brightness * 255

                                } else {                                // 右半屏竖直 → 音量
                                    isVolumeGesture = true
                                    // The volume at classification time; every later MOVE adds its
                                    // step to this value.
                                    startVolume = audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC)
                                }
                            }
                        }

                        // 仅在手势确定后才真正执行动作
                        if (isSeekGesture) {                             // ------ 调进度 ------
                            keepControlsVisible() // 有交互重置隐藏计时
                            // A live stream returns here, after keepControlsVisible. The bars stay
                            // up, but nothing is paused or moved.
                            if (isLiveLayout) return true // 直播 无需 调整 进度
                            val duration = player!!.duration.toLong()
                            // The player is paused on every MOVE while seeking; ACTION_UP starts
                            // it again.
                            player!!.pause()
                            // A drag across the full view width moves a tenth of the duration. For
                            // example, width 1000, duration 600000 and deltaX 500 give 500 / 10 *
                            // 600000 / 1000 = 30000 added to seekStartPosition. The result is then
                            // clamped to the range 0..duration.
                            seekPosition = (seekStartPosition +
                                    (deltaX / 10 * duration / screenWidth)).toInt().toLong()
                            if (seekPosition > duration) seekPosition = duration
                            if (seekPosition <= 0) seekPosition = 0L

                            val current = DateUtils2.formatDuration(seekPosition)
                            val total = DateUtils2.formatDuration(duration)
                            findViewById<RelativeLayout>(R.id.gesture_progress_layout1).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.gesture_tv_progress_time1).text = "$current/$total"
                            // Moves the progress display while dragging. isSeeking keeps
                            // onBufferEnd from hiding the loading view until onPlaybackReady.
                            playbackController.updateProgress(seekPosition.toInt())
                            isSeeking = true
                        }

                        if (isVolumeGesture) {                           // ------ 调音量 ------
                            val y1 = -deltaY
                            val maxV = audioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                            // Upward is positive here. With maxV 15, screenHeight 1000 and a 200
                            // px upward drag, step is 3 and the stream volume is set to
                            // startVolume plus 3.
                            val step = (maxV * y1 / screenHeight).toInt()
                            audioManager!!.setStreamVolume(
                                AudioManager.STREAM_MUSIC, startVolume + step, 0
                            )

                            // startVolume * 100 / maxV is integer division: 6 of 15 gives 40, and
                            // the 200 px drag adds 20.0, so 60% is shown. The label is clamped to
                            // 0..100, and the icon switches to silence at 0 or below.
                            val percent = (startVolume * 100 / maxV + 100 * y1 / screenHeight).toInt()
                            findViewById<RelativeLayout>(R.id.gesture_volume_layout1).visibility = View.VISIBLE

                            if (percent <= 0) findViewById<ImageView>(R.id.gesture_iv_player_volume1).setImageResource(R.drawable.souhu_player_silence)
                            else findViewById<ImageView>(R.id.gesture_iv_player_volume1).setImageResource(R.drawable.souhu_player_volume)

                            findViewById<TextView>(R.id.gesture_tv_volume_percentage1).text = "${if (percent > 100) 100 else if (percent < 0) 0 else percent}%"
                        }

                        if (isBrightnessGesture) {                       // ------ 调亮度 ------
                            findViewById<ImageView>(R.id.gesture_iv_player_bright1).setImageResource(R.drawable.souhu_player_bright)
                            val deltaV = -deltaY
                            // With startBrightness 127.5 (window value 0.5) and a 300 px upward
                            // drag on a 1000 px view, bStep is 76 and the window gets 203.5 / 255,
                            // about 0.80. The value is clamped to 0.01..1, so the lower bound is
                            // 0.01 rather than 0.
                            val bStep = (255 * deltaV / screenHeight).toInt()
                            val lpa = window.attributes

                            if ((startBrightness + bStep) / 255 >= 1)     lpa.screenBrightness = 1f
                            else if ((startBrightness + bStep) / 255 <= 0) lpa.screenBrightness = 0.01f
                            else                                            lpa.screenBrightness = (startBrightness + bStep) / 255
                            window.attributes = lpa

                            // The label uses the delta before rounding: 127.5 * 100 / 255 = 50
                            // plus 30 gives 80%, clamped to 0..100.
                            val percent = (startBrightness * 100 / 255 + 100 * deltaV / screenHeight).toInt()
                            findViewById<RelativeLayout>(R.id.gesture_bright_layout1).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.gesture_tv_bright_percentage1).text = "${if (percent > 100) 100 else if (percent < 0) 0 else percent}%"
                        }
                    }
                }
            }
        }
        // Returning false lets the view's onTouchEvent still run for every event.
        return false
    }


    /**
     * 延迟隐藏控制栏任务
     */
    private val hideControlsTask = Runnable {
        // Chooses the bar from isLiveLayout at the moment it runs, then also hides the top bar.
        // showControls(true) posts it.
        if (isLiveLayout) {
            ViewVisibilityUtils.hide(findViewById<RelativeLayout>(R.id.rl_live_control))
        } else {
            ViewVisibilityUtils.hide(findViewById<LinearLayout>(R.id.ll_vod_control))
        }
        ViewVisibilityUtils.hide(findViewById<RelativeLayout>(R.id.top_view1))
    }

    /**
     * With show true, it displays the bar that matches isLiveLayout plus top_view1, and posts
     * hideControlsTask with a 3000 ms delay.
     */
    fun showControls( show: Boolean) {
        if (show) {
            if (isLiveLayout){
                ViewVisibilityUtils.show(findViewById<RelativeLayout>(R.id.rl_live_control))
            }else{
                ViewVisibilityUtils.show(findViewById<LinearLayout>(R.id.ll_vod_control))
            }
            ViewVisibilityUtils.show(findViewById<RelativeLayout>(R.id.top_view1))

            // 设置3秒后自动隐藏
            HandlerUtils.postDelayed(hideControlsTask, 3000)
        } else {
            // The hide task is cancelled before hiding, so a queued auto-hide cannot act on bars
            // that were just hidden.
            HandlerUtils.cancel(hideControlsTask)

            if (isLiveLayout){
                ViewVisibilityUtils.hide(findViewById<RelativeLayout>(R.id.rl_live_control))
            }else{
                ViewVisibilityUtils.hide(findViewById<LinearLayout>(R.id.ll_vod_control))
            }
            ViewVisibilityUtils.hide(findViewById<RelativeLayout>(R.id.top_view1))
        }
    }

    override fun onBackPressed() {
        // Only enterFullScreen requests landscape. So in fullscreen, back first leaves fullscreen,
        // and only a back press in portrait finishes the page.
        if(requestedOrientation ==ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
            val layoutParams = findViewById<FrameLayout>(R.id.video_container)
            exitFullScreen(layoutParams)
            showStatusBar()
        }else{
            finish()
        }
    }

    /**
     * 保持控制栏显示（用于滑动交互时）
     */
    fun keepControlsVisible() {
        // 取消隐藏任务
        // Cancelling before showControls(true) restarts the 3 s timer from the latest interaction.
        HandlerUtils.cancel(hideControlsTask)

        // 显示控制栏并重新计时隐藏
        showControls(true)
    }

    /**
     * The callback that startPlay installs. It shows tv_net_speed on first use and then writes
     * each speed string into it.
     */
    override fun onSpeedUpdate(info: String?) {
        // 更新最新网速文本显示
        if (findViewById<TextView>(R.id.tv_net_speed) != null) {
            if (!findViewById<TextView>(R.id.tv_net_speed).isShown()) {
                ViewVisibilityUtils.show(findViewById<TextView>(R.id.tv_net_speed))
            }
            findViewById<TextView>(R.id.tv_net_speed).text = info + ""
        }
    }


    override fun onResume() {
        super.onResume()
        // Restarts timing for the page_view event that onPause sends.
        startTime = System.currentTimeMillis()

        // Refreshes the overlay first, so VIP or login changes made while the page was away are
        // reflected. Playback then resumes only if VIP is not required.
        updateVipView()
        if (player != null && !needVip()) {
            player!!.start()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops VIP callbacks before the player is released.
        VipManager.removeListener(this)
        releasePlayer()

    }


    /**
     * 销毁播放器
     */
    fun releasePlayer() {
        // Releases the player, then resets the source helper's last URL and stops the shared
        // engine. In this class only onDestroy calls it.
        player?.release()
        NxtSpider.flushLastUrl()
        TvCoreEngine.getInstance().stop()
    }

    override fun onPause() {
        super.onPause()
        // Pauses playback, progress and speed reporting before the page_view event is sent.
        player?.pause()
        playbackController.stopProgress()
        sourceLoader?.stop()
        //退出app页面统计
        pageEndTime = System.currentTimeMillis()
        try{
            val info: HashMap<String,Any> = HashMap()
            info["page_name"] = "比赛播放页"
            // The duration is in whole seconds, rounded up: 61200 ms becomes 61.2 and then 62. The
            // catch block keeps a tracking failure from breaking onPause.
            info["duration"] = ceil(((pageEndTime - startTime) / 1000f)).toInt()
            EventTracker.track(
                "page_view", info
            )
        }catch (e: Exception){

        }
    }

    /**
     * 点击事件
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_full_screen -> {///点击全屏
                // Fullscreen is refused with a toast while needVip() is true. The toast text
                // depends on ChannelUtils.isPromote().
                if(needVip()){
                    val result = if(ChannelUtils.isPromote()){ //精简版
                        "赛事直播是会员专享内容，请兑换VIP后观看"
                    }else{
                        "赛事直播是会员专享内容，请开通VIP后观看"
                    }
                    CommonToast.showToast(result)
                }else{
                    hideStatusBar()
                    val layoutParams = findViewById<FrameLayout>(R.id.video_container)
                    enterFullScreen(layoutParams)
                }
            }
            R.id.iv_back, R.id.iv_back_error, R.id.iv_back_no_url , R.id.top_view_back -> {///点击退出全屏
                // top_view_back closes the page. The other three buttons leave fullscreen and
                // bring back the status bar.
                if(v?.id == R.id.top_view_back){
                    finish()
                }else{
                    val layoutParams = findViewById<FrameLayout>(R.id.video_container)
                    exitFullScreen(layoutParams)
                    showStatusBar()
                }
            }
            R.id.iv_play_or_pause -> {///点击暂停和播放
                // Returns if there is no player. The icon shows the action the next tap will take.
                player ?: return
                if(player!!.isPlaying){
                    player?.pause()
                    findViewById<ImageView>(R.id.iv_play_or_pause).setImageResource(R.drawable.ic_play)
                }else {
                    player?.start()
                    findViewById<ImageView>(R.id.iv_play_or_pause).setImageResource(R.drawable.ic_pause)
                }
            }
            R.id.tv_view_type -> {
                // The bars are hidden before the dialog opens; the return value of
                // toggleViewTypeDialog is not used here.
                showControls( false)
                toggleViewTypeDialog()
            }
            R.id.tv_join_focus ->{
                // Login is required; without it, the email input screen opens. The button's
                // current text chooses between adding the match (postStringCommand) and removing
                // it (postStringUpdate). Only a successful reply changes both focus buttons and
                // posts a Sentinel event.
                if(UserSettings.getInstance().isLoggedIn()){
                    if( findViewById<TextView>(R.id.tv_join_focus).getText()  =="加入焦点赛"){
                        ApiRepository.getInstance().postStringCommand(matchId, object : ResultCallback<Any> {
                            // A failed request is only logged, and the buttons keep their state.
                            override fun onFailure(errCode: Int, errMsg: String?) {
                                Log.d(logTag,"onFail: $errCode")
                            }

                            override fun onSuccess(data: Any) {
                                EventBusUtils.post(Sentinel())
                                findViewById<TextView>(R.id.tv_join_focus).text = "已加入"
                                findViewById<TextView>(R.id.tv_join_focus).setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.ic_joined),null,null,null)
                                findViewById<LinearLayout>(R.id.ll_add_focus).setBackgroundResource(R.drawable.bg_btn_retry)
                                findViewById<TextView>(R.id.tv_add_focus).text = "已加入"
                                findViewById<ImageView>(R.id.iv_add_focus).setImageResource(R.drawable.ic_joined)
                                try{
                                    val info: HashMap<String,Any> = HashMap()
                                    info["comp_name"] = matchTitle
                                    EventTracker.track("match_focus", info)
                                }catch (e: Exception){

                                }

                            }

                        })
                    }else{
                        ApiRepository.getInstance().postStringUpdate(matchId, object : ResultCallback<Any> {
                            override fun onFailure(errCode: Int, errMsg: String?) {
                                Log.d(logTag,"onFail: $errCode")
                            }

                            override fun onSuccess(data: Any) {
                                EventBusUtils.post(Sentinel())
                                findViewById<TextView>(R.id.tv_join_focus).text = "加入焦点赛"
                                findViewById<TextView>(R.id.tv_join_focus).setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.ic_add),null,null,null)
                                findViewById<LinearLayout>(R.id.ll_add_focus).setBackgroundResource(R.drawable.bg_btn_focus)
                                findViewById<TextView>(R.id.tv_add_focus).text = "加入焦点赛"
                                findViewById<ImageView>(R.id.iv_add_focus).setImageResource(R.drawable.ic_add)
                                try{
                                    val info: HashMap<String,Any> = HashMap()
                                    info["comp_name"] = matchTitle
                                    EventTracker.track("match_cancel_focus", info)
                                }catch (e: Exception){

                                }
                            }

                        })
                    }
                }else{
                    InputEmailNavigator.openInputEmail("体育","收藏",this)
                }

            }

            R.id.ll_add_focus ->{
                // Same flow as tv_join_focus, but the choice is made from the text of
                // tv_add_focus. Both buttons are always written together, so either text reflects
                // the same state.
                if(UserSettings.getInstance().isLoggedIn()){
                    if( findViewById<TextView>(R.id.tv_add_focus).getText()  =="加入焦点赛"){
                        ApiRepository.getInstance().postStringCommand(matchId, object : ResultCallback<Any> {
                            override fun onFailure(errCode: Int, errMsg: String?) {
                                Log.d(logTag,"onFail: $errCode")
                            }

                            override fun onSuccess(data: Any) {
                                EventBusUtils.post(Sentinel())
                                findViewById<TextView>(R.id.tv_join_focus).text = "已加入"
                                findViewById<TextView>(R.id.tv_join_focus).setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.ic_joined),null,null,null)
                                findViewById<LinearLayout>(R.id.ll_add_focus).setBackgroundResource(R.drawable.bg_btn_retry)
                                findViewById<TextView>(R.id.tv_add_focus).text = "已加入"
                                findViewById<ImageView>(R.id.iv_add_focus).setImageResource(R.drawable.ic_joined)
                                try{
                                    val info: HashMap<String,Any> = HashMap()
                                    info["comp_name"] = matchTitle
                                    EventTracker.track("match_focus", info)
                                }catch (e: Exception){

                                }

                            }

                        })
                    }else{
                        ApiRepository.getInstance().postStringUpdate(matchId, object : ResultCallback<Any> {
                            override fun onFailure(errCode: Int, errMsg: String?) {
                                Log.d(logTag,"onFail: $errCode")
                            }

                            override fun onSuccess(data: Any) {
                                EventBusUtils.post(Sentinel())
                                findViewById<TextView>(R.id.tv_join_focus).text = "加入焦点赛"
                                findViewById<TextView>(R.id.tv_join_focus).setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.ic_add),null,null,null)
                                findViewById<LinearLayout>(R.id.ll_add_focus).setBackgroundResource(R.drawable.bg_btn_focus)
                                findViewById<TextView>(R.id.tv_add_focus).text = "加入焦点赛"
                                findViewById<ImageView>(R.id.iv_add_focus).setImageResource(R.drawable.ic_add)
                                try{
                                    val info: HashMap<String,Any> = HashMap()
                                    info["comp_name"] = matchTitle
                                    EventTracker.track("match_cancel_focus", info)
                                }catch (e: Exception){

                                }
                            }

                        })
                    }
                }else{
                    InputEmailNavigator.openInputEmail("体育","收藏",this)
                }

            }
            R.id.tv_retry -> { //点击重试
                // Retry works only once an address has been received. It fetches the match again
                // so that the newest address is played.
                if(playUrl.isNotEmpty()){
                    ViewVisibilityUtils.hide(findViewById<RelativeLayout>(R.id.rl_play_error))
                    ViewVisibilityUtils.show(findViewById<RelativeLayout>(R.id.rl_loading))
                    loadMatchDetail() //重新拉取最新地址
                }
            }
            else -> {}
        }
    }

    private fun needVip(): Boolean{
        // VIP is required only in the live layout; ended matches never need it.
        return isLiveLayout && !VipManager.isVipActive()
    }

    /**
     * 重绘 VIP 操作
     */
    private fun updateVipView() {
        // Hides the VIP overlay when it is not needed. Otherwise it fills the overlay's text and
        // button style according to the login state.
        if (!needVip()) {
            ViewVisibilityUtils.hide(findViewById<LinearLayout>(R.id.need_vip_view))
            return
        }

        if (UserSettings.getInstance().isLoggedIn()){
            //登录了 开通 vip
            findViewById<TextView>(R.id.tv_vip_button).text = "VIP畅享全部精彩"

            val result = if(ChannelUtils.isPromote()){ //精简版
                "赛事直播是会员专享内容，请兑换VIP后观看"
            }else{
                "赛事直播是会员专享内容，请开通VIP后观看"
            }

            findViewById<TextView>(R.id.tv_vip_desc).text = result
            findViewById<TextView>(R.id.tv_vip_button).setBackgroundResource(R.drawable.shape_common_open_vip_tv_button_bg)
            findViewById<TextView>(R.id.tv_vip_button).setTextColor(Color.parseColor("#7C3C19"))
        }else{
            //未登录
            findViewById<TextView>(R.id.tv_vip_button).text = "立即登录"
            findViewById<TextView>(R.id.tv_vip_desc).text = "注册免费看赛事直播～"
            findViewById<TextView>(R.id.tv_vip_button).setTextColor(Color.WHITE)
            findViewById<TextView>(R.id.tv_vip_button).setBackgroundResource(R.drawable.shape_common_login_tv_button_bg)
        }
        // The click listener is set on each call. For both login states it opens the VIP flow with
        // the match id and title.
        findViewById<TextView>(R.id.tv_vip_button).setOnClickListener { view->
            VipManager.openVipResource("体育&直播", matchId, matchTitle)
        }
    }

    override fun onLoadStateChanged(isVip: Boolean) {
        // Redraws the overlay for the new state. When VIP becomes active, playback starts from
        // pendingUrl, the address last passed to startPlay; losing VIP only refreshes the overlay.
        updateVipView()
        if (!isVip) return
        ViewVisibilityUtils.show(findViewById<RelativeLayout>(R.id.rl_loading))
        startPlay(pendingUrl)
    }

    private var pendingUrl = ""

    private fun startPlay(url: String){
        // Stored before the gate check, so onLoadStateChanged can start the same address once VIP
        // arrives.
        pendingUrl = url
        if(!needVip()){
            //普通影片
            //开始播放
            findViewById<LinearLayout>(R.id.need_vip_view).setVisible(false)
            // 播放视频
            player?.play(url)
            // Installs this activity as the speed callback, replacing speedListener if
            // onBufferStart set it earlier.
            sourceLoader.setCallback(this)
            sourceLoader?.start(this)
            ViewVisibilityUtils.show(findViewById<RelativeLayout>(R.id.rl_loading))
        }else{
            // 更新蒙层 显示无 vip 引导
            findViewById<LinearLayout>(R.id.need_vip_view).setVisible(true)
            // When gated, the loading view is hidden so that only the VIP overlay is visible.
            ViewVisibilityUtils.hide(findViewById<RelativeLayout>(R.id.rl_loading))
            updateVipView()
        }
    }

    override fun onPageParams(bundle: Bundle) {
        super.onPageParams(bundle)
        // !! throws if KEY_ID or KEY_TITLE is missing. getInt returns 0 for a missing status, and
        // 0 selects no bar layout.
        matchId = bundle.getString(keyId)!!
        playType = bundle.getInt(keyStatus)
        matchTitle = bundle.getString(keyTitle)!!
    }

    //进入全屏
    private fun enterFullScreen(layoutParams: FrameLayout) {
        // In order, it enables the gesture area, requests landscape, stretches the video and
        // gesture views, applies the ratio again, hides the system UI, makes the overlays fill the
        // screen, removes content_container's top margin and swaps the small bars for the
        // fullscreen ones.
        isFullScreen = true
        //设置布局参数为全屏
        findViewById<FrameLayout>(R.id.fl_video_control).isEnabled = true
        setLandscape(this)
        val params = layoutParams.layoutParams as FrameLayout.LayoutParams
        params.width = FrameLayout.LayoutParams.MATCH_PARENT
        params.height = FrameLayout.LayoutParams.MATCH_PARENT
        layoutParams.layoutParams = params
        // video_container and fl_video_control now share one LayoutParams instance, so
        // exitFullScreen resizes both through the same object.
        findViewById<FrameLayout>(R.id.fl_video_control).layoutParams = params
        // player!! requires initPlayer to have run; the ratio is applied again after the container
        // changes size.
        player!!.setViewType(viewType)
        FullScreenUtils.hideSystemUi(this)

        //更改 固定 宽高
        var fixedWidthLayoutParams =
            findViewById<RelativeLayout>(R.id.rl_loading).getLayoutParams()
        fixedWidthLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        fixedWidthLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        findViewById<RelativeLayout>(R.id.rl_loading).setLayoutParams(fixedWidthLayoutParams)

        fixedWidthLayoutParams =
            findViewById<RelativeLayout>(R.id.rl_play_error).getLayoutParams()
        fixedWidthLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        fixedWidthLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        findViewById<RelativeLayout>(R.id.rl_play_error).setLayoutParams(fixedWidthLayoutParams)

        fixedWidthLayoutParams =
            findViewById<RelativeLayout>(R.id.rl_no_url).getLayoutParams()
        fixedWidthLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        fixedWidthLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        findViewById<RelativeLayout>(R.id.rl_no_url).setLayoutParams(fixedWidthLayoutParams)

        val fixedWidthLayoutParams2 = findViewById<FrameLayout>(R.id.content_container).layoutParams as RelativeLayout.LayoutParams
        fixedWidthLayoutParams2.topMargin = 0
        findViewById<FrameLayout>(R.id.content_container).layoutParams = fixedWidthLayoutParams2


        //控制栏切换
        ViewVisibilityUtils.hide(findViewById<RelativeLayout>(R.id.top_view_small), findViewById<RelativeLayout>(R.id.rl_live_control_small) ,findViewById<LinearLayout>(R.id.ll_bottom))
        // Runs before isLiveLayout is set from playType below, so its bar choice uses the previous
        // value; the lines that follow then show the right bar and hide the other. The 3 s
        // auto-hide is posted here.
        showControls( true)
        ViewVisibilityUtils.show(findViewById<ImageView>(R.id.iv_back_error))
        ViewVisibilityUtils.show(findViewById<ImageView>(R.id.iv_back_no_url))
        if (playType == 1) {
            ViewVisibilityUtils.show(findViewById<RelativeLayout>(R.id.rl_live_control))
            ViewVisibilityUtils.hide(findViewById<LinearLayout>(R.id.ll_vod_control))
            isLiveLayout = true
        } else if (playType == 2) {
            ViewVisibilityUtils.show(findViewById<LinearLayout>(R.id.ll_vod_control))
            ViewVisibilityUtils.hide(findViewById<RelativeLayout>(R.id.rl_live_control))
            isLiveLayout = false
        }

    }

    private fun exitFullScreen(layoutParams: FrameLayout) {
        isFullScreen = false
        // Requests portrait and disables the gesture area, which stops onTouch from receiving
        // events.
        setPortrait(this)
        findViewById<FrameLayout>(R.id.fl_video_control).isEnabled = false
        val params1 = layoutParams.layoutParams as FrameLayout.LayoutParams
        params1.width = FrameLayout.LayoutParams.MATCH_PARENT
        // The video and the three overlays go back to 218 dp high, and content_container is moved
        // 240 dp below the top.
        params1.height = DisplayUtils.dpToPx(218f)
        layoutParams.layoutParams = params1
        findViewById<FrameLayout>(R.id.fl_video_control).setLayoutParams(params1)

        player!!.setViewType(viewType)
        FullScreenUtils.showSystemUi(this)
        //更改 固定 宽高
        var fixedHeightLayoutParams =
            findViewById<RelativeLayout>(R.id.rl_loading).getLayoutParams()
        fixedHeightLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        fixedHeightLayoutParams.height = DisplayUtils.dpToPx(218f)
        findViewById<RelativeLayout>(R.id.rl_loading).setLayoutParams(fixedHeightLayoutParams)

        fixedHeightLayoutParams =
            findViewById<RelativeLayout>(R.id.rl_play_error).getLayoutParams()
        fixedHeightLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        fixedHeightLayoutParams.height = DisplayUtils.dpToPx(218f)
        findViewById<RelativeLayout>(R.id.rl_play_error).setLayoutParams(fixedHeightLayoutParams)

        fixedHeightLayoutParams =
            findViewById<RelativeLayout>(R.id.rl_no_url).getLayoutParams()
        fixedHeightLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        fixedHeightLayoutParams.height = DisplayUtils.dpToPx(218f)
        findViewById<RelativeLayout>(R.id.rl_no_url).setLayoutParams(fixedHeightLayoutParams)

        //隐藏返回键
        ViewVisibilityUtils.hide(findViewById<ImageView>(R.id.iv_back_error))
        ViewVisibilityUtils.hide(findViewById<ImageView>(R.id.iv_back_no_url))

        val fixedHeightLayoutParams2 = findViewById<FrameLayout>(R.id.content_container).layoutParams as RelativeLayout.LayoutParams
        fixedHeightLayoutParams2.topMargin = DisplayUtils.dpToPx(240f)
        findViewById<FrameLayout>(R.id.content_container).layoutParams = fixedHeightLayoutParams2
        //控制栏显示切换
        ViewVisibilityUtils.show(findViewById<RelativeLayout>(R.id.top_view_small), findViewById<RelativeLayout>(R.id.rl_live_control_small) ,findViewById<LinearLayout>(R.id.ll_bottom))
        // Hides the fullscreen bars and cancels any pending auto-hide.
        showControls( false)
        if (playType == 1) {
            ViewVisibilityUtils.show(findViewById<RelativeLayout>(R.id.rl_live_control_small))
            isLiveLayout = true
        } else if (playType == 2) {
            ViewVisibilityUtils.hide(findViewById<RelativeLayout>(R.id.rl_live_control_small))
            isLiveLayout = false
        }
    }

    //横屏切换
    private fun setLandscape(activity: Activity) {
        // requestedOrientation is written only when it differs, so repeated fullscreen entries do
        // not request the change again.
        if (activity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    //竖屏切换
    private fun setPortrait(activity: Activity) {
        // Same check for portrait, so exitFullScreen and onBackPressed can call this repeatedly
        // without requesting a change again.
        if (activity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

}
