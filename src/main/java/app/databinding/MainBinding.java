/*
 * Holds a home screen's views for a binding subclass: a FrameLayout, five ImageViews, a
 * ConstraintLayout, seven LinearLayouts, a RecyclerView, seven TextViews and a StrokeTextView,
 * plus a MainViewModel slot. The constructor only stores what it is given and binds nothing.
 * Reading or observing data is left to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welranex.cognition.business_main.home.MainViewModel;
import com.welranex.cognition.common.widget.StrokeTextView;

public abstract class MainBinding extends ViewDataBinding {

    /**
     * This is the only mutable field. Nothing here assigns it, so it stays null until it is set
     * from outside the constructor.
     */
    public MainViewModel mViewModel;

    public final FrameLayout frameLayout;
    public final ImageView bannerImage;
    public final ImageView avatarImage;
    public final ImageView iconImage;
    public final ImageView logoImage;
    public final ConstraintLayout rootLayout;
    public final ImageView menuImage;
    public final LinearLayout layoutMenuOne;
    public final LinearLayout layoutMenuTwo;
    public final LinearLayout layoutMenuThree;
    public final LinearLayout layoutMenuFour;
    public final LinearLayout layoutMenuFive;
    public final LinearLayout layoutMenuSix;
    public final LinearLayout layoutMenuSeven;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView countText;
    public final StrokeTextView strokeText;
    public final TextView nameText;
    public final TextView badgeText;
    public final TextView timeText;
    public final TextView statusText;

    /**
     * The arguments are positional. Five ImageViews, seven LinearLayouts and seven TextViews share
     * types, so a swapped pair would still compile yet put a view in the wrong field.
     */
    public MainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout
        , ImageView bannerImage
        , ImageView avatarImage
        , ImageView iconImage
        , ImageView logoImage
        , ConstraintLayout rootLayout
        , ImageView menuImage
        , LinearLayout layoutMenuOne
        , LinearLayout layoutMenuTwo
        , LinearLayout layoutMenuThree
        , LinearLayout layoutMenuFour
        , LinearLayout layoutMenuFive
        , LinearLayout layoutMenuSix
        , LinearLayout layoutMenuSeven
        , RecyclerView recyclerView
        , TextView titleText
        , TextView subtitleText
        , TextView countText
        , StrokeTextView strokeText
        , TextView nameText
        , TextView badgeText
        , TextView timeText
        , TextView statusText
    ) {
        // The field count goes to ViewDataBinding, which sizes its table of observable
        // registrations from it.
        super(_bindingComponent, _root, _localFieldCount);
        // Each view is stored exactly as passed, so a null argument leaves that final field null
        // for good.
        this.frameLayout = frameLayout;
        this.bannerImage = bannerImage;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.logoImage = logoImage;
        this.rootLayout = rootLayout;
        this.menuImage = menuImage;
        this.layoutMenuOne = layoutMenuOne;
        this.layoutMenuTwo = layoutMenuTwo;
        this.layoutMenuThree = layoutMenuThree;
        this.layoutMenuFour = layoutMenuFour;
        this.layoutMenuFive = layoutMenuFive;
        this.layoutMenuSix = layoutMenuSix;
        this.layoutMenuSeven = layoutMenuSeven;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.strokeText = strokeText;
        this.nameText = nameText;
        this.badgeText = badgeText;
        this.timeText = timeText;
        this.statusText = statusText;
    }
}
