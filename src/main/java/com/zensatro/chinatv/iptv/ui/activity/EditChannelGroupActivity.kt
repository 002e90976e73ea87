/*
 * Edits one channel group that is identified by an id taken from the launch bundle. It loads the
 * group's name and sources into a list, lets the user paste "name,url" lines to append checked
 * channels, and lets them select and delete entries in an edit mode. It then posts the whole group
 * back as JSON. channelSources is the single list behind the adapter, the count label, the delete
 * step and the submitted payload. isSelectable and selectedCount track the selection state and are
 * kept in step by setEditMode, selectAll and deselectAll.
 */
package com.zensatro.chinatv.iptv.ui.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.mob.app.streamflixtv.brave.retreat.R
import com.zensatro.chinatv.iptv.base.BaseNewActivity
import com.zensatro.chinatv.iptv.network2.ApiRepository
import com.zensatro.chinatv.iptv.network2.ResultCallback
import com.zensatro.chinatv.iptv.event.EventTracker
import com.zensatro.chinatv.iptv.model.bean.BuildChannelGroup
import com.zensatro.chinatv.iptv.model.bean.ImportChannelSource
import common.util.io.IoUtils
import com.zensatro.chinatv.iptv.ui.adapter.BuildChannelListAdapter
import com.zensatro.chinatv.iptv.util.ActivityNavigator
import com.zensatro.chinatv.iptv.util.EventBusUtils
import com.zensatro.chinatv.iptv.util.FullScreenUtils
import com.zensatro.chinatv.iptv.util.LogUtils
import com.zensatro.chinatv.iptv.util.ViewVisibilityUtils
import com.zensatro.chinatv.iptv.widget.toast.CommonToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

