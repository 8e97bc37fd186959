/*
 * Abstract binding for a timeline row with nine view references: three plain Views, an ImageView,
 * a RoundRectImageView and four TextViews. The constructor stores each argument by position.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.common.widget.RoundRectImageView;

public abstract class MissionTimelineItemBinding extends ViewDataBinding {
    public final View dotLineLeft;
    public final View dotLineRight;
    public final ImageView markIcon;
    public final RoundRectImageView missionImage;
    public final TextView missionNameText;
    public final TextView missionTimeText;
    public final TextView missionTopTimeText;
    public final TextView statusText;
    public final View markMaskView;

    /**
     * The last View parameter, which follows the four TextViews, becomes markMaskView. The first
     * two Views become dotLineLeft and dotLineRight.
     */
    public MissionTimelineItemBinding(Object component, View view, int i2, View view2, View view3, ImageView imageView,
                                      RoundRectImageView roundRectImageView, TextView textView,
                                      TextView textView2, TextView textView3, TextView textView4, View view4) {
        super(component, view, i2);
        this.dotLineLeft = view2;
        this.dotLineRight = view3;
        this.markIcon = imageView;
        this.missionImage = roundRectImageView;
        this.missionNameText = textView;
        this.missionTimeText = textView2;
        this.missionTopTimeText = textView3;
        this.statusText = textView4;
        this.markMaskView = view4;
    }

}
