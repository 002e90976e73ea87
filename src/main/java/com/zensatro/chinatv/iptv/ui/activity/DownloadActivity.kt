/*
 * Shows download tasks grouped by group name and lets the user check groups and remove all of
 * their tasks. The downloader passes the task list to onDownloadItemsFetched. That method either
 * shows the empty view, or builds one DownloadData per group off the main thread and hands the
 * list to DownloadListAdapter. downloadList, selectMode and selectedCount are shared by the click
 * handlers: an item click either toggles a group's isChecked and recounts, or opens
 * DownloadDetailsActivity for that group. The texts of tv_edit and btn_select_all also serve as
 * state, so handlers compare them against exact strings.
 */
package com.zensatro.chinatv.iptv.ui.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeffmony.downloader.OooOo00
import com.jeffmony.downloader.model.VideoTaskItem
import com.mob.app.streamflixtv.brave.retreat.R
import com.zensatro.chinatv.iptv.TelneRiaApp
import com.zensatro.chinatv.iptv.base.BaseNewActivity
import com.zensatro.chinatv.iptv.model.bean.DownloadData
import com.zensatro.chinatv.iptv.ui.adapter.DownloadListAdapter
import com.zensatro.chinatv.iptv.util.ActivityNavigator
import com.zensatro.chinatv.iptv.util.FullScreenUtils
import com.zensatro.chinatv.iptv.util.LogUtils
import com.zensatro.chinatv.iptv.util.ViewVisibilityUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** 下载列表页面
 *
 * 获取下载任务，按分组名称归类后列表显示
 */
class DownloadActivity : BaseNewActivity() {

    /**
     * Rebuilt on each non-empty fetch; its indexes match the adapter rows, which item clicks and
     * deletion index into.
     */
    private var downloadList: MutableList<DownloadData>? = null
    private var adapter: DownloadListAdapter? = null

    // 是否处于选择模式
    private var selectMode = false
    /**
     * Count of groups whose isChecked is true. Item clicks add or remove one, selectAll sets it to
     * the list size and deselectAll resets it to 0. It drives the delete button label.
     */
    private var selectedCount = 0

    private val tag = "DownloadActivity"

    private val back by lazy { findViewById<ImageView>(R.id.back) }
    private val tv_edit by lazy { findViewById<TextView>(R.id.tv_edit) }
    private val rv_list by lazy { findViewById<RecyclerView>(R.id.rv_list) }
    private val ll_no_data by lazy { findViewById<LinearLayout>(R.id.ll_no_data) }
    private val ll_edit by lazy { findViewById<LinearLayout>(R.id.ll_edit) }
    private val btn_select_all by lazy { findViewById<Button>(R.id.btn_select_all) }
    private val btn_delete by lazy { findViewById<Button>(R.id.btn_delete) }

    /**
     * Lets onResume skip its first call, so the list is only refetched on later resumes.
     */
    private var firstResume = true
    /**
     * Mirrors the flag last passed to updateEditMode, which forwards it to the adapter.
     */
    private var editing = true
    override fun getLayoutResId(): Int {
        return R.layout.activity_download
    }

    override fun initData() {
        LogUtils.logDebug(tag, "initData: ")
        fetchDownloadItems()
    }

    /**
     * Passes onDownloadItemsFetched as the callback that receives the task list; an exception from
     * this call is caught and ignored, leaving the current screen as it is.
     */
    fun fetchDownloadItems() {
        try {
            OooOo00.OooOo().OooOo0O { items -> onDownloadItemsFetched(items) }
        } catch (e: Exception) {
        }
    }

