/*
 * Exposes the views of a calendar screen as final fields: a CalendarLayout and CalendarView,
 * previous and next image buttons, a title bar, a relative container and a month title. A
 * data-binding subclass fills each field once in the constructor, after the base class has taken
 * the root view and the observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public abstract class MissionCalendarBinding2 extends ViewDataBinding {
  public final CalendarLayout calendarLayout;

  public final CalendarView calendarView;

  public final ImageView prevButton;

  public final ImageView nextButton;

  public final LinearLayout titleBar;

  public final RelativeLayout calendarContainer;

  public final TextView monthTitle;

  public MissionCalendarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        CalendarLayout calendarLayout, CalendarView calendarView, ImageView prevButton,
        ImageView nextButton, LinearLayout titleBar, RelativeLayout calendarContainer,
        TextView monthTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.prevButton = prevButton;
    this.nextButton = nextButton;
    this.titleBar = titleBar;
    this.calendarContainer = calendarContainer;
    this.monthTitle = monthTitle;
  }
}
