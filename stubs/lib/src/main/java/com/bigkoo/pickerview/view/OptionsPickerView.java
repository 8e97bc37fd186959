// Stand-in for the Android-PickerView fork (not served by any registry here).
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * Up to three independent wheels of options.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final WheelView[] options = new WheelView[3];

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int visibleCount, boolean isDialog) {
        super(context, isDialog, null);
        this.listener = listener;
        // Line spacing is fixed at 2 and wheels never cycle, where the library's options builder
        // lets both be set.
        for (int i = 0; i < 3; i++) options[i] = addWheel(visibleCount, 2f, false);
    }

    /** Wheels whose list is null or empty are hidden. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        List<?>[] lists = {options1Items, options2Items, options3Items};
        for (int i = 0; i < 3; i++) {
            options[i].setAdapter(new ArrayWheelAdapter<>(lists[i]));
            options[i].setVisibility(lists[i] == null || lists[i].isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        options[0].setCurrentItem(option1);
        options[1].setCurrentItem(option2);
        options[2].setCurrentItem(option3);
    }

    @Override
    protected void onConfirm(View confirm) {
        if (listener != null) {
            listener.onOptionsSelect(options[0].getCurrentItem(), options[1].getCurrentItem(), options[2].getCurrentItem(), confirm);
        }
    }
}
