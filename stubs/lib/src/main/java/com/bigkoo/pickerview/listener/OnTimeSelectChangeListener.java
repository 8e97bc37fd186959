// Stand-in for the Android-PickerView fork (not served by any registry here).
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {

    void onTimeSelectChanged(Date date);
}
