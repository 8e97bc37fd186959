/*
 * Month grid that draws a selected date range. onDrawRange paints a band behind each day inside
 * the range, onDrawSelect marks the chosen days, and onDrawText writes each day number. All shapes
 * share mRadius, which onPreviewHook sets, and bands are drawn with mRangePaint, whose color
 * updateTextPaints sets. Days of the current month before today are greyed by comparing them with
 * the date captured once in the constructor.
 */
package com.welranex.cognition.business_main.mission.create.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarUtil;
import com.haibin.calendarview.SingleRangeMonthView;
import com.welranex.cognition.common.R;

import app.text.span.ResSpanUtils;

import java.util.Date;

public class MissionEndDateMonthView extends SingleRangeMonthView {

    public int mRadius;
    public Paint mRangePaint;

    /**
     * 当前年份
     */
    public int mCurrentYear;

    /**
     * 当前月份
     */
    public int mCurrentMonth;

    /**
     * 当前日期
     */
    public int mCurrentDay;

    public int smallPadding;

    public int tinyPadding;

    public int largePadding;

    public MissionEndDateMonthView(Context context) {
        super(context);
        mRangePaint = new Paint();
        mRangePaint.setAntiAlias(true);
        mRangePaint.setStyle(Paint.Style.FILL);
        mRangePaint.setTextAlign(Paint.Align.CENTER);
        mRangePaint.setColor(0xFF333333);
        mRangePaint.setFakeBoldText(true);

        smallPadding = dipToPx(getContext(), 4);
        tinyPadding = dipToPx(getContext(), 2);
        largePadding = dipToPx(getContext(), 8);

        // Today is captured once here and never refreshed. MONTH is zero-based, so January is 0.
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTime(new Date());
        this.mCurrentYear = calendar.get(java.util.Calendar.YEAR);
        this.mCurrentMonth = calendar.get(java.util.Calendar.MONTH);
        this.mCurrentDay = calendar.get(java.util.Calendar.DAY_OF_MONTH);
    }

    /**
     * Adds 0.5 before truncating, which rounds to the nearest pixel: 3dp at density 1.5 gives 4.5
     * + 0.5 = 5.0, so 5 px.
     */
    public static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 绘制范围内日期的背景，两端形状由前后日期是否选中、所在列以及月初月末决定
     */
    @Override
    public void onDrawRange(Canvas canvas, Calendar calendar, int x, int y, boolean isSelectedPre,
                            boolean isSelectedNext) {
        // The shape depends on which neighbours are in range and on edges. Week 1 and day 1 get a
        // rounded left end, like a row or month start; week 0 and the month's last day get a
        // rounded right end. A cell that is both a start and an end gets a circle alone.
        int week = CalendarUtil.getWeekFormCalendar(calendar);
        int monthDaysCount = CalendarUtil.getMonthDaysCount(calendar.getYear(), calendar.getMonth());
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        if (isSelectedPre) {
            if (isSelectedNext) {
                if (week == 0) {
                    if (calendar.getDay() == 1) {
                        drawCircle(cx, x, cy, y, canvas);
                    } else {
                        drawEndRange(cx, x, cy, y, canvas);
                    }
                } else if (week == 1) {
                    if (calendar.getDay() >= monthDaysCount) {
                        drawCircle(cx, x, cy, y, canvas);
                    } else {
                        drawStartRange(cx, x, cy, y, canvas);
                    }
                } else if (calendar.getDay() == 1) {
                    drawStartRange(cx, x, cy, y, canvas);
                } else if (calendar.getDay() >= monthDaysCount) {
                    drawEndRange(cx, x, cy, y, canvas);
                } else {
                    // Example: the 10th of a 30-day month on week 3, with both neighbours in
                    // range, meets no edge, so it gets a full-width bar.
                    drawRangeBar(cx, x, cy, y, canvas);
                }
            } else if (calendar.getDay() == 1) {
                drawCircle(cx, x, cy, y, canvas);
            } else if (week == 1) {
                drawCircle(cx, x, cy, y, canvas);
            } else {
                drawEndRange(cx, x, cy, y, canvas);
            }
        } else if (isSelectedNext) {
            if (calendar.getDay() >= monthDaysCount) {
                drawCircle(cx, x, cy, y, canvas);
            } else if (week == 0) {
                drawCircle(cx, x, cy, y, canvas);
            } else {
                drawStartRange(cx, x, cy, y, canvas);
            }
        } else {
            drawCircle(cx, x, cy, y, canvas);
        }
    }

