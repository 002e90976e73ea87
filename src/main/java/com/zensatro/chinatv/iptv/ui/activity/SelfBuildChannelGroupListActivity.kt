/*
 * Shows the user's self-built channel groups in a two-column grid and lets the user open, create
 * or bulk-delete them. initData fetches the list and switches between the grid and an empty-state
 * panel, while initViews wires the buttons and item clicks. Selection is held in each group's
 * isChecked flag and mirrored by selectedCount, and each path that changes them also rewrites the
 * delete and select-all labels. setEditMode drives visibility and, through applyEditState, the
 * adapter's edit flag, and leaving edit mode clears the selection. After the first resume, each
 * return to the page clears the selection and reloads the list.
 */
package com.zensatro.chinatv.iptv.ui.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.mob.app.streamflixtv.brave.retreat.R as AppR
import com.mob.app.streamflixtv.brave.retreat.R
import com.zensatro.chinatv.iptv.network2.ApiRepository
import com.zensatro.chinatv.iptv.network2.ResultCallback
import com.zensatro.chinatv.iptv.TelneRiaApp
import com.zensatro.chinatv.iptv.base.BaseNewActivity
import com.zensatro.chinatv.iptv.event.EventTracker
import com.zensatro.chinatv.iptv.model.bean.SelfBuildChannelGroup
import com.zensatro.chinatv.iptv.model.bean.SelfBuildChannelGroupData
import com.zensatro.chinatv.iptv.ui.adapter.SelfBuildChannelGroupListAdapter
import com.zensatro.chinatv.iptv.util.ActivityNavigator
import com.zensatro.chinatv.iptv.util.ViewVisibilityUtils
import com.zensatro.chinatv.iptv.util.FullScreenUtils
import com.zensatro.chinatv.iptv.util.EventBusUtils
import com.zensatro.chinatv.iptv.widget.toast.CommonToast

import java.util.ArrayList
import java.util.HashMap

/**
 * 自建频道组列表
 */
class SelfBuildChannelGroupListActivity : BaseNewActivity(){

    /**
     * True while taps on grid items toggle selection instead of opening the group; only
     * applyEditState assigns it.
     */
    private var editMode = false
    /**
     * Count of checked groups: taps add or subtract one, selectAll sets it to groups.size and
     * clearSelection sets it to zero; it feeds the delete label and the select-all check.
     */
    private var selectedCount = 0

    private val TAG = "BuildChannelGroupActivity"
    /**
     * Item clicks index this list by adapter position, so its order must match the list passed to
     * setList.
     */
    private var groups: MutableList<SelfBuildChannelGroup> = ArrayList()
    /**
     * Scratch list of ids to delete, emptied and rebuilt from the checked groups on each delete
     * tap.
     */
    private val selectedIds: MutableList<String> = mutableListOf()
    private var adapter: SelfBuildChannelGroupListAdapter ?= null
    /**
     * Copy of the last edit state, handed to the adapter's setEditMode.
     */
    private var editable = true
    /**
     * Lets onResume skip its clear-and-reload on the first resume; later resumes refresh the list.
     */
    private var firstLaunch = true

    override fun getLayoutResId(): Int {
        return AppR.layout.activity_channel_group_list
    }

    override fun initData() {
        // Each outcome ends in one of two layouts: grid and edit icon shown with the empty panel
        // hidden, or the reverse for null sources, an empty list or a failed request.
        ApiRepository.getInstance().getSelfBuildChannelGroups(object : ResultCallback<SelfBuildChannelGroupData> {
            override fun onSuccess(data1: SelfBuildChannelGroupData) {
                if (data1.sources == null){
                    ViewVisibilityUtils.show(findViewById<LinearLayout>(R.id.ll_no_data))
                    ViewVisibilityUtils.hide(findViewById<RecyclerView>(R.id.rv_channel_group),findViewById<ImageView>(R.id.iv_edit))
                    return
                }
                // Only the list reference is replaced and selectedCount is left alone, so callers
                // clear the selection first (onResume) or afterwards (delete success, through
                // setEditMode(false)).
                groups = data1.sources as MutableList<SelfBuildChannelGroup>
                if (groups.isEmpty()){
                    ViewVisibilityUtils.show(findViewById<LinearLayout>(R.id.ll_no_data))
                    ViewVisibilityUtils.hide(findViewById<RecyclerView>(R.id.rv_channel_group),findViewById<ImageView>(R.id.iv_edit))
                }else {
                    ViewVisibilityUtils.hide(findViewById<LinearLayout>(R.id.ll_no_data))
                    ViewVisibilityUtils.show(findViewById<RecyclerView>(R.id.rv_channel_group),findViewById<ImageView>(R.id.iv_edit))
                    // While adapter is null the list is kept in groups but not displayed.
                    adapter?.setList(groups)
                }
            }

            override fun onFailure(errCode: Int, errMsg: String?) {
                ViewVisibilityUtils.show(findViewById<LinearLayout>(R.id.ll_no_data))
                ViewVisibilityUtils.hide(findViewById<RecyclerView>(R.id.rv_channel_group),findViewById<ImageView>(R.id.iv_edit))
            }
        })
    }

