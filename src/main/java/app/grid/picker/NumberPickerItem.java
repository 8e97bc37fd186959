/*
 * Picker entry wrapping an int whose label is produced on first request by a minutes formatter and
 * cached in text; text set beforehand is returned unchanged.
 */
package app.grid.picker;

import android.text.TextUtils;

import app.grid.CycleUtils;

public class NumberPickerItem implements com.contrarywind.interfaces.IPickerViewData {

    public int value;
    public String text;

    public NumberPickerItem() {
    }

    public int getValue() {
        return value;
    }

    public NumberPickerItem(int value) {
        this.value = value;
    }

    @Override
    public String getPickerViewText() {
        try {
            if (TextUtils.isEmpty(text)) {
                // A throw here is swallowed and the current text, possibly null, is returned.
                text = CycleUtils.Helper.formatMinutes(value);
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
