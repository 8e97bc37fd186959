package com.welranex.cognition.home;

import static org.junit.Assert.*;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

import com.haibin.calendarview.CalendarView;
import com.welranex.cognition.business_main.R;
import com.welranex.cognition.business_main.home.MainActivity;
import com.welranex.cognition.business_main.mission.calendar.PlanCalendarActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.calendar.plan.CalendarFragment;
import app.databinding.MissionItemBinding2;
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
        tapDay(calendar, today);
        waitFor(() -> names(list).contains("Plant the seeds"));
        assertEquals(month(today), days.binding.monthTitle.getText().toString());
        // Another day of this month, with no missions: its empty list replaces today's.
        Calendar other = (Calendar) today.clone();
        other.add(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH) == 1 ? 1 : -1);
        tapDay(calendar, other);
        waitFor(() -> names(list).isEmpty());
        tapDay(calendar, today);
        waitFor(() -> names(list).contains("Plant the seeds"));

        int shown = calendar.getMonthViewPager().getScrollX();
        days.binding.nextButton.performClick();
        // The pager slides to the next month as frames are drawn (here, by hand).
        waitFor(() -> {
            calendar.getMonthViewPager().computeScroll();
            return calendar.getMonthViewPager().getScrollX() == shown + calendar.getMonthViewPager().getWidth();
        });
        waitFor(() -> marked(calendar, later) && month(later).equals(days.binding.monthTitle.getText().toString()));
        tapDay(calendar, later);
        waitFor(() -> names(list).contains("Visit the museum"));

        // A mission of the list opens its detail.
        tapItem(list, names(list).indexOf("Visit the museum"));
        assertTrue(started("MissionDetailActivity").getStringExtra("data") != null);
    }

    private static boolean marked(CalendarView calendar, Calendar day) {
        return calendar.getSchemeCalendarsMap().containsKey(key(day));
    }

    /** The title between the arrows: year and month. */
    private static String month(Calendar day) {
        return day.get(Calendar.YEAR) + "-" + (day.get(Calendar.MONTH) + 1);
    }

    /** The names the mission list's rows show. */
    private static List<String> names(RecyclerView list) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            MissionItemBinding2 row = DataBindingUtil.getBinding(list.getChildAt(i));
            if (row != null) shown.add(row.tvTitle.getText().toString());
        }
        return shown;
    }
}
