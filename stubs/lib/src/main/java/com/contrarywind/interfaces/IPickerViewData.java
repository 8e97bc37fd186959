// Stand-in for the Android-PickerView fork (not served by any registry here): an item a wheel shows.
package com.contrarywind.interfaces;

public interface IPickerViewData {

    String getPickerViewText();

    String getPickerViewTopText();
}