    /** 获取到下载任务, 按分组名称归类后赋值给 downloadList, 每个任务组都有 List<VideoTaskItem> 类型
     */
    private fun onDownloadItemsFetched(items: MutableList<VideoTaskItem>) {

        // With no tasks, the empty view replaces the list and edit button, and downloadList keeps
        // its previous value.
        if (items.size == 0) {
            ViewVisibilityUtils.show(ll_no_data)
            ViewVisibilityUtils.hide(rv_list, tv_edit)
            return
        }else{

            ViewVisibilityUtils.show(rv_list, tv_edit)
            ViewVisibilityUtils.hide(ll_no_data)
        }
        LogUtils.logDebug(tag, "fetchDownloadItems:1 ")
        LogUtils.logDebug(tag, "fetchDownloadItems: $items")
        GlobalScope.launch(Dispatchers.Main) {

            val newList = withContext(Dispatchers.IO) {

                // The groups are rebuilt from scratch into a new list, so every fetch fully
                // replaces the list and never appends to it.
                val list: MutableList<DownloadData> = ArrayList()
                // groupBy keeps first-seen order, e.g. tasks in groups A, B, A give group A with
                // two tasks, then group B. Cover, local cover and createTime come from the first
                // task of each group.
                val map = items.groupBy { it.groupName }
                for ((key, value) in map) {
                    val data = DownloadData()
                    data.name = key
                    data.picUrl = value[0].coverUrl
                    data.picLocalUrl = value[0].coverPath
                    data.list = value
                    data.createTime = value[0].createTime
                    list.add(data)
                }
                list
            }

            withContext(Dispatchers.Main) {

                // downloadList and the adapter data are set together on the main thread, so row
                // positions and downloadList indexes agree.
                downloadList = newList
                rv_list.adapter = adapter
                adapter!!.setList(downloadList)
            }
            LogUtils.logDebug(tag, "onDownloadInfos: ${downloadList!!.size}")
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume after the first reloads the tasks, so the list reflects changes made while
        // the page was hidden.
        if (!firstResume) {
            initData()
        }
        firstResume = false
    }

    override fun initViews() {
        FullScreenUtils.setStatusBarColor(this, R.color.color_141414)
        if (Build.VERSION.SDK_INT >= 21) {
            window.navigationBarColor = Color.parseColor("#141414")
        }
        back.setOnClickListener { b -> onBackClick(b) }
        tv_edit.setOnClickListener { b -> onEditClick(b) }
        btn_select_all.setOnClickListener { b -> onSelectAllClick(b) }
        btn_delete.setOnClickListener { b ->
            run {
                onDeleteClick(b)

            }
        }
        rv_list.layoutManager = LinearLayoutManager(this)
        adapter = DownloadListAdapter()
        rv_list.adapter = adapter
        // Inside this listener the parameter named adapter shadows the field, so adapter!! below
        // refers to the clicked BaseQuickAdapter.
        adapter!!.setOnItemClickListener(object : com.chad.library.adapter.base.listener.OnItemClickListener {
            /** 选择模式下切换选中状态, 否则跳转到下载详情页面
             */
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                LogUtils.logDebug(tag, "onItemClick: $position")
                val downloadData = downloadList!![position]
                if(selectMode){
                    val isSelect = downloadData.isChecked
                    if (!isSelect) {
                        selectedCount++
                        downloadData.isChecked = true
                    } else {
                        downloadData.isChecked = false
                        selectedCount--
                    }
                    // Labels follow the count, e.g. with 3 groups: 0 checked gives 全选 and a grey
                    // 删除; 3 checked gives 取消全选 and 删除(3); 2 checked gives 全选 and 删除(2) in orange.
                    if(selectedCount == 0){

                        btn_select_all.text = "全选"
                        btn_delete.text = "删除"
                        btn_delete.setTextColor(resources.getColor(R.color.gray4))
                    }else if(selectedCount == downloadList!!.size){

                        btn_select_all.text = "取消全选"
                        btn_delete.text = "删除($selectedCount)"
                        btn_delete.setTextColor(resources.getColor(R.color.color_FF8032))
                    }else{
                        btn_select_all.text = "全选"
                        btn_delete.text = "删除($selectedCount)"
                        btn_delete.setTextColor(resources.getColor(R.color.color_FF8032))
                    }
                    adapter!!.notifyDataSetChanged()
                }else{
                    // Outside select mode, the group is passed as a Serializable under the key
                    // download_data and the screen is started from the application instance.
                    val app = TelneRiaApp.getInstance()
                    val bundle = Bundle()
                    bundle.putSerializable("download_data", downloadData)
                    ActivityNavigator.startActivityWithBundle(app, DownloadDetailsActivity::class.java, bundle)
                }

            }
        })
    }

