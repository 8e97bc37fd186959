/*
 * Holds final references to a wheel picker view and an indicator view, assigned once when a
 * subclass constructs the binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;

public abstract class AbstractWheelPickerBinding extends ViewDataBinding {

    public final WheelView wheelView;
    public final View indicator;


    public AbstractWheelPickerBinding(Object bindingComponent, View root, int localFieldCount
        , WheelView wheelView
        , View indicator
        ) {
        super(bindingComponent, root, localFieldCount);
        this.wheelView = wheelView;
        this.indicator = indicator;
    }

}
