/*
 * Holds typed references to the profile screen's views and the current view model, for a subclass
 * to fill in and bind. The constructor only stores the views it is given and passes the local
 * observable count to ViewDataBinding; it does no binding itself.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProfilesBinding extends ViewDataBinding {
    public final android.widget.LinearLayout btnSwitch;
    public final android.widget.FrameLayout flLeft;
    public final android.widget.FrameLayout flRight;
    public final androidx.constraintlayout.widget.Guideline guidelinePercent;
    public final android.widget.ImageView ivImage;
    public final android.widget.LinearLayout llSetting;
    public final android.widget.TextView tvHint;
    /**
     * Assigned by the subclass's setViewModel and read in its executeBindings and click callback;
     * it is null until set.
     */
    public com.welranex.cognition.business_user.profiles.ProfilesViewModel viewModel;

    /**
     * Views are passed by position, so a subclass must supply them in this exact order; two
     * LinearLayouts or two FrameLayouts swapped would still compile.
     */
    public ProfilesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout btnSwitch
        , android.widget.FrameLayout flLeft
        , android.widget.FrameLayout flRight
        , androidx.constraintlayout.widget.Guideline guidelinePercent
        , android.widget.ImageView ivImage
        , android.widget.LinearLayout llSetting
        , android.widget.TextView tvHint
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSwitch = btnSwitch;
        this.flLeft = flLeft;
        this.flRight = flRight;
        this.guidelinePercent = guidelinePercent;
        this.ivImage = ivImage;
        this.llSetting = llSetting;
        this.tvHint = tvHint;
    }
}
