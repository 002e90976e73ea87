/*
 * Lets the user build a named channel group from pasted text, review the parsed channels and send
 * the group to the server. onAddGroupClick parses one "name,url" pair per line off the main
 * thread, appends entries whose URL passes IoUtils.isUrl to channelList, caps the list at 100 and
 * hands it to BuildChannelListAdapter. In edit mode, set through setEditMode, row taps check
 * entries, selectedCount and the button labels follow them, and delete removes the checked rows.
 * uploadChannelGroup posts the group name with channelList as JSON, and EventTracker records the
 * button presses.
 */
package com.zensatro.chinatv.iptv.ui.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mob.app.streamflixtv.brave.retreat.R
import com.zensatro.chinatv.iptv.base.BaseNewActivity
import com.zensatro.chinatv.iptv.event.EventTracker
import com.zensatro.chinatv.iptv.model.bean.ImportChannelSource
import com.zensatro.chinatv.iptv.network2.ApiRepository
import com.zensatro.chinatv.iptv.network2.ResultCallback
import com.zensatro.chinatv.iptv.ui.adapter.BuildChannelListAdapter
import com.zensatro.chinatv.iptv.util.ActivityNavigator
import com.zensatro.chinatv.iptv.util.EventBusUtils
import com.zensatro.chinatv.iptv.util.FullScreenUtils
import com.zensatro.chinatv.iptv.util.LogUtils
import com.zensatro.chinatv.iptv.util.ViewVisibilityUtils
import com.zensatro.chinatv.iptv.widget.toast.CommonToast
import common.util.io.IoUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

class BuildChannelGroupActivity : BaseNewActivity() {

    /**
     * Created in initViews; every helper that touches it uses a safe call, so calls made before
     * initViews do nothing to the list.
     */
    private var channelAdapter: BuildChannelListAdapter? = null
    /**
     * Number of checked entries in channelList. The item click listener raises and lowers it,
     * selectAll sets it to the list size and deselectAll resets it to 0. It is the count shown on
     * the delete button.
     */
    private var selectedCount: Int = 0
    /**
     * Row taps toggle checks only while this is true; it is set and cleared only through
     * updateEditState.
     */
    private var isSelectMode = false
    private val TAG = "BuildChannelGroupActivity"
    /**
     * Rows shown by the adapter and the target of parsing, deletion and upload. When an add pushes
     * it past 100 entries, it is reassigned to a sublist of its first 100.
     */
    private var channelList : MutableList<ImportChannelSource> = ArrayList()
    /**
     * Written by updateEditState and passed to the adapter as its edit flag.
     */
    private var isEditing = true
    /**
     * Handle of the parse started by onAddGroupClick, kept so onDestroy can cancel it.
     */
    private var parseJob: Job? = null

    override fun getLayoutResId(): Int {
        return com.mob.app.streamflixtv.brave.retreat.R.layout.activity_build_channel_group
    }

    override fun initData() {

    }

    /**
     * Wires each button to its handler, sets up the list and hides the error text when the channel
     * input changes. The handlers read views and channelAdapter, so this must run before any of
     * them.
     */
    override fun initViews() {
        FullScreenUtils.setStatusBarColor(this, com.mob.app.streamflixtv.brave.retreat.R.color.color_141414)
        // Window.navigationBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val whiteColor = Color.parseColor("#141414")
            window.navigationBarColor = whiteColor
        }
        findViewById<ImageView>(R.id.back).setOnClickListener { onBackClick(it) }
        findViewById<Button>(R.id.btn_to_live).setOnClickListener { onToLiveClick(it) }
        findViewById<Button>(R.id.btn_add).setOnClickListener { onContinueAddClick(it) }
        findViewById<Button>(R.id.btn_create).setOnClickListener { onCreateClick(it) }
        findViewById<ImageView>(R.id.iv_edit).setOnClickListener { onEditClick(it) }
        findViewById<TextView>(R.id.tv_edit).setOnClickListener { onCancelEditClick(it) }
        findViewById<Button>(R.id.btn_delete).setOnClickListener { onDeleteClick(it) }
        findViewById<Button>(R.id.btn_select_all).setOnClickListener { onSelectAllClick(it) }
        channelAdapter = BuildChannelListAdapter()