    private fun onBackClick(view: View?) {
        finish()
    }

    private fun onEditClick(view: View?) {
        // The mode is read from the label itself: 编辑 means not editing and 取消 means editing. Any
        // other text does nothing.
        if (tv_edit.text == "编辑") {
            // 切换显示编辑模式
            setEditMode(true)

        } else if (tv_edit.text == "取消") {

            setEditMode(false)
        }
    }

    private fun onSelectAllClick(view: View?) {
        // selectAll does not change this label, so it is set here; deselectAll sets the same text
        // itself.
        if (btn_select_all.text == "全选") {
            selectAll()
            btn_select_all.text = "取消全选"
        } else {
            deselectAll()
            btn_select_all.text = "全选"
        }
    }

    private fun onDeleteClick(view: View?) {

        // 删除选中任务组中的全部下载任务
        for (i in 0 until downloadList!!.size) {
            val task: DownloadData = downloadList!![i]
            if (task.isChecked) {
                // Every task in a checked group is passed with true to the downloader call, one at
                // a time.
                for (j in 0 until task.list!!.size) {
                    val videoTask = task.list!![j]
                    OooOo00.OooOo().OooOo00(videoTask, true)
                    LogUtils.logDebug(tag, "deleteVideoTask: " + videoTask.title)
                }
            }
        }
        // Leaving edit mode clears every flag and resets selectedCount before the refetch rebuilds
        // the groups from the remaining tasks.
        setEditMode(false)
        fetchDownloadItems()
    }

    /**
     * Toggles the edit bar and the tv_edit label, which onEditClick later reads back as the
     * current mode.
     */
    fun setEditMode(isEdit: Boolean){


        if(isEdit){

            ViewVisibilityUtils.show(ll_edit)
            tv_edit.text = "取消"
        }else{
            ViewVisibilityUtils.hide(ll_edit)
            tv_edit.text = "编辑"
        }
        updateEditMode(isEdit)
    }

    private fun updateEditMode(isEdit: Boolean) {
        editing = isEdit
        if (isEdit) {
            selectMode = true
        } else {
            // Leaving edit mode always clears selections, so checks do not carry over into the
            // next edit session.
            selectMode = false
            deselectAll()
        }
        // Skipped when initViews has not yet created the adapter.
        if (adapter != null) {
            adapter!!.setEditMode(editing)
            adapter!!.notifyDataSetChanged()
        }
    }


    /** 全选
     */
    private fun selectAll(){


        // Returns before initViews has created the adapter.
        if(adapter == null){
            return
        }

        for(i in downloadList!!.indices){
            val task = downloadList!![i]
            task.isChecked = true

        }
        adapter!!.notifyDataSetChanged()
        // Every group is now checked, so the count equals the list size, e.g. 4 groups give 删除(4).
        selectedCount = downloadList!!.size
        btn_delete.text = "删除($selectedCount)"
        btn_delete.setTextColor(resources.getColor(R.color.color_FF8032))
    }

    /** 取消全选
     */
    private fun deselectAll(){
        if(adapter == null){
            return
        }

        for(i in downloadList!!.indices){
            val task = downloadList!![i]
            task.isChecked = false
        }
        adapter!!.notifyDataSetChanged()
        // Also resets the select-all label, so callers such as updateEditMode need not set it.
        btn_delete.text = "删除"
        btn_delete.setTextColor(resources.getColor(R.color.gray4))
        btn_select_all.text = "全选"
        selectedCount = 0
    }

    /**
     * This and the lifecycle overrides below only defer to the base class.
     */
    override fun onPageParams(bundle: Bundle) {
        super.onPageParams(bundle)

    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onPause() {
        super.onPause()
    }
}