    override fun initViews() {
        FullScreenUtils.setStatusBarColor(this, AppR.color.color_141414);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.navigationBarColor = Color.parseColor("#141414")
        }
        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }
        // Navigation happens before tracking, and any tracking exception is caught and printed, so
        // it cannot undo the navigation.
        findViewById<Button>(R.id.btn_create).setOnClickListener {
            ActivityNavigator.startActivity(this, BuildChannelGroupActivity::class.java)
            try {
                val params = HashMap<String, Any>()
                params.put("bon_name", "创建频道组")
                EventTracker.track("releasemanag_bonclick", params)
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
        // The edit bar is swapped in before the empty check, so with no groups only the footer
        // changes and editMode stays false.
        findViewById<ImageView>(R.id.iv_edit).setOnClickListener {
            ViewVisibilityUtils.show(findViewById<LinearLayout>(R.id.ll_edit))
            ViewVisibilityUtils.hide(findViewById<Button>(R.id.btn_create))
            if (groups.isEmpty()){
                return@setOnClickListener
            }
            setEditMode(true)
        }
        // setEditMode(false) also unchecks every group and resets the counter and both labels.
        findViewById<TextView>(R.id.tv_edit).setOnClickListener {
            ViewVisibilityUtils.hide(findViewById<LinearLayout>(R.id.ll_edit))
            ViewVisibilityUtils.show(findViewById<Button>(R.id.btn_create))
            setEditMode(false)
        }
        findViewById<Button>(R.id.btn_delete).setOnClickListener {
            // Ids come from the isChecked flags rather than from selectedCount, so the request
            // carries exactly the groups currently marked.
            if (selectedIds.size > 0){
                selectedIds.clear()
            }
            for (i in 0 .. groups.size -1){
                if (groups[i].isChecked){
                    // The id is asserted non-null, so a checked group without an id throws here.
                    selectedIds.add(groups[i].id!!)
                }
            }
            if (selectedIds.isEmpty()){
                return@setOnClickListener
            }
            // Joins the ids with commas and no trailing separator; for example, ids "7" and "12"
            // give "7,12".
            var idStr = StringBuilder()
            for (i in 0 .. selectedIds.size -1){
                idStr.append(selectedIds[i])

                if (i != selectedIds.size -1){
                    idStr.append(",")
                }
            }
            ApiRepository.getInstance().postNamed(idStr.toString(),object : ResultCallback<Any?>{
                override fun onSuccess(data: Any?) {
                    // On success the list is fetched again and edit mode is left, which zeroes the
                    // counter; on failure only edit mode is left and the list is not reloaded.
                    initData()
                    setEditMode(false)
                    try {
                        val params = HashMap<String, Any>()
                        params.put("bon_name", "删除频道组")
                        params.put("channel_id", idStr.toString())
                        EventTracker.track("releasemanag_bonclick", params)
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errCode: Int, errMsg: String?) {
                    CommonToast.showToast("删除失败")
                    setEditMode(false)
                }

            })
        }
        findViewById<Button>(R.id.btn_select_all).setOnClickListener {
            // The action is chosen from the button's current label, so that label has to stay in
            // step with the selection; every path that changes selectedCount rewrites it.
            if (findViewById<Button>(R.id.btn_select_all).text == "全选"){
                selectAll()
                findViewById<Button>(R.id.btn_select_all).text = "取消全选"
            }else{
                clearSelection()
                findViewById<Button>(R.id.btn_select_all).text = "全选"
            }
        }
        adapter = SelfBuildChannelGroupListAdapter()

        findViewById<RecyclerView>(R.id.rv_channel_group).layoutManager = GridLayoutManager(this,2)
        findViewById<RecyclerView>(R.id.rv_channel_group).adapter = adapter
        adapter?.setOnItemClickListener(object : com.chad.library.adapter.base.listener.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val groups1 = groups[position]
                if (editMode){//编辑模式
                    val isSelect = groups1.isChecked
                    if (!isSelect){
                        // Flag and counter change together. With 3 groups and 2 already checked,
                        // checking the third makes selectedCount 3, equal to groups.size, so
                        // select-all reads 取消全选 and delete reads 删除(3).
                        selectedCount++
                        groups1.isChecked = true
                    }else{
                        groups1.isChecked = false
                        selectedCount--
                    }
                    if (selectedCount==0){
                        findViewById<Button>(R.id.btn_select_all).text = "全选"
                        findViewById<Button>(R.id.btn_delete).text = "删除"
                        // At zero the delete button goes back to its plain grey label.
                        findViewById<Button>(R.id.btn_delete).setTextColor(resources.getColor(AppR.color.gray4))
                    }else{
                        if (selectedCount== groups.size){
                            findViewById<Button>(R.id.btn_select_all).text = "取消全选"
                        }else{
                            findViewById<Button>(R.id.btn_select_all).text = "全选"
                        }

                        findViewById<Button>(R.id.btn_delete).text = "删除($selectedCount)"
                        findViewById<Button>(R.id.btn_delete).setTextColor(resources.getColor(AppR.color.color_FF8032))
                    }
                    // Redraws every item so the toggled check state is shown.
                    adapter!!.notifyDataSetChanged()
                }else{
                    // Outside edit mode, opens the group's edit screen with its id under
                    // key_group_id, using the application instance as the launching context.
                    ActivityNavigator.startActivityWithBundle(TelneRiaApp.getInstance(), EditChannelGroupActivity::class.java,
                        Bundle().apply {
                            putString("key_group_id", groups1.id)
                        })
                    try {
                        val params = HashMap<String, Any>()
                        params.put("bon_name", "频道组详情")
                        params.put("channel_id", groups1.id!!)
                        EventTracker.track("releasemanag_bonclick", params)
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    override fun onPageParams(bundle: Bundle) {
        super.onPageParams(bundle)
    }

    override fun onResume() {
        super.onResume()
        // Any resume after the first lands here. The selection is cleared before the reload so
        // that the new list starts unchecked and selectedCount matches it.
        if (!firstLaunch) {
            clearSelection()
            initData()
        }
        firstLaunch = false
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with the unregister in onStop, so bus events arrive only while
        // the activity is started.
        EventBusUtils.register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBusUtils.unregister(this)
    }

    override fun onPause() {
        super.onPause()
    }

    /** 状态切换工具 */

    fun setEditMode(isEdit: Boolean) {
        // Swaps the edit bar and done text against the edit icon and create button; applyEditState
        // then applies the state itself.
        if (isEdit) {                         // ==== 编辑模式 ====
            ViewVisibilityUtils.show(findViewById<LinearLayout>(R.id.ll_edit))
            ViewVisibilityUtils.show(findViewById<TextView>(R.id.tv_edit))
            ViewVisibilityUtils.hide(findViewById<ImageView>(R.id.iv_edit))
            ViewVisibilityUtils.hide(findViewById<Button>(R.id.btn_create))
        } else {                              // ==== 普通模式 ====
            ViewVisibilityUtils.hide(findViewById<LinearLayout>(R.id.ll_edit))
            ViewVisibilityUtils.hide(findViewById<TextView>(R.id.tv_edit))
            ViewVisibilityUtils.show(findViewById<ImageView>(R.id.iv_edit))
            ViewVisibilityUtils.show(findViewById<Button>(R.id.btn_create))
        }

        applyEditState(isEdit)
    }

    /** 单分支更新 UI 状态 */
    private fun applyEditState(isEdit: Boolean) {
        // editable and editMode end up equal here, and the false branch also clears the selection
        // so no check survives into normal mode.
        editable     = isEdit

        when (isEdit) {
            true  -> {
                editMode = true
            }
            false -> {
                editMode = false;clearSelection()
            }
        }
        // The adapter receives the flag and then redraws fully, so every item switches mode.
        adapter?.setEditMode(editable)
        adapter?.notifyDataSetChanged()
    }

    /** 全选 */
    private fun selectAll() {
        // Does nothing until initViews has created the adapter.
        val listAdapter = adapter ?: return
        for (i in 0 until groups.size) {
            groups[i].isChecked = true
        }
        listAdapter.notifyDataSetChanged()
        // For example, 5 groups give 删除(5); the select-all label is set by the caller, not here.
        selectedCount = groups.size
        findViewById<Button>(R.id.btn_delete).text = "删除(${selectedCount})"
        findViewById<Button>(R.id.btn_delete).setTextColor(resources.getColor(AppR.color.color_FF8032))
    }

    /** 取消全选 */
    private fun clearSelection() {
        // Unlike selectAll, this also resets the select-all label itself.
        val listAdapter = adapter ?: return
        for (i in 0 until groups.size) {
            groups[i].isChecked = false
        }
        listAdapter.notifyDataSetChanged()
        findViewById<Button>(R.id.btn_delete).text = "删除"
        findViewById<Button>(R.id.btn_delete).setTextColor(resources.getColor(AppR.color.gray4))
        findViewById<Button>(R.id.btn_select_all).text = "全选"
        selectedCount = 0
    }
}
