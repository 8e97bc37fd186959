/*
 * Abstract binding for a rounded image item with a remove icon. The subclass supplies both views,
 * which are stored once as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.common.widget.RoundRectImageView;

/**
 * 圆角图片项的布局绑定
 */
public abstract class RoundImageBinding extends ViewDataBinding {

    //---------- 圆角图片视图---------
    public final RoundRectImageView roundImage;


    //---------- 移除图标---------
    public final ImageView removeIconView;

    /**
     * roundImage comes before removeIconView; both are stored exactly as given.
     */
    public RoundImageBinding(Object component, View view, int i, RoundRectImageView roundImage, ImageView removeIconView) {
        super(component, view, i);

        this.roundImage = roundImage;
        this.removeIconView = removeIconView;
    }
}
