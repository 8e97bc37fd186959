// Stand-in for the Android-PickerView fork's wheel (com.contrarywind:wheelview, modified), not served by any registry here.
package com.contrarywind.listener;

/** Told the index a WheelView settles on. */
public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
