/*
 * Declares typed references to the views of a guide dialog: a title, confirm and close controls,
 * two flexbox rows, a hollow-corner highlight view framed by four spacer views, and a tips
 * container with text and an acknowledge button. A subclass finds each view in the inflated tree
 * and passes it up through this constructor, which stores it in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.welranex.cognition.common.widget.GuideHollowCornerView;

public abstract class AbstractGuideDialogBinding extends ViewDataBinding {

    public final View bottomSpace;
    public final ConstraintLayout constraintGuide;
    public final FrameLayout guideTipsContainer;
    public final FlexboxLayout flexBoxMedal;
    public final FlexboxLayout flexBoxType;
    public final GuideHollowCornerView guideHollowView;
    public final ImageView closeIcon;
    public final View leftSpace;
    public final View rightSpace;
    public final View topSpace;
    public final TextView confirmButton;
    public final TextView guideKnowButton;
    public final TextView tipText;
    public final TextView titleText;


    /**
     * The fourteen view parameters follow the field order, and GuideDialogBinding fills them from
     * mapped slots (bottomSpace from slot 11, titleText from slot 2). Several parameters share a
     * type: two FlexboxLayout, four View and four TextView. A swap among them still compiles and
     * shows up only as views bound to the wrong field.
     */
    public AbstractGuideDialogBinding(Object bindingComponent, View root, int localFieldCount
        , View bottomSpace
        , ConstraintLayout constraintGuide
        , FrameLayout guideTipsContainer
        , FlexboxLayout flexBoxMedal
        , FlexboxLayout flexBoxType
        , GuideHollowCornerView guideHollowView
        , ImageView closeIcon
        , View leftSpace
        , View rightSpace
        , View topSpace
        , TextView confirmButton
        , TextView guideKnowButton
        , TextView tipText
        , TextView titleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.bottomSpace = bottomSpace;
        this.constraintGuide = constraintGuide;
        this.guideTipsContainer = guideTipsContainer;
        this.flexBoxMedal = flexBoxMedal;
        this.flexBoxType = flexBoxType;
        this.guideHollowView = guideHollowView;
        this.closeIcon = closeIcon;
        this.leftSpace = leftSpace;
        this.rightSpace = rightSpace;
        this.topSpace = topSpace;
        this.confirmButton = confirmButton;
        this.guideKnowButton = guideKnowButton;
        this.tipText = tipText;
        this.titleText = titleText;
    }

}
