// Stand-in for the Android-PickerView fork (not served by any registry here).
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Wheels of year, month, day, hour, minute and second (those the type turns on), kept within
 * the range.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final OnTimeSelectListener selectListener;
    private final OnTimeSelectChangeListener changeListener;
    private final Calendar start;
    private final Calendar end;
    private final Calendar selected = Calendar.getInstance();
    private final WheelView[] wheels = new WheelView[6];

    public TimePickerView(Context context, OnTimeSelectListener selectListener, OnTimeSelectChangeListener changeListener,
                          boolean[] type, Calendar start, Calendar end, boolean isDialog, View.OnClickListener cancelListener,
                          int visibleCount, float lineSpacing, boolean alphaGradient) {
        super(context, isDialog, cancelListener);
        this.selectListener = selectListener;
        this.changeListener = changeListener;
        this.start = start != null ? start : calendar(1900, 0, 1);
        this.end = end != null ? end : calendar(2100, 11, 31);
        for (int i = 0; i < 6; i++) {
            wheels[i] = addWheel(visibleCount, lineSpacing, alphaGradient);
            wheels[i].setVisibility(type != null && i < type.length && type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setOnItemSelectedListener(index -> onWheelChanged());
        }
        clamp();
        refresh();
    }

    private static Calendar calendar(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day);
        return c;
    }

    private void clamp() {
        if (selected.before(start)) selected.setTimeInMillis(start.getTimeInMillis());
        if (selected.after(end)) selected.setTimeInMillis(end.getTimeInMillis());
    }

    private int first(int i) {
        return i == 0 ? start.get(Calendar.YEAR) : i == 2 ? 1 : 0;
    }

    private void refresh() {
        for (int i = 0; i < 6; i++) {
            int last = i == 0 ? end.get(Calendar.YEAR) : selected.getActualMaximum(FIELDS[i]);
            List<String> items = new ArrayList<>();
            // The month and day wheels always list the whole year and the whole month, even in the
            // range's first or last year; the library's picker trims them there, while here an
            // out-of-range pick is pulled back by clamp after the change.
            for (int v = first(i); v <= last; v++) items.add(i == 1 ? String.valueOf(v + 1) : String.valueOf(v));
            wheels[i].setAdapter(new ArrayWheelAdapter<>(items));
            wheels[i].setCurrentItem(selected.get(FIELDS[i]) - first(i));
        }
    }

    private void onWheelChanged() {
        Calendar c = calendar(wheels[0].getCurrentItem() + first(0), wheels[1].getCurrentItem(), 1);
        int day = Math.min(wheels[2].getCurrentItem() + 1, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        c.set(Calendar.DAY_OF_MONTH, day);
        for (int i = 3; i < 6; i++) c.set(FIELDS[i], wheels[i].getCurrentItem());
        selected.setTimeInMillis(c.getTimeInMillis());
        clamp();
        refresh();
        if (changeListener != null) changeListener.onTimeSelectChanged(selected.getTime());
    }

    @Override
    protected void onConfirm(View confirm) {
        if (selectListener != null) selectListener.onTimeSelect(selected.getTime(), confirm);
    }
}
