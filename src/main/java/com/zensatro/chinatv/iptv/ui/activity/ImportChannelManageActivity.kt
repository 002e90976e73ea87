/*
 * Lists the channels of one imported group, received in the launch bundle under KEY_DATA. When a
 * channel's switch is flipped, it sends a request to the server. initData needs both the group
 * stored by onPageParams and the adapter built in initViews; without the adapter, its calls do
 * nothing. Each flip posts the group id and the row position, redraws that row if the request
 * fails, and records a tracking event.
 */
package com.zensatro.chinatv.iptv.ui.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mob.app.streamflixtv.brave.retreat.R
import com.zensatro.chinatv.iptv.base.BaseNewActivity
import com.zensatro.chinatv.iptv.network2.ApiRepository
import com.zensatro.chinatv.iptv.network2.ResultCallback
import com.zensatro.chinatv.iptv.event.EventTracker
import com.zensatro.chinatv.iptv.model.bean.ImportChannelGroup
import com.zensatro.chinatv.iptv.ui.adapter.ImportChannelListAdapter
import com.zensatro.chinatv.iptv.util.EventBusUtils
import com.zensatro.chinatv.iptv.util.FullScreenUtils
import com.zensatro.chinatv.iptv.widget.toast.CommonToast

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.RequestBody

import org.json.JSONObject

// 频道管理
class ImportChannelManageActivity : BaseNewActivity() {

    private val tag: String = "ImportChannelManageActivity"

    private val keyData: String = "KEY_DATA"

    /**
     * The group being shown. Other code can read it, but it is only set from the launch bundle.
     */
    var channelGroup: ImportChannelGroup? = null
        private set
    private var adapter: ImportChannelListAdapter? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_import_channel_manage
    }

    override fun initData() {
        // An absent or empty channel list leaves the adapter untouched.
        if (channelGroup?.source != null && channelGroup?.source!!.size > 0) {
            adapter?.setNewData(channelGroup?.source)
        }

        adapter?.setOnSwitchChannelListener(object : ImportChannelListAdapter.OnSwitchChannelListener {
            override fun onSwitchChanged(isChecked: Boolean, position: Int) {
                try {
                    // The JSON carries the group's id and the flipped row's position under sort.
                    // For example, group id g1 and row 3 give {"id":"g1","sort":3}. isChecked is
                    // not sent in the body.
                    var requestData = JSONObject()
                    requestData.put("id",channelGroup!!.id)
                    requestData.put("sort",position)
                    val body: RequestBody = requestData.toString().toRequestBody("application/json".toMediaType())

                    // On failure the row is rebound from the adapter data and the user is told.
                    ApiRepository.getInstance().postSync(body, object : ResultCallback<Any> {
                        override fun onSuccess(data: Any?) {

                        }

                        override fun onFailure(errCode: Int, errMsg: String?) {
                            adapter?.notifyItemChanged(position)
                            CommonToast.showToast(errMsg ?: "Request failed")
                        }
                    })
                } catch (e: Exception) {
                    // A failure while building or sending the request is printed and skipped, so
                    // tracking below still runs.
                    e.printStackTrace()
                }

                //region event tracker
                try {
                    // Tracks the flip with the group id and the new switch state, whether or not
                    // the request succeeds.
                    val params = hashMapOf<String, Any>()
                    params["channel_id"] = channelGroup!!.id
                    params["bon_name"] = "屏蔽频道"
                    params["status"] = isChecked
                    EventTracker.track("Importdetails_bonclick", params)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                //endregion
            }

        })
    }

    override fun initViews() {
        FullScreenUtils.setStatusBarColor(this, R.color.color_141414)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.navigationBarColor = Color.parseColor("#141414")
        }

        (getView(R.id.back) as ImageView).setOnClickListener {
            finish()
        }

        (getView(R.id.rv_list) as RecyclerView).layoutManager = LinearLayoutManager(this)
        // The ?. calls in initData depend on this adapter already existing.
        adapter = ImportChannelListAdapter()
        (getView(R.id.rv_list) as RecyclerView).adapter = adapter

    }


    override fun onPageParams(bundle: Bundle) {
        super.onPageParams(bundle)
        // Reads the group that ImportChannelGroupManageActivity put in the bundle under this same
        // key.
        channelGroup = bundle.getSerializable(keyData) as ImportChannelGroup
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

    private val viewCache: MutableMap<Int, View?> = mutableMapOf()

    /**
     * Same lookup cache as in the group screen: found views are reused, and a missing id returns
     * null and is searched again next time.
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
