// Stand-in for the CalendarView fork (com.haibin:calendarview, modified), not served by any registry here.
package com.haibin.calendarview;

import java.util.ArrayList;
import java.util.List;

/** Date arithmetic of the calendar. Weeks start on Monday. */
public final class CalendarUtil {

    private CalendarUtil() {
    }

    public static int getMonthDaysCount(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** The sign of the first date minus the second: -1, 0 or 1. */
    public static int compareTo(int minYear, int minYearMonth, int minYearDay,
                                int maxYear, int maxYearMonth, int maxYearDay) {
        return Integer.compare((minYear * 100 + minYearMonth) * 100 + minYearDay,
                (maxYear * 100 + maxYearMonth) * 100 + maxYearDay);
    }

    /** Day of the week, 0 for Sunday to 6 for Saturday. */
    public static int getWeekFormCalendar(Calendar calendar) {
        return toJava(calendar).get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    public static Calendar getNextCalendar(Calendar calendar) {
        java.util.Calendar c = toJava(calendar);
        c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        return of(c);
    }

    public static Calendar getPreCalendar(Calendar calendar) {
        java.util.Calendar c = toJava(calendar);
        c.add(java.util.Calendar.DAY_OF_MONTH, -1);
        return of(c);
    }

    static Calendar today() {
        return of(java.util.Calendar.getInstance());
    }

    /** The six weeks shown for a month, Monday first, with days of the months around it. */
    static List<Calendar> monthItems(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        // Weeks always start on Monday in this stub, while the library takes the first day of the
        // week from the CalendarView's settings, with Sunday as the default.
        int offset = (c.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7;
        c.add(java.util.Calendar.DAY_OF_MONTH, -offset);
        Calendar today = today();
        List<Calendar> items = new ArrayList<>(42);
        for (int i = 0; i < 42; i++) {
            Calendar day = of(c);
            day.setCurrentMonth(day.getYear() == year && day.getMonth() == month);
            day.setCurrentDay(day.equals(today));
            items.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return items;
    }

    static Calendar of(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setCurrentDay(year == today().getYear() && month == today().getMonth() && day == today().getDay());
        return calendar;
    }

    private static Calendar of(java.util.Calendar c) {
        Calendar calendar = new Calendar();
        calendar.setYear(c.get(java.util.Calendar.YEAR));
        calendar.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        return calendar;
    }

    private static java.util.Calendar toJava(Calendar calendar) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        return c;
    }
}
