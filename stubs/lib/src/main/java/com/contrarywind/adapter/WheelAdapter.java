// Stand-in for the Android-PickerView fork's wheel (com.contrarywind:wheelview, modified), not served by any registry here.
package com.contrarywind.adapter;

/** The items of a WheelView. */
public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
