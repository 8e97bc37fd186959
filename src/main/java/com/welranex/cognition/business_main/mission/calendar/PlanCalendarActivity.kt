/*
 * Shows two fragments side by side: a calendar fragment in the left container and a mission
 * calendar fragment in the right one. When initView2 runs, setupFragments fills the fragment map
 * and then adds each entry to the container its class maps to.
 */
package com.welranex.cognition.business_main.mission.calendar

import com.alibaba.android.arouter.facade.annotation.Route
import com.welranex.cognition.BR
import com.welranex.cognition.business_main.R
import app.databinding.PlanCalendarBinding
import app.calendar.plan.CalendarFragment
import app.mission.calendar2.MissionCalendarFragment
import com.welranex.cognition.common.base.BaseActivity
import app.base.fragment.BaseFragment

@Route(path = "/main/calendar/plan_calendar", extras = 4369)
class PlanCalendarActivity : BaseActivity<PlanCalendarBinding, PlanCalendarViewModel>() {

    /**
     * Keyed by fragment class, and LinkedHashMap keeps insertion order, so the left fragment is
     * committed before the right one.
     */
    var fragments: LinkedHashMap<Class<*>, BaseFragment<*, *>> = LinkedHashMap()

    fun initFragments() {

        // Calling this again replaces both entries with new instances, so the map holds at most
        // one fragment per class.
        fragments[CalendarFragment::class.java] = CalendarFragment.newInstance()
        fragments[MissionCalendarFragment::class.java] = MissionCalendarFragment.newInstance()

    }

    fun setupFragments() {
        initFragments()

        // Each fragment is added to its own container in a separate transaction
        for ((c, u) in fragments) {

            val trans = supportFragmentManager
                .beginTransaction()

            // A key matching neither class commits an empty transaction, so any new fragment type
            // needs its own branch and container here.
            if (c == CalendarFragment::class.java) {
                trans.add(R.id.flLeft, u)
            } else if (c == MissionCalendarFragment::class.java) {
                trans.add(R.id.flRight, u)
            }

            trans.commit()

        }
    }

    override fun initView2() {
        setupFragments()
    }

    override fun getViewModelId(): Int = BR.viewModel

    override fun getLayoutId(): Int = R.layout.activity_plan_calendar_layout

    override fun getViewModelClass(): Class<PlanCalendarViewModel> = PlanCalendarViewModel::class.java

    override fun isFitsSystemWindows(): Boolean = true
}
