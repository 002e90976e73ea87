/*
 * Shows a fixed list of entries, each opening another activity when tapped and reporting which one
 * was tapped. initData builds a row adapter over channelList, attaches it to the list, then fills
 * that list through loadChannelItems. initViews colours the status and navigation bars and makes
 * the back view close the screen. The activity is registered with the event bus only between
 * onStart and onStop.
 */
package com.zensatro.chinatv.iptv.ui.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mob.app.streamflixtv.brave.retreat.R
import com.zensatro.chinatv.iptv.network.NavItem
import com.zensatro.chinatv.iptv.base.BaseNewActivity
import com.zensatro.chinatv.iptv.event.EventTracker
import com.zensatro.chinatv.iptv.util.AdapterUtils
import com.zensatro.chinatv.iptv.util.ActivityNavigator
import com.zensatro.chinatv.iptv.util.FullScreenUtils
import com.zensatro.chinatv.iptv.util.EventBusUtils
import com.zensatro.chinatv.iptv.widget.MeRowView


class SelfBuildChannelActivity : BaseNewActivity() {
    /**
     * A getter, so each access runs findViewById again instead of holding a cached view.
     */
    private val rv_list: RecyclerView get() = findViewById(R.id.rv_list)
    private val back: View get() = findViewById(R.id.back)

    private var adapter: RecyclerView.Adapter<AdapterUtils.RecyclerViewHolder>? = null;

    override fun getLayoutResId(): Int {
        return R.layout.activity_self_build_channel
    }

    /**
     * The adapter is built over this same list object, so rows are whatever loadChannelItems adds
     * to it.
     */
    private val channelList: MutableList<NavItem> = ArrayList()

    override fun initData() {
        rv_list.setLayoutManager(LinearLayoutManager(this))
        adapter = AdapterUtils.createSimpleAdapter(
            this, channelList, R.layout.item_me_row,
        ) { p, holder, obj ->
            val mMeRow = holder.findView(R.id.me_row) as MeRowView
            mMeRow.setText(obj.text)
            // The click first starts the entry's target activity, then reports the event.
            holder.itemView.setOnClickListener { v: View? ->
                ActivityNavigator.startActivity(
                    this@SelfBuildChannelActivity,
                    obj.skipActivity
                )

                // Report which entry was clicked
                var event_data = ""
                // The label is picked by comparing the target class, so it matches the text given
                // to that entry in loadChannelItems. For example, a tap on the
                // SelfChannelImportActivity row reports the same text as channel1. A class
                // matching none of the four branches reports an empty string.
                if (obj.skipActivity == SelfChannelImportActivity::class.java) {
                    event_data = "导入自建频道组"
                } else if (obj.skipActivity == ImportChannelGroupManageActivity::class.java) {
                    event_data = "引用自建管理"
                } else if (obj.skipActivity == SelfBuildChannelGroupListActivity::class.java) {
                    event_data = "发布自建管理"
                } else if (obj.skipActivity == SelfBuildChannelMeanActivity::class.java) {
                    event_data = "什么是自建频道组"
                }

                // Any exception from building or sending the event is swallowed, so a tracking
                // failure cannot crash the click after navigation has already started.
                try {
                    val params: MutableMap<String, Any> =
                        HashMap()
                    params["bon_name"] = event_data
                    EventTracker.track("selfchannel_bonclick", params)
                } catch (e: Exception) {
                }
            }
        }
        rv_list.setAdapter(adapter)

        loadChannelItems()

    }

    override fun initViews() {
        FullScreenUtils.setStatusBarColor(this, R.color.color_141414)
        // Window.navigationBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().navigationBarColor = Color.parseColor("#141414")
        }

        back.setOnClickListener {
            this.finish()
        }

    }

    /**
     * The add order sets the row order: four rows, each pairing a label with the activity it
     * opens.
     */
    private fun loadChannelItems() {
        val channel1 = NavItem()
        channel1.text = "导入自建频道组"
        channel1.skipActivity = SelfChannelImportActivity::class.java
        channelList.add(channel1)


        val channel2 = NavItem()
        channel2.text = "引用自建管理"
        channel2.skipActivity = ImportChannelGroupManageActivity::class.java
        channelList.add(channel2)

        val channel3 = NavItem()
        channel3.text = "发布自建管理"
        channel3.skipActivity = SelfBuildChannelGroupListActivity::class.java
        channelList.add(channel3)

        val channel4 = NavItem()
        channel4.text = "什么是自建频道组"
        channel4.skipActivity = SelfBuildChannelMeanActivity::class.java
        channelList.add(channel4)


    }

    override fun onPageParams(params: Bundle) {
        super.onPageParams(params)
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so bus events reach this activity only while it is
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

}
