/*
 * Month grid for single-day selection. A selected day gets a circle of radius mRadius, and a day
 * with a scheme gets a small dot in its scheme color near the cell bottom. onDrawText greys
 * current-month days before today, judged against the date read once at construction.
 */
package com.welranex.cognition.business_main.mission.create.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.welranex.cognition.common.R;

import app.text.span.ResSpanUtils;

import java.util.Date;

public class MissionMonthView extends MonthView {

    public int mRadius;
    public Paint mRangePaint;

    public int smallPadding;

    public int tinyPadding;

    public int largePadding;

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

    public MissionMonthView(Context context) {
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

        // Today is read once here; MONTH is zero-based, which isCurrentMonthBeforeToday offsets by
        // one.
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTime(new Date());
        this.mCurrentYear = calendar.get(java.util.Calendar.YEAR);
        this.mCurrentMonth = calendar.get(java.util.Calendar.MONTH);
        this.mCurrentDay = calendar.get(java.util.Calendar.DAY_OF_MONTH);
    }

    /**
     * Adds 0.5 before truncating, which rounds to the nearest pixel: 4dp at density 2.75 is 11.0 +
     * 0.5, so 11 px.
     */
    public static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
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
            // Only when a cell is selected does today show the today label in place of its number.
            canvas.drawText(!calendar.isCurrentDay() ? String.valueOf(calendar.getDay()) : today,
                    cx,
                    baselineY,
                    mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint : isCurrentMonthBeforeToday(calendar) ? mCurMonthTextPaint :
                            mOtherMonthTextPaint);
        }
    }

    public final boolean isCurrentMonthBeforeToday(Calendar calendar) {
        // Example: today May 20 gives mCurrentMonth 4. A cell for May 19 of that year has month 5,
        // so 4 + 1 == 5 and 19 < 20 make it true, while May 20 itself gives false.
        return calendar.getYear() == mCurrentYear && mCurrentMonth + 1 == calendar.getMonth() && calendar.getDay() < mCurrentDay;
    }

    /**
     * 绘制选中的日期
     *
     * @param canvas     canvas
     * @param calendar   日历日历calendar
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     * @param isSelected 是否选中
     */
    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSelectedPaint);
        return false;
    }

    /**
     * 绘制标记的事件日子
     *
     * @param canvas
     * @param calendar 日历日历calendar
     * @param x        日历Card x起点坐标
     * @param y        日历Card y起点坐标
     */
    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // mRangePaint is recolored for every scheme dot, so each dot takes its own calendar's
        // color.
        mRangePaint.setColor(calendar.getSchemeColor());
        // Dot of radius 3dp centred 6dp (2dp + 4dp) above the cell bottom. At density 2, a cell at
        // y = 0 that is 120 px tall gets cy = 120 - 4 - 8 = 108 and radius 6.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - tinyPadding - smallPadding,
                dipToPx(getContext(), 3), mRangePaint);
    }

    @Override
    public void onPreviewHook() {
        // Integer division runs first: a smaller side of 100 gives 100 / 5 = 20, times 2 = 40 px.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;

        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onLoopStart(int x, int y) {

    }

    @Override
    public void initPaint() {
        // Grey for current-month days before today, and dark for every other unselected day
        // without a scheme, as onDrawText chooses.
        mCurMonthTextPaint.setColor(0xFF999999);
        mCurMonthTextPaint.setFakeBoldText(true);

        mOtherMonthTextPaint.setColor(0xFF333333);
        mOtherMonthTextPaint.setFakeBoldText(true);

        mSelectTextPaint.setFakeBoldText(true);
    }
}