    /**
     * 绘制文本
     */
    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;
        String today = ResSpanUtils.getResString(R.string.common_today_simple);
        if (isSelected) {
            // Only a selected cell swaps the current day's number for the today label; an
            // unselected today keeps its number in mCurDayTextPaint.
            canvas.drawText(!calendar.isCurrentDay() ? String.valueOf(calendar.getDay()) : today,
                    cx,
                    baselineY,
                    mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);

        } else {
            // Without a scheme, current-month days before today use the grey mCurMonthTextPaint.
            // Every other day, later days and other months alike, uses mOtherMonthTextPaint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint : isCurrentMonthBeforeToday(calendar) ? mCurMonthTextPaint :
                            mOtherMonthTextPaint);
        }
    }

    public final boolean isCurrentMonthBeforeToday(Calendar calendar) {
        // The + 1 aligns the zero-based mCurrentMonth with calendar.getMonth(), which is taken as
        // one-based. With today on March 15, mCurrentMonth is 2; a March 10 cell gives 3 == 3 and
        // 10 < 15, so the result is true.
        return calendar.getYear() == mCurrentYear && mCurrentMonth + 1 == calendar.getMonth() && calendar.getDay() < mCurrentDay;
    }

    @Override
    public void onPreviewHook() {
        // Integer division runs first: a 108 by 120 cell gives 108 / 5 = 21, times 2 = 42 px, a
        // little under two fifths of the smaller side.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;

        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onLoopStart(int x, int y) {

    }

    @Override
    public void initPaint() {
        updateTextPaints();
    }

    public void updateTextPaints() {
        mCurMonthTextPaint.setColor(0xFF999999);
        mCurMonthTextPaint.setFakeBoldText(true);

        mOtherMonthTextPaint.setColor(0xFF333333);
        mOtherMonthTextPaint.setFakeBoldText(true);

        mSelectTextPaint.setFakeBoldText(true);

        mRangePaint.setAntiAlias(true);
        mRangePaint.setStyle(Paint.Style.FILL);
        mRangePaint.setTextAlign(Paint.Align.CENTER);
        // Replaces the dark color set in the constructor with the resource color that every range
        // shape uses.
        mRangePaint.setColor(ContextCompat.getColor(getContext(), R.color.color_ffeae3));
        mRangePaint.setFakeBoldText(true);
    }


    /**
     * Band two radii tall running from the centre to the right edge, capped by a circle so that
     * its left end is round; drawEndRange mirrors it.
     */
    public void drawStartRange(int cx, int x, int cy, int y, Canvas canvas) {
        canvas.drawRect(cx, cy - mRadius, x + mItemWidth, cy + mRadius, mRangePaint);
        canvas.drawCircle(cx, cy, mRadius, mRangePaint);
    }

    public void drawRangeBar(int cx, int x, int cy, int y, Canvas canvas) {
        canvas.drawRect(x, cy - mRadius, x + mItemWidth, cy + mRadius, mRangePaint);
    }

    public void drawEndRange(int cx, int x, int cy, int y, Canvas canvas) {
        canvas.drawRect(x, cy - mRadius, cx, cy + mRadius, mRangePaint);
        canvas.drawCircle(cx, cy, mRadius, mRangePaint);
    }

    public void drawCircle(int cx, int x, int cy, int y, Canvas canvas) {
        canvas.drawCircle(cx, cy, mRadius, mRangePaint);
    }

    /**
     * 绘制选中日期，按前后日期的选中状态连接范围背景
     */
    @Override
    public boolean onDrawSelect(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected,
                                boolean isSingleSelect, boolean isNext) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        CalendarUtil.getNextCalendar(calendar);
        CalendarUtil.getPreCalendar(calendar);

        // An unselected call draws only the selected-color circle. Bands always use mRangePaint
        // and circles use mSelectedPaint.
        if (!isSelected) {
            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        } else {
            // isSingleSelect without isNext adds a left-half band under the circle; the reverse
            // case adds a right-half band.
            if (isSingleSelect && !isNext) {
                canvas.drawRect(x, cy - mRadius, cx, cy + mRadius, mRangePaint);
                canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);

            } else if (!isSingleSelect && isNext) {
                canvas.drawRect(cx, cy - mRadius, x + mItemWidth, cy + mRadius, mRangePaint);
                canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);

            } else {
                // Reached only when isSingleSelect equals isNext. Both true draws a full-width
                // band with no circle, and both false ends with a lone circle.
                if (isSingleSelect && isNext) {
                    canvas.drawRect(x, cy - mRadius, x + mItemWidth, cy + mRadius, mRangePaint);
                } else {
                    if (isSingleSelect) {
                        if (isNext) {
                            canvas.drawRect(x, cy - mRadius, x + mItemWidth, cy + mRadius, mRangePaint);
                        } else {
                            canvas.drawRect(x, cy - mRadius, cx, cy + mRadius, mRangePaint);
                            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
                        }
                    } else {
                        if (isNext) {
                            canvas.drawRect(cx, cy - mRadius, x + mItemWidth, cy + mRadius, mRangePaint);
                        }
                        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
                    }
                }
            }
        }
        return false;
    }
}
