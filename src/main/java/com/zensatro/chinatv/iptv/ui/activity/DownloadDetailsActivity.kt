/*
 * Shows the download tasks of one DownloadData entry in a list, lets the user open a task in
 * VodActivity, pause or restart all tasks, and select tasks to delete. onPageParams must run
 * before initData and the click handlers, because they read downloadData and taskList through !!.
 * initData hands listener and taskListCallback to OooOo00.OooOo(). Each callback is turned by
 * sendItemUpdate into a what=1 Message, and uiHandler applies it to the adapter and the pause
 * label. Edit state is held in selectMode, editMode and selectedCount, which setEditMode,
 * selectAll, deselectAll and the item click keep in step, and several button labels double as
 * toggle state.
 */
package com.zensatro.chinatv.iptv.ui.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeffmony.downloader.OooOo00
import com.jeffmony.downloader.Oooo00o.OooO0OO_2
import com.jeffmony.downloader.Oooo00o.OooO0o
import com.jeffmony.downloader.model.VideoTaskItem
import com.mob.app.streamflixtv.brave.retreat.R
import com.zensatro.chinatv.iptv.TelneRiaApp
import com.zensatro.chinatv.iptv.base.BaseNewActivity
import com.zensatro.chinatv.iptv.model.bean.DownloadData
import com.zensatro.chinatv.iptv.model.pagedata.FavoriteVideoData
import com.zensatro.chinatv.iptv.ui.adapter.DownloadDetailsListAdapter
import com.zensatro.chinatv.iptv.ui.detail.VodActivity
import com.zensatro.chinatv.iptv.util.ActivityNavigator
import com.zensatro.chinatv.iptv.util.FullScreenUtils
import com.zensatro.chinatv.iptv.util.LogUtils
import com.zensatro.chinatv.iptv.util.ViewVisibilityUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class DownloadDetailsActivity : BaseNewActivity() {
    private val TAG = "DownloadDetailsActivity"

    /**
     * Each view is looked up on first access, so none may be touched before the layout from
     * getLayoutResId has been set.
     */
    private val back by lazy { findViewById<ImageView>(R.id.back) }
    private val tv_title by lazy { findViewById<TextView>(R.id.tv_title) }
    private val rv_list by lazy { findViewById<RecyclerView>(R.id.rv_list) }
    private val ll_all_pause by lazy { findViewById<LinearLayout>(R.id.ll_all_pause) }
    private val tv_all_pause by lazy { findViewById<TextView>(R.id.tv_all_pause) }
    private val tv_edit by lazy { findViewById<TextView>(R.id.tv_edit) }
    private val ll_edit by lazy { findViewById<LinearLayout>(R.id.ll_edit) }
    private val btn_select_all by lazy { findViewById<Button>(R.id.btn_select_all) }
    private val btn_delete by lazy { findViewById<Button>(R.id.btn_delete) }

    /**
     * Both are set in onPageParams; taskList is what downloadData!!.list returned, and it is the
     * list handed to the adapter and edited in place by the delete button.
     */
    private var downloadData: DownloadData? = null
    private var taskList: MutableList<VideoTaskItem>? = null
    private var adapter: DownloadDetailsListAdapter? = null

    /**
     * selectMode decides whether an item click toggles a check or opens the player. selectedCount
     * must match the checked flags in taskList, because the click handler compares it with 0 and
     * with the list size.
     */
    private var selectMode: Boolean = false
    private var selectedCount: Int = 0

    override fun getLayoutResId(): Int = R.layout.activity_download_details

    /**
     * Builds the adapter on taskList, then passes listener and taskListCallback to
     * OooOo00.OooOo(); onDestroy later passes null back through OooooOO.
     */
    override fun initData() {
        tv_title.text = downloadData!!.name
        adapter = DownloadDetailsListAdapter()
        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = adapter
        adapter!!.setNewData(taskList)
        OooOo00.OooOo().OooooOO(listener)
        OooOo00.OooOo().OooOo0O(taskListCallback)

        adapter?.setOnItemClickListener { adapter, view, position ->
            val itemInfo = adapter?.getItem(position) as VideoTaskItem
            LogUtils.logDebug(TAG, "onItemClick: $itemInfo")
            if (selectMode) {
                LogUtils.logDebug(TAG, "onItemClick1: $itemInfo")
                // In select mode a click flips the item's flag and moves selectedCount by exactly
                // one, so the count stays right only if other code never changes flags without
                // also updating it.
                val isChecked = itemInfo.isChecked()
                if (!isChecked) {
                    selectedCount++
                    itemInfo.setChecked(true)
                }else{
                    itemInfo.setChecked(false)
                    selectedCount--
                }
                // Branch order matters: with an empty list, 0 also equals the list size and the
                // first branch wins. Example: with 5 tasks and 3 checked, the labels read "全选" and
                // "删除(3)"; checking the last two makes selectedCount 5 and switches to "取消全选".
                when (selectedCount) {
                    0 -> {
                        btn_select_all.text = "全选"
                        btn_delete.text = "删除"
                        btn_delete.setTextColor(resources.getColor(R.color.gray4))
                    }

                    taskList!!.size -> {
                        btn_select_all.text = "取消全选"
                        btn_delete.text = "删除(${selectedCount})"
                        btn_delete.setTextColor(resources.getColor(R.color.color_FF8032))
                    }

                    else -> {
                        btn_select_all.text = "全选"
                        btn_delete.text = "删除(${selectedCount})"
                        btn_delete.setTextColor(resources.getColor(R.color.color_FF8032))
                    }
                }
                adapter.notifyDataSetChanged()
            } else {
                LogUtils.logDebug(TAG, "onItemClick3: $itemInfo")
                // Outside select mode the click opens VodActivity with the task's cid and episode.
                // The task itself goes in as KEY_DOWNLOAD_DATA only when isCompleted is true, and
                // KEY_VIDEO_DATA always gets a new, empty FavoriteVideoData.
                val bundle = Bundle()
                bundle.putLong("KEY_VIDEO_ID", itemInfo.cid)
                bundle.putInt("KEY_EPISODE", itemInfo.episode)
                if(itemInfo.isCompleted){
                    bundle.putSerializable("KEY_DOWNLOAD_DATA", itemInfo)
                }
                bundle.putString("key_from", "下载列表")
                bundle.putString("key_tab_name", "")
                bundle.putSerializable(
                    "KEY_VIDEO_DATA",
                    FavoriteVideoData()
                )
                // Started from the object returned by TelneRiaApp.getInstance(), not from this
                // activity.
                ActivityNavigator.startActivityWithBundle(
                    TelneRiaApp.getInstance(),
                    VodActivity::class.java,
                    bundle
                )
            }
        }
    }

    override fun initViews() {
        FullScreenUtils.setStatusBarColor(this, R.color.color_141414)

        // navigationBarColor exists only from API 21 (LOLLIPOP), so older devices keep their
        // default bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.navigationBarColor = Color.parseColor("#141414")
        }

        back.setOnClickListener {
            finish()
        }

        ll_all_pause.setOnClickListener {
            // The label text is the only pause/start state. uiHandler also rewrites it on each
            // item update, so the next click acts on whatever was written last.
            if (tv_all_pause.text == "全部暂停") {
                OooOo00.OooOo().OoooOOo()
                tv_all_pause.text = "全部开始"
                tv_all_pause.setCompoundDrawablesWithIntrinsicBounds(
                    getDrawable(R.drawable.ic_download_pause),
                    null,
                    null,
                    null
                )
            } else {
                // The start branch touches only tasks flagged isInitialTask (passed to Oooooo0) or
                // isInterruptTask (their url passed to Ooooo0o). An empty list skips the loop but
                // still flips the label.
                if (taskList!!.size > 0) {
                    val taskSize = taskList!!.size
                    for (index in 0 until taskSize) {
                        val task = taskList!![index]
                        if (task.isInitialTask) {
                            OooOo00.OooOo().Oooooo0(task)
                        } else if (task.isInterruptTask) {
                            OooOo00.OooOo().Ooooo0o(task.url)
                        }
                    }
                }
                tv_all_pause.text = "全部暂停"
                tv_all_pause.setCompoundDrawablesWithIntrinsicBounds(
                    getDrawable(R.drawable.ic_download_start),
                    null,
                    null,
                    null
                )
            }
        }

        tv_edit.setOnClickListener {
            // The label text is the mode; setEditMode writes exactly these two values.
            if (tv_edit.text == "编辑") {
                setEditMode(true)
            } else if (tv_edit.text == "取消") {
                setEditMode(false)
            }
        }

        btn_select_all.setOnClickListener {
            // selectAll and deselectAll are chosen by the current label, and selectAll does not
            // set that label itself, so it is set here.
            if (btn_select_all.text == "全选") {
                selectAll()
                btn_select_all.text = "取消全选"
            } else {
                deselectAll()
                btn_select_all.text = "全选"
            }
        }

        btn_delete.setOnClickListener {
            // Removing through the iterator avoids the ConcurrentModificationException that
            // taskList.remove inside this loop would raise. Each checked item goes to
            // OooOo00(item, true) before it is removed.
            val iterator = taskList!!.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item.isChecked) {
                    OooOo00.OooOo().OooOo00(item, true)
                    iterator.remove() // 使用迭代器的 remove() 方法
                }
            }
            // Leaving edit mode also runs deselectAll, which resets selectedCount and the labels
            // and refreshes the adapter after the removals.
            setEditMode(false)
        }
    }

    /**
     * Shows or hides the edit bar and sets tv_edit to the text its own click handler checks for
     * next time.
     */
    fun setEditMode(isEdit: Boolean) {
        if (isEdit) {
            ViewVisibilityUtils.show(ll_edit)
            tv_edit.text = "取消"
        } else {
            ViewVisibilityUtils.hide(ll_edit)
            tv_edit.text = "编辑"
        }
        updateEditState(isEdit)
    }

    /**
     * editMode and selectMode always change together here. Leaving clears every check, so flags do
     * not carry over to the next edit session.
     */
    private fun updateEditState(isEdit: Boolean) {
        editMode = isEdit
        if (isEdit)
            selectMode = true
        else {
            selectMode = false
            deselectAll()
        }

        adapter?.setEditMode(editMode)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Returns early while adapter is null, before initData has run. Setting selectedCount to the
     * full size means a later click that unchecks one item gives size minus one.
     */
    private fun selectAll() {
        if (adapter == null) return
        for (i in taskList!!.indices) {
            taskList!![i].setChecked(true)
        }
        adapter!!.notifyDataSetChanged()
        selectedCount = taskList!!.size
        btn_delete.text = "删除(${selectedCount})"
        btn_delete.setTextColor(resources.getColor(R.color.color_FF8032))
    }

    /**
     * Also puts the select-all label and selectedCount back to their starting values, which the
     * item click and the select-all button rely on.
     */
    private fun deselectAll() {
        if (adapter == null) return
        for (i in taskList!!.indices) {
            taskList?.get(i)?.setChecked(false)
        }
        adapter!!.notifyDataSetChanged()
        btn_delete.text = "删除"
        btn_delete.setTextColor(resources.getColor(R.color.gray4))
        btn_select_all.text = "全选"
        selectedCount = 0
    }

    override fun onPageParams(bundle: Bundle) {
        super.onPageParams(bundle)
        // The cast is to a non-null type, so a missing or mismatched "download_data" extra throws
        // here.
        downloadData = bundle.getSerializable("download_data") as DownloadData
        taskList = downloadData!!.list
    }

    /**
     * Handler() with no looper uses the looper of the thread that builds the activity; only what
     * == 1 is handled and other messages are ignored.
     */
    private val uiHandler: Handler = object: Handler() {
        override fun handleMessage(msg: Message) {
            val what = msg.what
            if (what == 1) {
                val item = msg.obj as VideoTaskItem
                val index = adapter!!.data
                adapter!!.replaceItem(index, item)
                // State 3 sets "全部暂停" with the start icon, and any other state sets "全部开始". The
                // label therefore follows whichever item reported last, not the whole list.
                if (item.taskState == 3) {
                    tv_all_pause.text = "全部暂停"
                    tv_all_pause.setCompoundDrawablesWithIntrinsicBounds(
                        resources.getDrawable(R.drawable.ic_download_start),
                        null,
                        null,
                        null
                    )
                } else {
                    tv_all_pause.text = "全部开始"
                    tv_all_pause.setCompoundDrawablesWithIntrinsicBounds(
                        resources.getDrawable(R.drawable.ic_download_pause),
                        null,
                        null,
                        null
                    )
                }
            }
        }
    }

    /**
     * Every listener callback and every item from taskListCallback goes through this method, so
     * adapter and label changes run on uiHandler's thread.
     */
    private fun sendItemUpdate(item: VideoTaskItem) {
        val message: Message = Message()
        message.what = 1
        message.obj = item
        uiHandler.sendMessage(message)
    }

    /**
     * Read only by the progress callback; starting at 0 lets the first progress event through.
     */
    private var lastProgressTime: Long = 0L
    /**
     * Starts as true, but the adapter only receives a value from updateEditState.
     */
    private var editMode = true
    private val listener: OooO0OO_2 = object : OooO0OO_2 {
        override fun OooO00o(item: VideoTaskItem) {
            LogUtils.logWithTag(TAG, "onDownloadDefault: $item")
            sendItemUpdate(item)
        }

        override fun OooO0Oo(item: VideoTaskItem) {
            LogUtils.logWithTag(TAG, "onDownloadPending: $item")
            sendItemUpdate(item)
        }

        override fun OooO0o0(item: VideoTaskItem) {
            LogUtils.logWithTag(TAG, "onDownloadPrepare: $item")
            sendItemUpdate(item)
        }

        override fun OooO0oO(item: VideoTaskItem) {
            LogUtils.logWithTag(TAG, "onDownloadStart: $item")
            sendItemUpdate(item)
        }

        // Progress updates are forwarded at most about once per second. Example: after a forward
        // at t=0, events at 600 ms and 1000 ms are dropped (the test is strictly greater than),
        // and one at 1200 ms is forwarded and becomes the new base.
        override fun OooO0o(item: VideoTaskItem) {
            val curTimeStamp: Long = System.currentTimeMillis()
            if ((curTimeStamp - lastProgressTime) > 1000) {
                LogUtils.logWithTag(
                    TAG,
                    "onDownloadProgress: " + item.percentString + ", curTs=" + item.curTs + ", totalTs=" + item.totalTs
                )
                sendItemUpdate(item)
                lastProgressTime = curTimeStamp
            }
        }

        override fun OooO0OO(item: VideoTaskItem) {
            LogUtils.logWithTag(TAG, "onDownloadPause: " + item.url)
            sendItemUpdate(item)
        }

        override fun OooO0O0(item: VideoTaskItem) {
            LogUtils.logWithTag(TAG, "onDownloadError: " + item.url)
            sendItemUpdate(item)
        }

        override fun OooO0oo(item: VideoTaskItem) {
            LogUtils.logWithTag(TAG, "onDownloadSuccess: $item")
            sendItemUpdate(item)
        }
    }

    private val taskListCallback: OooO0o = object : OooO0o {
        // Replays each reported item through sendItemUpdate; a null element fails at !!.
        override fun OooO00o(items: List<VideoTaskItem?>) {
            for (item in items) {
                sendItemUpdate(item!!)
            }
        }
    }

    override fun onStart() {
        super.onStart()

    }

    override fun onStop() {
        super.onStop()

    }

    override fun onPause() {
        super.onPause()

    }

    override fun onDestroy() {
        super.onDestroy()
        // The download manager keeps one listener: let go of this screen's.
        OooOo00.OooOo().OooooOO(null)
    }
}