        // 初始化 RecyclerView
        findViewById<RecyclerView>(R.id.rv_channel).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_channel).adapter = channelAdapter

        // 设置列表项点击事件
        channelAdapter?.setOnItemClickListener { adapter, view, position ->
            val dataBean = channelList[position]
            // Taps outside edit mode are ignored. Each tap flips the tapped entry's isChecked and
            // moves selectedCount by one in the same direction, so the count matches the checked
            // entries as long as nothing else changes the flags. The position indexes channelList
            // directly, so adapter rows must line up with it.
            if (isSelectMode) {
                val isSelect = dataBean.isChecked
                if (!isSelect){
                    selectedCount++
                    dataBean.isChecked = true
                }else{
                    dataBean.isChecked = false
                    selectedCount--
                }
                // With nothing checked, the delete button returns to its plain label in gray4.
                // Otherwise it shows the count in color_FF8032. Example: tapping each of 3 entries
                // once gives selectedCount 3, equal to the size, so the select-all button offers
                // to cancel.
                if (selectedCount==0){
                    findViewById<Button>(R.id.btn_select_all).text="全选"
                    findViewById<Button>(R.id.btn_delete).text="删除"
                    findViewById<Button>(R.id.btn_delete).setTextColor(resources.getColor(com.mob.app.streamflixtv.brave.retreat.R.color.gray4))
                }else{
                    if (selectedCount==channelList.size){
                        findViewById<Button>(R.id.btn_select_all).text="取消全选"
                    }else{
                        findViewById<Button>(R.id.btn_select_all).text="全选"
                    }
                    findViewById<Button>(R.id.btn_delete).text="删除($selectedCount)"
                    findViewById<Button>(R.id.btn_delete).setTextColor(resources.getColor(com.mob.app.streamflixtv.brave.retreat.R.color.color_FF8032))
                }
                // Full refresh so the tapped row redraws its check state.
                adapter.notifyDataSetChanged()
            }
        }
        findViewById<EditText>(R.id.et_channel).addTextChangedListener(object : TextWatcher{
            // The error hint hides as soon as the channel text starts changing, so an error from
            // the previous add disappears while typing.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                ViewVisibilityUtils.hide(findViewById<TextView>(R.id.tv_error))
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })
        findViewById<LinearLayout>(R.id.ll_add_channel_group).setOnClickListener {
            onAddGroupClick(it)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onToLiveClick(view: View) {
        val bundle = Bundle()
        bundle.putBoolean("isToLive", true)
        ActivityNavigator.startActivityWithOptions(this, HomeActivity::class.java, true, bundle)
    }

    /**
     * Goes back to the input panel for another batch. The channel text is cleared, but the group
     * name and the parsed channelList are kept, so the next add appends to them.
     */
    private fun onContinueAddClick(view: View) {
        ViewVisibilityUtils.show(findViewById<FrameLayout>(R.id.fl_channel_group_input))
        findViewById<EditText>(R.id.et_channel).setText(null)
        ViewVisibilityUtils.hide(findViewById<FrameLayout>(R.id.fl_channel_group_edit),findViewById<ImageView>(R.id.iv_edit))
        findViewById<TextView>(R.id.tv_title).text = "创建频道组"
        try {
            val params: MutableMap<String, Any> = HashMap()
            params["bon_name"] = "继续添加"
            EventTracker.track("releasedetails__bonclick", params)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uploads first, then tracks the click; the upload result arrives later through the callback.
     */
    private fun onCreateClick(view: View) {
        uploadChannelGroup()
        try {
            val params: MutableMap<String, Any> = HashMap()
            params["bon_name"] = "创建"
            EventTracker.track("releasedetails__bonclick", params)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The edit bar is shown and the create bar hidden even when the list is empty. Edit mode
     * itself, and the tracking, start only when there is at least one channel.
     */
    private fun onEditClick(view: View) {
        ViewVisibilityUtils.show(findViewById<LinearLayout>(R.id.ll_edit))
        ViewVisibilityUtils.hide(findViewById<LinearLayout>(R.id.ll_create))
        if (channelList.isEmpty()){
            return
        }
        setEditMode(true)
        try {
            val params: MutableMap<String, Any> = HashMap()
            params["bon_name"] = "编辑频道"
            EventTracker.track("releasedetails__bonclick", params)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Leaves edit mode; setEditMode(false) also clears all checks.
     */
    private fun onCancelEditClick(view: View) {
        ViewVisibilityUtils.hide(findViewById<LinearLayout>(R.id.ll_edit))
        ViewVisibilityUtils.show(findViewById<LinearLayout>(R.id.ll_create))
        setEditMode(false)
    }

    /**
     * Removes checked entries through the iterator, which avoids a ConcurrentModificationException
     * from removing inside a loop. setEditMode(false) then clears checks, resets selectedCount and
     * refreshes the adapter. The success text, which holds the count from the last add, is hidden.
     */
    private fun onDeleteClick(view: View) {
        val iterator = channelList.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.isChecked) {
                iterator.remove()
            }
        }
        ViewVisibilityUtils.show(findViewById<LinearLayout>(R.id.ll_create))
        ViewVisibilityUtils.hide(findViewById<TextView>(R.id.tv_add_success))
        setEditMode(false)
        try {
            val params: MutableMap<String, Any> = HashMap()
            params["bon_name"] = "删除"
            EventTracker.track("releasedetails__bonclick", params)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The button's own label is the toggle state: "全选" selects everything, and any other label
     * clears all.
     */
    private fun onSelectAllClick(view: View) {
        if (findViewById<Button>(R.id.btn_select_all).text=="全选"){
            selectAll()
            findViewById<Button>(R.id.btn_select_all).text="取消全选"
        }else{
            deselectAll()
            findViewById<Button>(R.id.btn_select_all).text="全选"
        }
    }


    /**
     * The group name and the channel text must both be non-empty before parsing. The progress bar
     * shown here is hidden on the main thread once the IO block returns.
     */
    private fun onAddGroupClick(view: View) {
        if (findViewById<EditText>(R.id.et_channel_group_name).text.toString().isEmpty()){
            CommonToast.showToast("请输入频道组名称")
            return
        }
        if (findViewById<EditText>(R.id.et_channel).text.toString().isEmpty()){
            CommonToast.showToast("请输入频道")
            return
        }
        ViewVisibilityUtils.show(findViewById<ProgressBar>(R.id.progressBar))

        // GlobalScope is not tied to this activity, so the job is kept and cancelled in
        // onDestroy.
        parseJob = GlobalScope.launch(Dispatchers.Main) {
            // 在IO线程池中执行耗时操作
            withContext(Dispatchers.IO) {
                var text = findViewById<EditText>(R.id.et_channel).text.toString()
                // Full-width commas become ASCII commas, so either separator works between name
                // and URL.
                text = text.replace("，", ",")
                LogUtils.logDebug(TAG, "text: $text")

                // 按每行分割文本
                val lines = text.split(System.lineSeparator())

                LogUtils.logDebug(TAG, "lines: ${lines.size}")

                // The text is split on System.lineSeparator(), one entry per line. Every line
                // yields an item, a blank one included, and the URL check below filters them.
                val myList = mutableListOf<ImportChannelSource>()

                // 遍历每行文本并分割成对象列表
                lines.forEach { line ->
                    val parts = line.split(",")
                    // Only the first two comma-separated fields are used. Example: "News,abc,x"
                    // gives name "News" and url "abc". A line with no comma leaves name and url at
                    // the bean's defaults.
                    val item = ImportChannelSource()

                    if (parts.size > 1) {
                        item.name = parts[0]
                        item.url = parts[1]
                    }

                    myList.add(item)
                }

                // 处理对象列表
                var addedCount = 0
                myList.forEach { item ->
                    LogUtils.logDebug(TAG, "item: $item")
                    // A line without a URL shows the error and is skipped. The error stays visible
                    // even when other lines are added.
                    if (item.url.isNullOrEmpty()){
                        withContext(Dispatchers.Main) {
                            ViewVisibilityUtils.show(findViewById<TextView>(R.id.tv_error))
                        }
                        return@forEach
                    }else{
                        // Accepted entries are added to channelList on the main thread, one at a
                        // time. addedCount counts only the lines accepted in this add.
                        if (IoUtils.isUrl(item.url)){
                            withContext(Dispatchers.Main) {
                                channelList.add(item)
                            }
                            addedCount++
                        }else{
                            withContext(Dispatchers.Main) {
                                ViewVisibilityUtils.show(findViewById<TextView>(R.id.tv_error))
                            }
                        }
                    }

                }
                withContext(Dispatchers.Main) {
                    // After the loop the list is cut to its first 100 entries. Example: 80
                    // existing plus 30 new gives 110, so a toast is shown and entries 101 to 110,
                    // the newest ones, are dropped.
                    if (channelList.size > 100){
                        CommonToast.showToast("频道数量不能超过100个,超过仅保留前100个频道")
                        channelList = channelList.subList(0, 100)
                    }
                }
                // Failure when this add brought no valid line, even with earlier channels in the list.
                if (addedCount == 0){
                    withContext(Dispatchers.Main) {
                        ViewVisibilityUtils.show(findViewById<TextView>(R.id.tv_error))
                        try {
                            val params: MutableMap<String, Any> = HashMap()
                            params["inspect_type"] = "失败"
                            EventTracker.track("release_bonclick", params)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }else{
                    // 在这里更新UI
                    withContext(Dispatchers.Main) {
                        // On success the input panel gives way to the list and the edit icon. The
                        // adapter is given channelList again because the field may now hold the
                        // trimmed sublist.
                        ViewVisibilityUtils.hide(findViewById<FrameLayout>(R.id.fl_channel_group_input))
                        ViewVisibilityUtils.show(findViewById<FrameLayout>(R.id.fl_channel_group_edit),findViewById<ImageView>(R.id.iv_edit))
                        findViewById<TextView>(R.id.tv_title).text = "已添加频道"
                        channelAdapter?.setNewData(channelList)
                        channelAdapter?.notifyDataSetChanged()
                        // The success text shows the whole list size after capping, not
                        // addedCount.
                        findViewById<TextView>(R.id.tv_add_success).text=getString(com.mob.app.streamflixtv.brave.retreat.R.string.add_channel_success,channelList.size)
                        try {
                            val params: MutableMap<String, Any> = HashMap()
                            params["inspect_type"] = "成功"
                            EventTracker.track("release_bonclick", params)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                withContext(Dispatchers.Main) {
                    LogUtils.logDebug(TAG,"validateList: $channelList")
                }

            }
            // Runs on the main thread after the IO block whatever the outcome, so the progress bar
            // is hidden and the click is tracked on both success and failure. It is skipped if the
            // job is cancelled first.
            ViewVisibilityUtils.hide(findViewById<ProgressBar>(R.id.progressBar))
            try {
                val params: MutableMap<String, Any> = HashMap()
                params["bon_name"] = "检测并添加"
                EventTracker.track("releasedetails__bonclick", params)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * 创建频道组接口
     */
    fun uploadChannelGroup() {

        // The body is {"name": ..., "sources": [...]}. The name is read again here from the field
        // and is not checked in this method.
        val json = JSONObject()
        json.put("name", findViewById<EditText>(R.id.et_channel_group_name).text.toString())
        // A list's toString joins each entry's toString inside brackets, so this parse works only
        // if ImportChannelSource.toString yields a JSON object. Otherwise the JSONArray
        // constructor throws JSONException. An empty list gives an empty array.
        val jsonArray = JSONArray(channelList.toString())
        LogUtils.logDebug(TAG,"jsonArray: $jsonArray")
        json.put("sources",jsonArray)
        val requestBody = json.toString().toRequestBody("application/json".toMediaType())
        // On success the import-success panel is shown and the edit icon hidden, which removes the
        // way into edit mode. On failure the server message is only shown as a toast.
        ApiRepository.getInstance().postCommand(requestBody, object: ResultCallback<Any>{
            override fun onSuccess(data: Any?) {
                ViewVisibilityUtils.show(findViewById<LinearLayout>(R.id.ll_import_success))
                ViewVisibilityUtils.hide(findViewById<ImageView>(R.id.iv_edit))
                try {
                    val params: MutableMap<String, Any> = HashMap()
                    params["performer_name"] = "去看看"
                    EventTracker.track("releasesuccess_bonclick", params)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            override fun onFailure(errCode: Int, errMsg: String?) {
                CommonToast.showToast(errMsg)
            }

        })

    }


    /**
     * Switches the edit bar, the cancel text and the edit icon together. updateEditState then
     * syncs the flags and the adapter.
     */
    fun setEditMode(isEdit: Boolean){
        if (isEdit){
            ViewVisibilityUtils.show(findViewById<LinearLayout>(R.id.ll_edit))
            ViewVisibilityUtils.show(findViewById<TextView>(R.id.tv_edit))
            ViewVisibilityUtils.hide(findViewById<ImageView>(R.id.iv_edit))
        }else{
            ViewVisibilityUtils.hide(findViewById<LinearLayout>(R.id.ll_edit))
            ViewVisibilityUtils.hide(findViewById<TextView>(R.id.tv_edit))
            ViewVisibilityUtils.show(findViewById<ImageView>(R.id.iv_edit))
        }
        updateEditState(isEdit)
    }

    /**
     * Leaving edit mode clears every check through deselectAll before the adapter is told the new
     * mode, so old checks do not reappear on the next edit.
     */
    private fun updateEditState(isEdit: Boolean) {
        isEditing = isEdit
        if (isEdit) {
            isSelectMode = true
        } else {
            isSelectMode = false

            deselectAll()
        }
        channelAdapter?.setEditMode(isEditing)
        channelAdapter?.notifyDataSetChanged()

    }

    /**
     * Checks every entry and sets selectedCount to the list size. Like deselectAll, it does
     * nothing while channelAdapter is null.
     */
    private fun selectAll() {
        channelAdapter?.let { adapter ->
            for (i in 0 until channelList.size) {
                channelList[i].isChecked = true
            }
            adapter.notifyDataSetChanged()
            selectedCount = channelList.size
            findViewById<Button>(R.id.btn_delete).text="删除($selectedCount)"
            findViewById<Button>(R.id.btn_delete).setTextColor(resources.getColor(com.mob.app.streamflixtv.brave.retreat.R.color.color_FF8032))
        }
    }

    /**
     * Clears every check, resets the delete and select-all labels and sets selectedCount back to
     * 0.
     */
    private fun deselectAll() {
        channelAdapter?.let { adapter ->
            for (i in 0 until channelList.size) {
                channelList[i].isChecked = false
            }
            adapter.notifyDataSetChanged()
            findViewById<Button>(R.id.btn_delete).text="删除"
            findViewById<Button>(R.id.btn_delete).setTextColor(resources.getColor(com.mob.app.streamflixtv.brave.retreat.R.color.gray4))
            findViewById<Button>(R.id.btn_select_all).text="全选"
            selectedCount = 0
        }
    }

    override fun onPageParams(bundle: Bundle) {
        super.onPageParams(bundle)
    }

    /**
     * Registered with EventBus only while started; onStop undoes it.
     */
    override fun onStart() {
        super.onStart()
        EventBusUtils.register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBusUtils.unregister(this)
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Cancelling the parse before teardown makes the coroutine stop at its next withContext
     * switch, so it does not go on touching the views of a destroyed activity.
     */
    override fun onDestroy() {
        parseJob?.cancel()
        super.onDestroy()
    }

}
