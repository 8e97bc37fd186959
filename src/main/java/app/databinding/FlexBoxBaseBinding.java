/*
 * Holds direct references to nine views of a layout with a flex box and an end-date row, for
 * subclasses such as SelectEndDateBinding to fill. A subclass constructor looks the views up and
 * passes them here in parameter order. The fields are final, so they never change after
 * construction.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

public abstract class FlexBoxBaseBinding extends ViewDataBinding {
    public final FrameLayout containerLayout;
    public final FlexboxLayout flexBox;
    public final ImageView horizontalLine;
    public final View lineBelowFlex;
    public final LinearLayout llEndDate;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView tvSelectEndDate;

    public FlexBoxBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout containerLayout, FlexboxLayout flexBox
        , ImageView horizontalLine, View lineBelowFlex
        , LinearLayout llEndDate, TextView textView4, TextView textView5
        , TextView textView6, TextView tvSelectEndDate
    ) {
        // Forwards the binding component, root and observed-field count to ViewDataBinding before
        // any view reference is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.flexBox = flexBox;
        this.horizontalLine = horizontalLine;
        this.lineBelowFlex = lineBelowFlex;
        this.llEndDate = llEndDate;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.tvSelectEndDate = tvSelectEndDate;
    }
}
