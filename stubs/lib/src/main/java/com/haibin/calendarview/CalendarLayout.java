// Stand-in for the CalendarView fork (com.haibin:calendarview, modified), not served by any registry here.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The container of a CalendarView. Only the month view is shown here (no week bar to shrink to),
 * so it is always expanded.
 */
public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setModeOnlyMonthView() {
        showCalendarView();
    }

    public void showCalendarView() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(View.VISIBLE);
        }
    }

    public boolean isExpand() {
        return true;
    }

    public boolean expand() {
        showCalendarView();
        return true;
    }
}
