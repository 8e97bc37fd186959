package com.welranex.cognition.home;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.welranex.cognition.business_main.R;
import com.welranex.cognition.business_main.home.MainActivity;
import com.welranex.cognition.business_main.mission.calendar.PlanCalendarActivity;
import com.welranex.cognition.common.http.bean.base.NodeBo;
import com.welranex.cognition.common.http.bean.mission.MissionDetailBo;

import org.junit.Test;

import java.util.Calendar;

import app.calendar.plan.CalendarFragment;
import app.mission.calendar2.MissionCalendarFragment;

/** Job 28: the plan calendar marks the days with missions, lists a chosen day's, and moves between months. */
public class PlanCalendarTest extends MissionTest {

    @Test
    public void theCalendarMarksDaysListsTheChosenDaysMissionsAndMovesToNextMonth() {
        MainActivity home = home(20001);
        addToday("Plant the seeds", null, 15);
        Calendar later = today(10);
        later.add(Calendar.MONTH, 1);
        later.set(Calendar.DAY_OF_MONTH, 10);
        add(later, "Visit the museum", null, "task_once");

        home.findViewById(R.id.ll_calendar_container).performClick();
        PlanCalendarActivity plan = next(PlanCalendarActivity.class);
        CalendarFragment days = fragment(plan, CalendarFragment.class);
        RecyclerView list = fragment(plan, MissionCalendarFragment.class).binding.recyclerView;
        CalendarView calendar = days.binding.calendarView;

        // This month's days with missions are marked (E22); today's missions are listed (E21).
        Calendar today = Calendar.getInstance();
        waitFor(() -> marked(calendar, today));
        choose(calendar, today);
        waitFor(() -> names(list).contains("Plant the seeds"));

        int shown = calendar.getMonthViewPager().getScrollX();
        days.binding.nextButton.performClick();
        // The pager slides to the next month as frames are drawn (here, by hand).
        waitFor(() -> {
            calendar.getMonthViewPager().computeScroll();
            return calendar.getMonthViewPager().getScrollX() == shown + calendar.getMonthViewPager().getWidth();
        });
        waitFor(() -> marked(calendar, later));
        choose(calendar, later);
        waitFor(() -> names(list).equals("Visit the museum "));

        // A mission of the list opens its detail.
        tapItem(list, 0);
        assertTrue(started("MissionDetailActivity").getStringExtra("data") != null);
    }

    private static boolean marked(CalendarView calendar, Calendar day) {
        return calendar.getSchemeCalendarsMap().containsKey(key(day));
    }

    private static String key(Calendar day) {
        com.haibin.calendarview.Calendar mark = new com.haibin.calendarview.Calendar();
        mark.setYear(day.get(Calendar.YEAR));
        mark.setMonth(day.get(Calendar.MONTH) + 1);
        mark.setDay(day.get(Calendar.DAY_OF_MONTH));
        return mark.toString();
    }

    private static void choose(CalendarView calendar, Calendar day) {
        tapDay(calendar, day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
    }

    /** The names the mission list shows, each followed by a space. */
    private static String names(RecyclerView list) {
        StringBuilder names = new StringBuilder();
        for (Object item : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            Object bean = ((NodeBo<?>) item).getBean();
            if (bean instanceof MissionDetailBo) names.append(((MissionDetailBo) bean).getTaskName()).append(' ');
        }
        return names.toString();
    }
}
