// Stand-in for the Android-PickerView fork's WheelView (not served by any registry here).
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
