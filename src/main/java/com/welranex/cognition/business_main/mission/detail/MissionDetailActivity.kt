/*
 * Opens a mission's detail screen: it reads the data key, mission id and day from the launching
 * intent, asks MissionViewModel to load the detail and the figure, and each time missionDetail
 * emits it places one of two detail fragments in fragment_container. MissionDetailFragment is used
 * when the detail has a mission list and MissionDetailFragment2 when it does not, and
 * currentFragment remembers which one is shown.
 */
package com.welranex.cognition.business_main.mission.detail

import android.view.WindowManager

import androidx.fragment.app.Fragment

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.welranex.cognition.business_main.R
import com.welranex.cognition.common.base.BaseActivity
import com.welranex.cognition.common.http.bean.mission.MissionDetailBo

import com.blankj.utilcode.util.FragmentUtils

import com.welranex.cognition.BR
import app.databinding.FragmentContainerBinding
import app.mission.detail.MissionDetailFragment
import app.mission.detail.MissionDetailFragment2

@Route(path = "/mission/mission_detail", extras = 4369)
class MissionDetailActivity : BaseActivity<FragmentContainerBinding, MissionViewModel>() {
    /**
     * Key from the "data" extra; when it is absent no detail is requested, and it is passed to
     * each fragment that gets created.
     */
    private var dataKey: String? = null
    private var missionId: String? = null
    private var extras: String? = null
    private var currentFragment: Fragment?=null
    private val missionObserver = Observer<MissionDetailBo> { showMissionFragment(it) }

    override fun onPostInit() {
        super.onPostInit()

        dataKey = intent.getStringExtra("data")
        missionId = intent.getStringExtra("id")
        extras = intent.getStringExtra("extras")
        // The raw "extras" string becomes currentDay, so currentDay is null when the intent lacks
        // that extra.
        viewModel.currentDay = extras

        dataKey?.let { viewModel.loadMissionDetail(it, missionId)}
        viewModel.loadFigure()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.missionDetail.observe(this, missionObserver)
    }

    private fun showMissionFragment(bo: MissionDetailBo) {
        // The lock is the class object, which all instances of this activity share.
        synchronized(javaClass) {
            val hasMissionList = bo.hasMissionList()
            // True only when the shown fragment's kind no longer matches the data, e.g.
            // MissionDetailFragment is shown and a detail without a mission list arrives; a detail
            // of the same kind leaves the existing fragment and its record id untouched.
            val canChange = ((currentFragment is MissionDetailFragment) && !hasMissionList)
                    || ((currentFragment is MissionDetailFragment2) && hasMissionList)
            if (currentFragment == null || canChange) {
                if (currentFragment != null) {
                    // The old fragment goes to FragmentUtils.f before its replacement is created.
                    FragmentUtils.remove(currentFragment!!)
                }
                currentFragment = if (hasMissionList) {
                    MissionDetailFragment.newInstance(dataKey, bo.recordId)
                } else {
                    MissionDetailFragment2.newInstance(dataKey, bo.recordId)
                }
                currentFragment?.let { FragmentUtils.add(supportFragmentManager, it, R.id.fragment_container) }
            }
        }

    }

    /**
     * 保持屏幕常亮
     */
    private fun keepScreenOn() {
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }


    /**
     * Drops any fullscreen flag and keeps the display awake while this window is visible.
     */
    override fun initView2() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        keepScreenOn()
    }

    override fun getViewModelId(): Int {
        return BR.missionViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_mission_detail_layout
    }

    override fun getViewModelClass(): Class<MissionViewModel> {
        return MissionViewModel::class.java
    }
}
