/*
 * Shows a competition's sub-categories as swipeable tabs, each backed by its own list fragment,
 * and reports tab clicks and time on page to the event tracker. onPageParams reads the competition
 * id and title from the page bundle. initData then fetches that competition's categories, puts an
 * extra "全部" (all) entry in front, and builds the pager and tab strip from the result.
 * loadCompetitions dereferences competitionId with !!, so the id must already have been read from
 * the bundle by the time it runs. startTime is set in initViews and again in onResume, and onPause
 * reports the time elapsed since then.
 */
package com.zensatro.chinatv.iptv.ui.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.mob.app.streamflixtv.brave.retreat.R
import com.mob.app.streamflixtv.brave.retreat.R.id
import com.zensatro.chinatv.iptv.base.BaseNewActivity
import com.zensatro.chinatv.iptv.base.FragmentLazyStatePageAdapter
import com.zensatro.chinatv.iptv.network2.ApiRepository
import com.zensatro.chinatv.iptv.network2.ResultCallback
import com.zensatro.chinatv.iptv.event.EventTracker
import com.zensatro.chinatv.iptv.model.bean.Competition
import com.zensatro.chinatv.iptv.model.bean.CompetitionData
import com.zensatro.chinatv.iptv.ui.fragment.sub.CompetitionListFragment
import com.zensatro.chinatv.iptv.util.EventBusUtils
import com.zensatro.chinatv.iptv.util.FullScreenUtils
import com.zensatro.chinatv.iptv.util.PageFragmentFactory
import com.zensatro.chinatv.iptv.widget.DsjTabLayout
import com.zensatro.chinatv.iptv.widget.FixFlashViewPager
import com.zensatro.chinatv.iptv.widget.OnTabSelectListener
import kotlin.math.ceil

class CompetitionActivity : BaseNewActivity() {

    /**
     * Set only from the page bundle, and also used as the id of the prepended "全部" tab.
     */
    var competitionId: String? = null
        private set
    private var title: String? = null
    /**
     * Epoch milliseconds from System.currentTimeMillis(), used only to compute the page_view
     * duration.
     */
    private var pauseTime = 0L
    private var startTime = 0L
    /**
     * Bundle key the competition id is read from in onPageParams.
     */
    private val idKey = "KEY_ID"
    private val titleKey = "KEY_TITLE"

    private var pagerAdapter: FragmentLazyStatePageAdapter? = null
    private val titles = ArrayList<String>()
    /**
     * Replaced by the server list with the "全部" entry at index 0, so a tab position is also an
     * index into this list.
     */
    var competitions: MutableList<Competition> = ArrayList()

    override fun getLayoutResId(): Int {
        return R.layout.activity_competition
    }

    override fun initData() {
        loadCompetitions()
    }

    override fun initViews() {
        startTime = System.currentTimeMillis()
        FullScreenUtils.setStatusBarColor(this, R.color.color_141414)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.navigationBarColor = Color.parseColor("#141414")
        }
        val ivBack = findViewById<ImageView>(id.iv_back)
        ivBack.setOnClickListener { finish() }

        val category = findViewById<DsjTabLayout>(id.tb_layout)
        category.setOnTabSelectListener(object : OnTabSelectListener {
            // Looks up the tab's competition by position to report its name. Any exception from
            // that lookup or the tracker is swallowed, so tracking never blocks a tab switch.
            override fun onTabSelect(position: Int) {
                try {
                    val project = competitions[position]
                    val params = java.util.HashMap<String, Any>()
                    params["comp_type"] = project.name
                    EventTracker.onEvent("match_group_click", params)
                } catch (e: Exception) {

                }
            }

            override fun onTabReselect(position: Int) {}
        })
    }

    /**
     * tab信息 初始化
     *
     * @param tabList
     */
    private fun setupTabs(tabList: List<Competition>) {
        val fragmentList: MutableList<Fragment> = ArrayList()
        val titleList: MutableList<String> = ArrayList()

        // Builds one fragment per entry, passing id, name and position as arguments and using the
        // id string as its page key. For example, a server response [A, B] produces tabs 全部(0),
        // A(1) and B(2).
        for (i in tabList.indices) {
            val homeTab = tabList[i]
            val fragment = PageFragmentFactory.create(
                CompetitionListFragment::class.java.simpleName
            ) as CompetitionListFragment
            val bundle = Bundle()
            bundle.putString("id", homeTab.id)
            bundle.putString("name", homeTab.name)
            bundle.putInt("position", i)
            fragment.arguments = bundle
            fragment.setPageKey(homeTab.id.toString())
            fragmentList.add(fragment)
            titleList.add(homeTab.name)

            // The accumulated titles become the label array handed to the tab layout below.
            titles.add(homeTab.name)

        }
        pagerAdapter = FragmentLazyStatePageAdapter(
            supportFragmentManager,
            fragmentList,
            titleList
        )

        // The adapter is set on the pager first, and then the tab layout is bound to that pager
        // with the labels.
        findViewById<FixFlashViewPager>(id.view_pager).setAdapter(pagerAdapter)
        findViewById<DsjTabLayout>(id.tb_layout).setViewPager(
            findViewById<FixFlashViewPager>(id.view_pager),
            titles.toTypedArray<String>()
        )
    }


    override fun onPageParams(bundle: Bundle) {
        super.onPageParams(bundle)
        // A missing KEY_ID leaves competitionId null, which makes the !! in loadCompetitions
        // throw.
        competitionId = bundle.getString(idKey)
        title = bundle.getString(titleKey)
        val tvTitle = findViewById<TextView>(id.tv_title)
        tvTitle.text = title
    }

    /**
     * 加载赛事 tabs
     */
    private fun loadCompetitions() {
        ApiRepository.getInstance().getCompetition(
            competitionId!!,
            object : ResultCallback<CompetitionData?> {
                override fun onSuccess(data: CompetitionData?) {
                    // A null or empty response leaves the screen without tabs, and onFailure does
                    // nothing either.
                    if (data != null
                        && data.competitionItem != null
                        && !data.competitionItem.isEmpty()
                    ) {
                        competitions = data.competitionItem
                        // The "全部" tab reuses the parent competition id, so its fragment receives
                        // the whole competition's id rather than a sub-category's.
                        val default = Competition()
                        default.id = competitionId
                        default.name = "全部"
                        competitions.add(0, default)
                        setupTabs(competitions)
                    }
                }

                override fun onFailure(errCode: Int, errMsg: String) {}
            })
    }


    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop limits event bus delivery to the time
        // the activity is visible.
        EventBusUtils.register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBusUtils.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Restarts the timer so each onPause measures only the latest visible stretch.
        startTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        pauseTime = System.currentTimeMillis()

        try {
            // Reports a page_view event under a fixed page name; any exception while building or
            // sending it is ignored.
            val params = java.util.HashMap<String, Any?>()
            params["page_name"] = "赛事页"
            // Duration is whole seconds, rounded up. For example, 2500 ms gives 2.5, which becomes
            // 3. startTime is reset in onResume, so each pause reports time since the page was
            // last shown.
            params["duration"] = ceil(((pauseTime - startTime) / 1000.00F).toDouble()).toInt()
            EventTracker.onEvent("page_view", params)
        } catch (e: Exception) {
        }
    }

}
