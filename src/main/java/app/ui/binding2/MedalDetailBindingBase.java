/*
 * Keeps the seven views of the medal detail layout as final fields, each assigned once in the
 * constructor after the ViewDataBinding parent receives the component, root and local field count.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MedalDetailBindingBase extends ViewDataBinding    {
    public final android.widget.TextView btnAccept;
    public final android.widget.TextView btnShowToOther;
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivMedalBg;
    public final android.widget.ImageView ivMedalPic;
    public final android.widget.TextView tvLevel;
    public final android.widget.TextView tvTitle;

    /**
     * The parameters are in alphabetical order of field name, and MedalDetailBinding passes its
     * slots in this same order, so reordering them here means reordering the arguments there.
     */
    public MedalDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnAccept
        , android.widget.TextView btnShowToOther
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivMedalBg
        , android.widget.ImageView ivMedalPic
        , android.widget.TextView tvLevel
        , android.widget.TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAccept = btnAccept;
        this.btnShowToOther = btnShowToOther;
        this.ivBack = ivBack;
        this.ivMedalBg = ivMedalBg;
        this.ivMedalPic = ivMedalPic;
        this.tvLevel = tvLevel;
        this.tvTitle = tvTitle;
    }
}