class EditChannelGroupActivity : BaseNewActivity() {
    /**
     * Each of these view properties calls findViewById on every access rather than caching, so
     * every use performs a fresh lookup in the inflated layout.
     */
    private val back: android.widget.ImageView get() = findViewById(R.id.back)
    private val btn_to_live: android.widget.Button get() = findViewById(R.id.btn_to_live)
    private val btn_add: android.widget.Button get() = findViewById(R.id.btn_add)
    private val btn_submit: android.widget.Button get() = findViewById(R.id.btn_submit)
    private val iv_edit: android.widget.ImageView get() = findViewById(R.id.iv_edit)
    private val tv_edit: android.widget.TextView get() = findViewById(R.id.tv_edit)
    private val ll_edit: android.widget.LinearLayout get() = findViewById(R.id.ll_edit)
    private val btn_select_all: android.widget.Button get() = findViewById(R.id.btn_select_all)
    private val btn_delete: android.widget.Button get() = findViewById(R.id.btn_delete)
    private val ll_add: android.widget.LinearLayout get() = findViewById(R.id.ll_add)
    private val rv_channel: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rv_channel)
    private val et_channel: android.widget.EditText get() = findViewById(R.id.et_channel)
    private val et_channel_group_name: android.widget.EditText get() = findViewById(R.id.et_channel_group_name)
    private val tv_error: android.widget.TextView get() = findViewById(R.id.tv_error)
    private val tv_add_success: android.widget.TextView get() = findViewById(R.id.tv_add_success)
    private val tv_channel_num: android.widget.TextView get() = findViewById(R.id.tv_channel_num)
    private val ll_add_channel_group: android.widget.LinearLayout get() = findViewById(R.id.ll_add_channel_group)
    private val progressBar: android.widget.ProgressBar get() = findViewById(R.id.progressBar)
    private val fl_channel_group_add: android.widget.FrameLayout get() = findViewById(R.id.fl_channel_group_add)
    private val fl_channel_group_edit: android.widget.FrameLayout get() = findViewById(R.id.fl_channel_group_edit)
    private val ll_import_success: android.widget.LinearLayout get() = findViewById(R.id.ll_import_success)
    /**
     * Created in initViews; selectAll and deselectAll return without doing anything while it is
     * still null.
     */
    private var channelAdapter: BuildChannelListAdapter? = null
    /**
     * Item clicks toggle checks only while this is true; it is written only by updateEditState.
     */
    private var isSelectable = false
    /**
     * Rises and falls with single item clicks, is set to the list size by selectAll and is reset
     * to 0 by deselectAll; it drives the delete button label and the select-all label.
     */
    private var selectedCount = 0
    /**
     * Filled from the "key_group_id" bundle entry; it is used both to fetch the group and as the
     * "id" field of the submitted JSON.
     */
    private var groupId: String? = null
    private val logTag = "BuildChannelGroupActivity"
    /**
     * Replaced by the loaded sources or, after an append past 100 entries, by its first 100 items;
     * every setList call here hands the adapter this same list.
     */
    private var channelSources = mutableListOf<ImportChannelSource>()

    //待处理的频道列表
    private var pendingChannels = mutableListOf<ImportChannelSource>()
    /**
     * Mirrors the last value given to updateEditState and is passed on to the adapter.
     */
    private var editMode = true

    override fun getLayoutResId(): Int {
        return R.layout.activity_edit_channel_group
    }

    /**
     * Fetches the group by groupId. The sources are applied only when the name is non-empty, so a
     * group with a blank name shows no channels. Failures are ignored.
     */
    override fun initData() {
        ApiRepository.getInstance()
            .getBuildChannelGroup(groupId, object : ResultCallback<BuildChannelGroup> {
                override fun onSuccess(data: BuildChannelGroup?) {
                    if (!data?.name.isNullOrEmpty()) {
                        et_channel_group_name.setText(
                            Editable.Factory.getInstance().newEditable(data?.name)
                        )
                        if (data?.sources?.size!! > 0) {
                            // After this cast, channelSources and the adapter's list are the same
                            // object, so later removals and additions change what the adapter
                            // shows.
                            channelSources = data?.sources as MutableList<ImportChannelSource>
                            channelAdapter?.setList(data?.sources)
                            tv_channel_num.setText("频道(" + channelSources.size + ")")
                        }
                    }

                }

                override fun onFailure(errCode: Int, errMsg: String?) {

                }
            })

    }

    /**
     * Wires every button, the list and the paste box; all channel state changes start from the
     * handlers set up here.
     */
    override fun initViews() {
        FullScreenUtils.setStatusBarColor(this, R.color.color_141414)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.navigationBarColor = Color.parseColor("#141414")
        }

        back.setOnClickListener { v: View? -> finish() }

        // Opens HomeActivity with the boolean "isToLive" set to true in the bundle.
        btn_to_live.setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("isToLive", true)
            ActivityNavigator.startActivityWithOptions(
                this,
                HomeActivity::class.java,
                true,
                bundle
            )

        }

        // Switches to the paste panel by showing the add frame and hiding both the edit frame and
        // the edit icon.
        btn_add.setOnClickListener {
            ViewVisibilityUtils.show(fl_channel_group_add)
            ViewVisibilityUtils.hide(fl_channel_group_edit, iv_edit)
        }


        btn_submit.setOnClickListener {
            submitChannelGroup()
        }

        // The edit bar is shown even for an empty list, but selection mode is entered only when
        // there is at least one channel.
        iv_edit.setOnClickListener {
            ViewVisibilityUtils.show(ll_edit)
            ViewVisibilityUtils.hide(ll_add)
            if (channelSources.isEmpty()) {
                return@setOnClickListener
            }
            setEditMode(true)
        }

        // Leaving edit mode through setEditMode(false) also clears every check via
        // updateEditState.
        tv_edit.setOnClickListener {
            ViewVisibilityUtils.hide(ll_edit)
            ViewVisibilityUtils.show(ll_add)
            setEditMode(false)
        }

        // Removes checked entries through the iterator so the list can be changed while it is
        // walked. For example, 5 channels with 2 checked leave 3. setEditMode(false) then clears
        // the remaining state and resets the counter.
        btn_delete.setOnClickListener {
            ViewVisibilityUtils.hide(ll_edit)
            ViewVisibilityUtils.show(ll_add)
            val iterator = channelSources.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item.isChecked) iterator.remove()
            }
            channelAdapter?.setList(channelSources)
            setEditMode(false)
        }

        // Picks the action from the button's current label, so the label must stay in step; the
        // item click handler, selectAll and deselectAll all rewrite it.
        btn_select_all.setOnClickListener {
            if (btn_select_all.text == "全选") {
                selectAll()
                btn_select_all.text = "取消全选"

            } else {
                deselectAll()
                btn_select_all.text = "全选"
            }
        }

        channelAdapter = BuildChannelListAdapter()
        rv_channel.layoutManager = LinearLayoutManager(this)
        rv_channel.adapter = channelAdapter

        // The position is used as an index into channelSources, which is the list given to the
        // adapter, so the two stay aligned.
        channelAdapter?.setOnItemClickListener { adapter, view, position ->
            val dataBean = channelSources[position]
            if (isSelectable) {
                val isSelect = dataBean.isChecked
                if (!isSelect) {
                    selectedCount++
                    dataBean.isChecked = true
                } else {
                    dataBean.isChecked = false
                    selectedCount--
                }

                // Example: with 3 channels, checking two shows "删除(2)" with the select-all label
                // unchanged, and checking the third switches it to "取消全选".
                if (selectedCount == 0) {
                    btn_select_all.text = "全选"
                    btn_delete.text = "删除"
                    btn_delete.setTextColor(resources.getColor(R.color.gray4))
                } else {
                    if (selectedCount == channelSources.size) {
                        btn_select_all.text = "取消全选"
                    } else {
                        btn_select_all.text = "全选"
                    }
                    btn_delete.text = "删除($selectedCount)"
                    btn_delete.setTextColor(resources.getColor(R.color.color_FF8032))
                }
                adapter.notifyDataSetChanged()
            }
        }

        // The error text is hidden as soon as the input starts to change.
        et_channel.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                ViewVisibilityUtils.hide(tv_error)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // An empty box only shows a toast. Otherwise the button is disabled during parsing so a
        // second tap cannot start a parallel parse, and the finally block enables it again even if
        // parsing throws.
        ll_add_channel_group.setOnClickListener {
            if (et_channel.text.toString().length == 0) {
                CommonToast.showToast("请输入频道")
                return@setOnClickListener
            }
            ViewVisibilityUtils.show(progressBar)
            ll_add_channel_group.isEnabled = false
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    withContext(Dispatchers.IO) {
                        parseChannels()
                    }
                } finally {
                    ll_add_channel_group.isEnabled = true
                }
                ViewVisibilityUtils.hide(progressBar)
            }

        }
    }

    /**
     * Splits the input on the platform line separator and each line on commas. Field 0 becomes the
     * name and field 1 the URL, and any further fields are ignored. For example, "Foo,x" gives
     * name Foo and url x, while a line with no comma yields an object with neither set.
     */
    private suspend fun parseChannels() {
        val text = et_channel.text.toString()
        LogUtils.logDebug(logTag, "text: $text")
        val lines =  text.split(System.lineSeparator())
        LogUtils.logDebug(logTag, "lines: ${lines.size}")

       val myList = mutableListOf<ImportChannelSource>()
        //遍历 lines ，组成对象
        for (s in lines) {
            val channel =  s.split(",")
            val obj = ImportChannelSource()
            if (channel.size > 1) {
                obj.name = channel[0]
                obj.url = channel[1]
            }
            //将对象 加入到 myList列表中
            myList.add(obj)
        }

      //遍历 myList列表
        pendingChannels.clear()
        // Any line without a URL shows the error, but the other lines are still processed. URLs
        // that IoUtils rejects are dropped without any message.
        for (item in myList) {
            LogUtils.logDebug(logTag, "item: $item")
            if (item.url.isNullOrEmpty()) {
                withContext(Dispatchers.Main) {
                    ViewVisibilityUtils.show(tv_error)
                }
            } else {
                if (IoUtils.isValidUrl(item.url)) {
                    pendingChannels.add(item)
                }
            }
        }

      // When no line survives, the error stays visible and a failure event is sent; tracking
      // exceptions are caught so they cannot end the coroutine.
      if (pendingChannels.isEmpty()) {
        withContext(Dispatchers.Main) {
            ViewVisibilityUtils.show(tv_error)

          // 上报解析失败
            try {
                EventTracker.track("release_bonclick", HashMap<String, Any?>().apply {
                    // 检测类型
                    put("inspect_type", "失败")
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
      } else {
        withContext(Dispatchers.Main) {
            ViewVisibilityUtils.hide(fl_channel_group_add)
            ViewVisibilityUtils.show(fl_channel_group_edit, iv_edit)
            // Captured before appending so the success message can report how many channels were
            // actually added.
            val sizeBefore = channelSources.size
            channelSources.addAll(pendingChannels)
          // Caps the list at 100 entries. Example: 90 existing plus 20 pending makes 110, so a
          // toast appears, the first 100 are kept and the message reports 100 - 90 = 10 added;
          // maxOf keeps the reported number from going below zero.
          if (channelSources.size > 100) {
              withContext(Dispatchers.Main) {
                  CommonToast.showToast("频道数量不能超过100个,超过仅保留前100个频道")
              }
            channelSources = channelSources.subList(0, 100)
          }
            channelAdapter?.setList(channelSources)
            ViewVisibilityUtils.show(tv_add_success)
            tv_add_success.text =
                getString(R.string.add_channel_success, maxOf(0, channelSources.size - sizeBefore))
            tv_channel_num.text = "频道(" + channelSources.size + ")"

            try {
                EventTracker.track("release_bonclick", HashMap<String, Any?>().apply {
                    // 检测类型
                    put("inspect_type", "成功")
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
      }
      LogUtils.logDebug(logTag, "validateList: $channelSources")
    }

    /**
     * Builds {id, name, sources} and posts it as application/json. sources is parsed from
     * channelSources.toString(), so each ImportChannelSource must render itself as a JSON object
     * or JSONArray throws; an empty list gives "[]".
     */
    fun submitChannelGroup() {
        val requestData = JSONObject()
        // 构造JSON数据
        requestData.put("id", groupId)
        requestData.put("name", et_channel_group_name.text.toString())
        //使用JSONArray方式
        val jsonArray = JSONArray(channelSources.toString())
        LogUtils.logDebug(logTag, "jsonArray: $jsonArray")
        requestData.put("sources", jsonArray)

        val jsonBody = requestData.toString()
        val requestBody = jsonBody.toRequestBody("application/json".toMediaType())
        ApiRepository.getInstance().postBodyUpdate(requestBody, object : ResultCallback<Any?> {
            override fun onSuccess(data: Any?) {
                // On success the import-success panel is shown and the edit icon is hidden; on
                // failure the server message is shown in a toast.
                ViewVisibilityUtils.show(ll_import_success)
                ViewVisibilityUtils.hide(iv_edit)
            }

            override fun onFailure(errCode: Int, errMsg: String?) {
                CommonToast.showToast(errMsg)
            }
        })
    }

    /**
     * Shows the edit bar and the done text while hiding the edit icon, or the reverse, then
     * applies the selection state.
     */
    fun setEditMode(isEdit: Boolean) {
        if (isEdit) {
            ViewVisibilityUtils.show(ll_edit)
            ViewVisibilityUtils.show(tv_edit)
            ViewVisibilityUtils.hide(iv_edit)
        } else {
            ViewVisibilityUtils.hide(ll_edit)
            ViewVisibilityUtils.hide(tv_edit)
            ViewVisibilityUtils.show(iv_edit)
        }
        this.updateEditState(isEdit)
    }

    /**
     * 更新编辑模式的状态
     */
    private fun updateEditState(isEdit: Boolean) {
        editMode = isEdit
        // Leaving edit mode clears all checks so no hidden selection is left to be deleted later.
        if (isEdit) {
            isSelectable = true
        } else {
            isSelectable = false
            deselectAll()
        }
        // The adapter is told the mode and redrawn in full so every row picks up the change.
        channelAdapter?.setEditMode(editMode)
        channelAdapter?.notifyDataSetChanged()
    }

    /**
     * 全选
     */
    private fun selectAll() {
        // Marks every entry, sets the counter to the full size and lights up the delete button
        // with that count.
        val channelAdapter = channelAdapter?:return
        for (item in channelSources) {
            item.isChecked = true
        }
        channelAdapter.notifyDataSetChanged()
        selectedCount = channelSources.size
        btn_delete.text = "删除($selectedCount)"
        btn_delete.setTextColor(resources.getColor(R.color.color_FF8032))
    }

    /**
     * 取消全选
     */
    private fun deselectAll() {
        // Clears every entry and resets the counter, the delete label and colour, and the
        // select-all label together, so all selection indicators agree.
        val channelAdapter = channelAdapter?:return
        for (item in channelSources) {
            item.isChecked = false
        }
        channelAdapter.notifyDataSetChanged()
        btn_delete.text = "删除"
        btn_delete.setTextColor(resources.getColor(R.color.gray4))
        selectedCount = 0
        btn_select_all.text = "全选"
    }

    override fun onPageParams(bundle: Bundle) {
        super.onPageParams(bundle)
        // Stores the group id before it is used by the load and submit calls.
        groupId = bundle.getString("key_group_id")
    }



    override fun onStart() {
        super.onStart()
        // Registration in onStart is paired with unregistration in onStop, so event delivery is
        // active only while the screen is started.
        EventBusUtils.register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBusUtils.unregister(this)
    }

    override fun onPause() {
        super.onPause()
    }
}
