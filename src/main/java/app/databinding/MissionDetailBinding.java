/*
 * Abstract holder for a detail row's views: a FlexboxLayout, two ImageViews, a LinearLayout, a
 * MissionProgressView and three TextViews. The constructor stores them all as final fields and
 * adds no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.welranex.cognition.business_main.mission.widget.MissionProgressView;

public abstract class MissionDetailBinding extends ViewDataBinding {

    public final FlexboxLayout flexboxLayout;
    public final ImageView iconView;
    public final ImageView arrowView;
    public final LinearLayout linearLayout;
    public final MissionProgressView progressView;
    public final TextView nameText;
    public final TextView typeText;
    public final TextView timeText;

    /**
     * The two ImageView arguments and the three TextView arguments share types, so their order
     * alone decides which field each view lands in.
     */
    public MissionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FlexboxLayout flexboxLayout
        , ImageView iconView
        , ImageView arrowView
        , LinearLayout linearLayout
        , MissionProgressView progressView
        , TextView nameText
        , TextView typeText
        , TextView timeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flexboxLayout = flexboxLayout;
        this.iconView = iconView;
        this.arrowView = arrowView;
        this.linearLayout = linearLayout;
        this.progressView = progressView;
        this.nameText = nameText;
        this.typeText = typeText;
        this.timeText = timeText;
    }

}
