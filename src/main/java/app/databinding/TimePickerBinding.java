/*
 * Abstract binding for a time picker panel with hour and minute WheelView columns, a divider and a
 * WelranexSwitcher for an all-time option. It only exposes these views and declares no data
 * variable.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;
import com.welranex.cognition.common.widget.switcher.WelranexSwitcher;

public abstract class TimePickerBinding extends ViewDataBinding {
  public final WheelView hourOption;

  public final WheelView minuteOption;

  public final WelranexSwitcher switchAllTime;

  public final View viewDivider;

  public TimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WheelView hourOption, WheelView minuteOption, WelranexSwitcher switchAllTime,
      View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hourOption = hourOption;
    this.minuteOption = minuteOption;
    this.switchAllTime = switchAllTime;
    this.viewDivider = viewDivider;
  }
}
