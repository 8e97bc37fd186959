/*
 * Abstract binding that keeps final references to seven views of a calendar layout: the two
 * calendar widgets, two arrow images, a LinearLayout, a RelativeLayout and a range TextView.
 * Subclasses locate these views, and the constructor only stores them.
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

public abstract class CalendarBaseBinding extends ViewDataBinding {
    public final CalendarLayout calendarLayout;
    public final CalendarView calendarView;
    public final ImageView leftArrowImage;
    public final ImageView rightArrowImage;
    public final LinearLayout calendarContainer;
    public final RelativeLayout functionLayout;
    public final TextView rangeText;

    /**
     * The int goes to ViewDataBinding as its count of observed local fields. Each view argument is
     * stored unchanged in the field with the matching type and position.
     */
    public CalendarBaseBinding(Object component, View view, int i2, CalendarLayout calendarLayout,
                               CalendarView calendarView, ImageView imageView, ImageView imageView2,
                               LinearLayout linearLayout, RelativeLayout relativeLayout, TextView textView) {
        super(component, view, i2);
        this.calendarLayout = calendarLayout;
        this.calendarView = calendarView;
        this.leftArrowImage = imageView;
        this.rightArrowImage = imageView2;
        this.calendarContainer = linearLayout;
        this.functionLayout = relativeLayout;
        this.rangeText = textView;
    }

}
