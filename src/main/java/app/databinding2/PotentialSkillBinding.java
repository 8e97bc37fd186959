/*
 * Abstract binding for a potential skill screen: it holds final, typed references to the content
 * layout, a custom frame, an image frame, clock and potential images, a skill container, four text
 * views and a plain clock mask view. It declares no data variable, so it serves only as a typed
 * view holder for a subclass. The constructor forwards the binding component, root and local field
 * count to ViewDataBinding, then stores each reference in parameter order.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.business_user.potential.PotentialImageFrameLayout;

public abstract class PotentialSkillBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final PotentialImageFrameLayout potentialFrame;
    public final FrameLayout imageFrame;
    public final ImageView clockImage;
    public final ImageView potentialImage;
    public final LinearLayout skillContainer;
    public final TextView confirmButton;
    public final TextView imageNameText;
    public final TextView levelText;
    public final TextView showButton;
    /**
     * Typed only as View, so callers get no widget-specific methods through this field.
     */
    public final View clockMaskView;

    public PotentialSkillBinding(Object bindingComponent, View root,
                                    int localFieldCount, ConstraintLayout rootLayout,
                                    PotentialImageFrameLayout potentialFrame, FrameLayout imageFrame,
                                    ImageView clockImage, ImageView potentialImage,
                                    LinearLayout skillContainer, TextView confirmButton,
                                    TextView imageNameText, TextView levelText, TextView showButton,
                                    View clockMaskView) {

        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.potentialFrame = potentialFrame;
        this.imageFrame = imageFrame;
        this.clockImage = clockImage;
        this.potentialImage = potentialImage;
        this.skillContainer = skillContainer;
        this.confirmButton = confirmButton;
        this.imageNameText = imageNameText;
        this.levelText = levelText;
        this.showButton = showButton;
        this.clockMaskView = clockMaskView;
    }

}
