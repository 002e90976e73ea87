/*
 * Shows the user's imported channel groups in a two-column grid and opens a group's channel screen
 * when it is tapped. In edit mode, several groups can be checked and deleted with one request.
 * initData fetches the groups into `groups` and gives the same list to the adapter, so adapter
 * positions index `groups` directly. Selection state lives in three places that must change
 * together: each group's isChecked flag, selectedCount and selectedIds. The item-click handler,
 * selectAll, deselectAll and setEditMode keep these and the delete and select-all button labels in
 * step. A successful delete leaves edit mode and fetches the list again.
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

import com.mob.app.streamflixtv.brave.retreat.R
import com.zensatro.chinatv.iptv.TelneRiaApp
import com.zensatro.chinatv.iptv.base.BaseNewActivity
import com.zensatro.chinatv.iptv.network2.ApiRepository
import com.zensatro.chinatv.iptv.network2.ResultCallback
import com.zensatro.chinatv.iptv.event.EventTracker
import com.zensatro.chinatv.iptv.model.bean.ImportChannelGroup
import com.zensatro.chinatv.iptv.model.bean.ImportChannelGroupData
import com.zensatro.chinatv.iptv.ui.adapter.ImportChannelGroupListAdapter
import com.zensatro.chinatv.iptv.util.ActivityNavigator
import com.zensatro.chinatv.iptv.util.EventBusUtils
import com.zensatro.chinatv.iptv.util.FullScreenUtils
import com.zensatro.chinatv.iptv.util.ViewVisibilityUtils
import com.zensatro.chinatv.iptv.widget.toast.CommonToast

// 频道管理
class ImportChannelGroupManageActivity : BaseNewActivity(), View.OnClickListener {

    private val tag: String = "ImportChannelGroupManageActivity"

    /**
     * After a successful fetch this is the same list object the adapter holds, so a tap's position
     * indexes it. It is emptied when the fetch returns nothing or fails.
     */
    private var groups: MutableList<ImportChannelGroup> = arrayListOf()
    private var adapter: ImportChannelGroupListAdapter? = null

    /**
     * Ids of the checked groups, joined with commas for the delete request. Because it is a set,
     * adding an id twice keeps only one copy.
     */
    private val selectedIds: MutableSet<String> = hashSetOf()

    /**
     * Rises and falls by one on single taps, and selectAll or deselectAll set it to groups.size or
     * 0. It is compared with 0 and groups.size to choose the button labels.
     */
    private var selectedCount: Int = 0
    /**
     * editable and editMode are both set only by applyEditMode. editMode decides whether a tap
     * toggles a check or opens the group.
     */
    private var editable: Boolean = true
    private var editMode: Boolean = false // for edit mode

    /**
     * Lets onResume skip the reload on the first resume only.
     */
    private var firstResume: Boolean = true

    override fun getLayoutResId(): Int {
        return R.layout.activity_import_channel_group_manage
    }

    /**
     * A non-empty result fills the grid and shows the edit icon, unless edit mode is already on.
     * An empty or failed result empties `groups`, shows ll_no_data and hides both the grid and the
     * edit icon.
     */
    override fun initData() {
        ApiRepository.getInstance().getImportChannelGroups(object : ResultCallback<ImportChannelGroupData> {
            override fun onSuccess(data: ImportChannelGroupData) {
                if (data.sources != null && data.sources!!.size > 0) {
                    ViewVisibilityUtils.hide(getView(R.id.ll_no_data) as LinearLayout)
                    ViewVisibilityUtils.show(getView(R.id.rv_list) as RecyclerView)
                    groups = data.sources
                    adapter?.setNewData(data.sources)
                    if (!editMode) {
                        ViewVisibilityUtils.show(getView(R.id.iv_edit) as ImageView)
                    }
                } else {
                    // With `groups` empty, a tap on the edit icon returns early in onClick.
                    if (groups.size > 0) {
                        groups.clear()
                    }
                    ViewVisibilityUtils.show(getView(R.id.ll_no_data) as LinearLayout)
                    ViewVisibilityUtils.hide(getView(R.id.rv_list) as RecyclerView, getView(R.id.iv_edit) as ImageView)
                }
            }

            override fun onFailure(errCode: Int, errMsg: String?) {
                if (groups.size > 0) {
                    groups.clear()
                }
                ViewVisibilityUtils.show(getView(R.id.ll_no_data) as LinearLayout)
                ViewVisibilityUtils.hide(getView(R.id.rv_list) as RecyclerView, getView(R.id.iv_edit) as ImageView)
            }
        })
    }

    /**
     * Every resume after the first fetches again, so returning from a group's channel screen shows
     * current data.
     */
    override fun onResume() {
        super.onResume()
        if (!firstResume) {
            initData()
        }
        firstResume = false
    }

    override fun initViews() {
        FullScreenUtils.setStatusBarColor(this, R.color.color_141414)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.navigationBarColor = Color.parseColor("#141414")
        }

        (getView(R.id.back) as ImageView).setOnClickListener(this)

        (getView(R.id.tv_edit) as TextView).setOnClickListener(this)
        (getView(R.id.iv_edit) as ImageView).setOnClickListener(this)

        (getView(R.id.btn_delete) as Button).setOnClickListener(this)
        (getView(R.id.btn_select_all) as Button).setOnClickListener(this)

        // Two columns per row.
        var gridLayoutManager = GridLayoutManager(this, 2)
        (getView(R.id.rv_list) as RecyclerView).layoutManager = gridLayoutManager
        adapter = ImportChannelGroupListAdapter()
        (getView(R.id.rv_list) as RecyclerView).adapter = adapter
        adapter?.setOnItemClickListener { quickAdapter, view, position ->
            run {
                // The position indexes `groups` directly because the adapter was given this same
                // list.
                val dataBean = groups[position]
                // In edit mode a tap flips that group's check and keeps the count and the id set
                // in step with it.
                if (editMode) {
                    val isSelect = dataBean.isChecked
                    if (!isSelect) {
                        selectedCount++
                        dataBean.isChecked = true
                        selectedIds.add(dataBean.id)
                    } else {
                        dataBean.isChecked = false
                        selectedCount--
                        selectedIds.remove(dataBean.id)
                    }
                    // With three groups, checking two shows 删除(2) in the highlight colour and
                    // keeps 全选. Checking the third switches the select-all button to 取消全选.
                    // Unchecking every group greys the delete button again.
                    if (selectedCount == 0) {
                        (getView(R.id.btn_select_all) as Button).setText("全选")
                        (getView(R.id.btn_delete) as Button).text = "删除"
                        (getView(R.id.btn_delete) as Button).setTextColor(resources.getColor(R.color.gray4))
                    } else if (selectedCount == groups.size) {
                        (getView(R.id.btn_select_all) as Button).setText("取消全选")
                        (getView(R.id.btn_delete) as Button).text = "删除($selectedCount)"
                        (getView(R.id.btn_delete) as Button).setTextColor(resources.getColor(R.color.color_FF8032))
                    } else {
                        (getView(R.id.btn_select_all) as Button).setText("全选")
                        (getView(R.id.btn_delete) as Button).text = "删除($selectedCount)"
                        (getView(R.id.btn_delete) as Button).setTextColor(resources.getColor(R.color.color_FF8032))
                    }
                    // Redraws every row so the toggled check is shown.
                    quickAdapter!!.notifyDataSetChanged()
                } else {
                    // Passes the whole group under KEY_DATA, the key ImportChannelManageActivity
                    // reads in onPageParams. The app instance is used as the starting context.
                    var bundle = Bundle()
                    bundle.putSerializable("KEY_DATA", dataBean)
                    ActivityNavigator.startActivityWithBundle(TelneRiaApp.getInstance(), ImportChannelManageActivity::class.java, bundle)

                    // A tracking error is caught and printed, so it cannot end the click handler
                    // with an exception.
                    try {
                        val params = hashMapOf<String, Any>()
                        params["bon_name"] = "频道组详情"
                        params["channel_id"] = dataBean.id
                        EventTracker.track("importmanage_bonclick", params)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    // 切换编辑模式
    fun setEditMode(isEdit: Boolean) {
        // Entering shows ll_edit and tv_edit and hides iv_edit; leaving does the reverse and,
        // through applyEditMode, unchecks every group. selectedIds is cleared last in both cases,
        // so a new edit session starts with no ids.
        if (isEdit) {
            ViewVisibilityUtils.show(getView(R.id.ll_edit) as LinearLayout)
            ViewVisibilityUtils.show(getView(R.id.tv_edit) as TextView)
            ViewVisibilityUtils.hide(getView(R.id.iv_edit) as ImageView)
        } else {
            ViewVisibilityUtils.hide(getView(R.id.ll_edit) as LinearLayout)
            ViewVisibilityUtils.hide(getView(R.id.tv_edit) as TextView)
            ViewVisibilityUtils.show(getView(R.id.iv_edit) as ImageView)
        }
        applyEditMode(isEdit)
        selectedIds.clear()
    }

    /**
     * Keeps editable and editMode equal to isEdit. It passes the flag to the adapter and redraws
     * every row so the rows reflect the mode.
     */
    private fun applyEditMode(isEdit: Boolean) {
        editable = isEdit
        if (isEdit) {
            editMode = true
        } else {
            editMode = false
            deselectAll()
        }
        adapter?.setEditMode(editable)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Checks every group, sets the count to groups.size and adds every id. The select-all label is
     * changed by its caller in onClick. Nothing happens before the adapter exists.
     */
    private fun selectAll() {
        if (adapter == null) {
            return
        }

        // select all checked
        for (i in groups.indices) {
            groups[i].isChecked = true
        }
        adapter?.notifyDataSetChanged()

        selectedCount = groups.size
        (getView(R.id.btn_delete) as Button).text = "删除($selectedCount)"
        (getView(R.id.btn_delete) as Button).setTextColor(resources.getColor(R.color.color_FF8032))

        for (i in groups.indices) {
            selectedIds.add(groups[i].id)
        }
    }

    /**
     * Unchecks every group and resets the count, the ids and both buttons to their unselected
     * labels. It also runs whenever edit mode is left.
     */
    private fun deselectAll() {
        if (adapter == null) {
            return
        }
        // deselect all checked
        for (i in groups.indices) {
            groups[i].isChecked = false
        }
        adapter?.notifyDataSetChanged()

        (getView(R.id.btn_delete) as Button).text = "删除"
        (getView(R.id.btn_delete) as Button).setTextColor(resources.getColor(R.color.gray4))
        (getView(R.id.btn_select_all) as Button).setText("全选")
        selectedCount = 0

        selectedIds.clear()
    }

    override fun onPageParams(bundle: Bundle) {
        super.onPageParams(bundle)
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so bus events arrive only while the activity is
        // started.
        EventBusUtils.register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBusUtils.unregister(this)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back -> {
                finish()
            }
            // tv_edit is the control that leaves edit mode; iv_edit enters it.
            R.id.tv_edit -> {
                setEditMode(false)
            }
            R.id.iv_edit -> {
                // Edit mode is only entered when there are groups to select.
                if (groups.isEmpty()) {
                    return
                }
                setEditMode(true)
            }
            R.id.btn_delete -> {
                // With nothing checked, the delete button does nothing.
                if (selectedIds.isEmpty()) {
                    return
                }
                // Joins the ids with commas and no trailing comma. A set holding a, b and c gives
                // a,b,c in the set's iteration order.
                var ids = StringBuilder()
                for (i in selectedIds.indices) {
                    ids.append(selectedIds.elementAt(i))
                    if (i != selectedIds.size - 1) {
                        ids.append(",")
                    }
                }
                // 批量删除选中的频道组
                ApiRepository.getInstance().getItemById(ids.toString(), object : ResultCallback<Any> {
                    // Only a non-null result counts. It shows a toast, leaves edit mode (clearing
                    // checks and ids) and fetches the groups again. A null result changes nothing.
                    override fun onSuccess(data: Any?) {
                        if (data != null) {
                            CommonToast.showToast("删除成功")
                            setEditMode(false)
                            initData()
                        }
                    }

                    // Edit mode and the current checks stay as they are, so the same selection can
                    // be deleted again.
                    override fun onFailure(errCode: Int, errMsg: String?) {
                        CommonToast.showToast("删除失败")
                    }
                })

                //region event tracker
                try {
                    // Recorded as soon as the request is sent, before its result is known, with
                    // the same joined ids.
                    val params = hashMapOf<String, Any>()
                    params["bon_name"] = "删除频道组"
                    params["channel_id"] = ids.toString()
                    EventTracker.track("importmanage_bonclick", params)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                //endregion

            }
            R.id.btn_select_all -> {
                // The button's own label holds the toggle state. 全选 selects every group and flips
                // the label; any other label deselects all and sets it back.
                if ((getView(R.id.btn_select_all) as Button).text == "全选") {
                    selectAll()
                    (getView(R.id.btn_select_all) as Button).setText("取消全选")
                } else {
                    deselectAll()
                    (getView(R.id.btn_select_all) as Button).setText("全选")
                }
            }
        }
    }

    /**
     * Holds only views that were found.
     */
    private val viewCache: MutableMap<Int, View?> = mutableMapOf()

    /**
     * Looks an id up once and reuses the view afterwards. An id that is not found returns null and
     * is not cached, so the next call searches again.
     */
    fun getView(id: Int): View? {
        var viewL = viewCache[id]
        if (viewL == null) {
            viewL = findViewById(id)
            if (viewL != null) {
                viewCache[id] = viewL
            } else {
                return null
            }
        }
        return viewL
    }


}
