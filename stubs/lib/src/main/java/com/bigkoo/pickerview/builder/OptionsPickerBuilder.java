// Stand-in for the Android-PickerView fork (not served by any registry here).
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private int visibleCount = 7;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setItemVisibleCount(int count) {
        visibleCount = count;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        // Always false for isDialog, unlike the library's builder, where it can be set.
        return new OptionsPickerView<>(context, listener, visibleCount, false);
    }
}
