// Stand-in for the CalendarView fork (com.haibin:calendarview, modified), not served by any registry here.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A month calendar: a pager of month pages between a minimum and a maximum date, one selected day
 * (today at first) and a map of marked days keyed by Calendar.toString().
 */
public class CalendarView extends FrameLayout {

    /** Told about a day picked by a tap (isClick) or by the code, and about taps outside the range. */
    public interface OnCalendarSelectListener {

        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    final int itemHeight;
    private final ViewPager monthViewPager;
    private final Calendar today = CalendarUtil.today();
    private Calendar selectedCalendar = today;
    private Map<String, Calendar> schemeDates = new HashMap<>();
    private OnCalendarSelectListener listener;
    private Class<? extends MonthView> monthViewClass = DefaultMonthView.class;
    private int minYear = 1900, minMonth = 1, minDay = 1;
    private int maxYear = 2099, maxMonth = 12, maxDay = 31;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
        monthViewPager = new ViewPager(context);
        monthViewPager.setId(View.generateViewId());
        monthViewPager.setAdapter(new MonthAdapter());
        // Only the month pager is added here, while the library's CalendarView also builds a week
        // bar, a week pager and a year view around it.
        addView(monthViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight * 6));
        monthViewPager.setCurrentItem(positionOf(today.getYear(), today.getMonth()), false);
    }

    public ViewPager getMonthViewPager() {
        return monthViewPager;
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    public Calendar getSelectedCalendar() {
        return selectedCalendar;
    }

    /** The 42 days of the page shown, Monday first. */
    public List<Calendar> getCurrentMonthCalendars() {
        int position = monthViewPager.getCurrentItem();
        return CalendarUtil.monthItems(yearAt(position), monthAt(position));
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    public void setMonthView(Class<? extends MonthView> cls) {
        monthViewClass = cls;
        refresh();
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        this.schemeDates = schemeDates != null ? schemeDates : new HashMap<>();
        refresh();
    }

    public Map<String, Calendar> getSchemeCalendarsMap() {
        return schemeDates;
    }

    public void setRange(int minYear, int minYearMonth, int minYearDay,
                         int maxYear, int maxYearMonth, int maxYearDay) {
        this.minYear = minYear;
        this.minMonth = minYearMonth;
        this.minDay = minYearDay;
        this.maxYear = maxYear;
        this.maxMonth = maxYearMonth;
        this.maxDay = maxYearDay;
        // A new adapter rather than a change notice: the pager would first clamp its page into the
        // new range and report that month as selected.
        monthViewPager.setAdapter(new MonthAdapter());
        monthViewPager.setCurrentItem(positionOf(selectedCalendar.getYear(), selectedCalendar.getMonth()), false);
    }

    public void scrollToPre(boolean smoothScroll) {
        monthViewPager.setCurrentItem(monthViewPager.getCurrentItem() - 1, smoothScroll);
    }

    public void scrollToNext(boolean smoothScroll) {
        monthViewPager.setCurrentItem(monthViewPager.getCurrentItem() + 1, smoothScroll);
    }

    public void scrollToCurrent() {
        scrollToCalendar(today.getYear(), today.getMonth(), today.getDay());
    }

    public void scrollToCalendar(int year, int month, int day) {
        Calendar calendar = CalendarUtil.of(year, month, day);
        if (!inRange(calendar)) {
            return;
        }
        selectedCalendar = calendar;
        monthViewPager.setCurrentItem(positionOf(year, month), false);
        refresh();
        if (listener != null) {
            listener.onCalendarSelect(calendar, false);
        }
    }

    void onDayClicked(Calendar calendar) {
        if (!inRange(calendar)) {
            if (listener != null) {
                listener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        selectedCalendar = calendar;
        if (!calendar.isCurrentMonth()) {
            monthViewPager.setCurrentItem(positionOf(calendar.getYear(), calendar.getMonth()), true);
        }
        refresh();
        if (listener != null) {
            listener.onCalendarSelect(calendar, true);
        }
    }

    private boolean inRange(Calendar c) {
        return CalendarUtil.compareTo(c.getYear(), c.getMonth(), c.getDay(), minYear, minMonth, minDay) >= 0
                && CalendarUtil.compareTo(c.getYear(), c.getMonth(), c.getDay(), maxYear, maxMonth, maxDay) <= 0;
    }

    private void refresh() {
        for (int i = 0; i < monthViewPager.getChildCount(); i++) {
            monthViewPager.getChildAt(i).invalidate();
        }
    }

    private int positionOf(int year, int month) {
        int position = (year - minYear) * 12 + month - minMonth;
        return Math.max(0, Math.min(position, monthCount() - 1));
    }

    private int monthCount() {
        return Math.max(1, (maxYear - minYear) * 12 + maxMonth - minMonth + 1);
    }

    private int yearAt(int position) {
        return minYear + (minMonth - 1 + position) / 12;
    }

    private int monthAt(int position) {
        return (minMonth - 1 + position) % 12 + 1;
    }

    private MonthView newMonthView() {
        try {
            Constructor<? extends MonthView> constructor = monthViewClass.getDeclaredConstructor(Context.class);
            constructor.setAccessible(true);
            return constructor.newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private final class MonthAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return monthCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            MonthView view = newMonthView();
            view.setup(CalendarView.this, CalendarUtil.monthItems(yearAt(position), monthAt(position)));
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight * 6));
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
