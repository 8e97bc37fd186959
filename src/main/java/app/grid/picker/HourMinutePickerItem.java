/*
 * Picker entry holding an hour or minute value whose label is built lazily: the first
 * getPickerViewText call with empty text pads the value to two digits, appends a localized unit
 * and caches the result in text.
 */
package app.grid.picker;

import android.text.TextUtils;

import app.text.span.ResSpanUtils;

import com.welranex.cognition.common.R;

public class HourMinutePickerItem implements com.contrarywind.interfaces.IPickerViewData {

    public int value;
    public boolean isHour;
    public String text;

    public HourMinutePickerItem() {
    }

    public int getValue() {
        return value;
    }

    public HourMinutePickerItem(int value, boolean isHour) {
        this.value = value;
        this.isHour = isHour;
    }

    @Override
    public String getPickerViewText() {
        String hour = ResSpanUtils.getResString(R.string.common_hour_simple);
        String minute = ResSpanUtils.getResString(R.string.common_minute_simple);
        try {
            if (TextUtils.isEmpty(text)) {
                String unit = isHour ? hour : minute;
                // E.g. value 5 as an hour yields "05" plus the hour unit, while 12 yields "12"
                // with no padding.
                text = (value > 9 ? "" : "0") + value + unit;
            }
        } catch (Exception e) {
        }
        return text;
    }

    @Override
    public String getPickerViewTopText() {
        return null;
    }

}
