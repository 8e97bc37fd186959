/*
 * Holds typed references to the views of a calendar screen: a CalendarLayout and a CalendarView
 * from the haibin calendar library, a container, previous and next image buttons, a title bar and
 * a month title. The constructor passes obj, view and i unchanged to ViewDataBinding and then
 * stores each view once in a final field. The viewModel field stays open for later assignment.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.welranex.cognition.business_main.mission.calendar.calendar.CalendarFragmentViewModel;

public abstract class CalendarBinding extends ViewDataBinding {

    /**
     * The constructor does not set this field, so it is null until something assigns it.
     */
    public CalendarFragmentViewModel viewModel;

    public final CalendarLayout calendarLayout;

    public final CalendarView calendarView;

    public final FrameLayout calendarContainer;

    public final ImageView prevButton;

    public final ImageView nextButton;

    public final RelativeLayout titleBar;

    public final TextView monthTitle;

    public CalendarBinding(Object obj, View view, int i,
                           CalendarLayout calendarLayout,
                           CalendarView calendarView,
                           FrameLayout calendarContainer,
                           ImageView prevButton,
                           ImageView nextButton,
                           RelativeLayout titleBar,
                           TextView monthTitle) {
        super(obj, view, i);
        this.calendarLayout = calendarLayout;
        this.calendarView = calendarView;
        this.calendarContainer = calendarContainer;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.titleBar = titleBar;
        this.monthTitle = monthTitle;
    }
}
