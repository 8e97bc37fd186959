// Stand-in for the Android-PickerView fork's WheelView (not served by any registry here): a wheel's items.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);
}
