// Stand-in for the CalendarView fork (com.haibin:calendarview, modified), not served by any registry here.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * A month view whose marked days are drawn as bands: each marked day is told whether the days
 * before and after it are marked too, and the selected day whether it joins such a band.
 */
public abstract class SingleRangeMonthView extends MonthView {

    public SingleRangeMonthView(Context context) {
        super(context);
    }

    /** Draws a marked day that is not selected. */
    protected abstract void onDrawRange(Canvas canvas, Calendar calendar, int x, int y,
                                        boolean isSelectedPre, boolean isSelectedNext);

    /**
     * Draws the selected day: isSelected when it is marked itself, isSingleSelect when the day
     * before is marked, isNext when the day after is.
     */
    protected abstract boolean onDrawSelect(Canvas canvas, Calendar calendar, int x, int y,
                                            boolean isSelected, boolean isSingleSelect, boolean isNext);

    @Override
    void drawDay(Canvas canvas, int index, int x, int y) {
        Calendar calendar = mItems.get(index);
        boolean hasScheme = hasScheme(calendar);
        boolean isSelected = isSelected(calendar);
        boolean pre = hasScheme(CalendarUtil.getPreCalendar(calendar));
        boolean next = hasScheme(CalendarUtil.getNextCalendar(calendar));
        if (isSelected) {
            onDrawSelect(canvas, calendar, x, y, hasScheme, pre, next);
        } else if (hasScheme) {
            onDrawRange(canvas, calendar, x, y, pre, next);
        }
        onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
    }
}
