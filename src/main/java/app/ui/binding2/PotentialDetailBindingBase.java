/*
 * Holds the seven views of the potential detail layout as final fields, assigned once in the
 * constructor after the ViewDataBinding parent has the component, root and local field count.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PotentialDetailBindingBase extends ViewDataBinding    {
    public final android.widget.TextView btnAccept;
    public final android.widget.TextView btnShowToOther;
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivPotentialBg;
    public final android.widget.ImageView ivPotentialPic;
    public final android.widget.TextView tvLevel;
    public final android.widget.TextView tvTitle;

    /**
     * The parameters are in alphabetical order of field name; PotentialDetailBinding casts and
     * passes its slots in this order, so the two lists must change together.
     */
    public PotentialDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnAccept
        , android.widget.TextView btnShowToOther
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivPotentialBg
        , android.widget.ImageView ivPotentialPic
        , android.widget.TextView tvLevel
        , android.widget.TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAccept = btnAccept;
        this.btnShowToOther = btnShowToOther;
        this.ivBack = ivBack;
        this.ivPotentialBg = ivPotentialBg;
        this.ivPotentialPic = ivPotentialPic;
        this.tvLevel = tvLevel;
        this.tvTitle = tvTitle;
    }
}
