/*
 * Keeps the sixteen views of the potential share card layout as final fields, filled once by the
 * constructor after the ViewDataBinding parent is given the component, root and local field count.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PotentialShareCardBindingBase extends ViewDataBinding    {
    public final androidx.cardview.widget.CardView cardShareContent;
    public final android.widget.FrameLayout flShareWx;
    public final android.widget.FrameLayout flShareWxMo;
    /**
     * Typed as RoundRectImageView rather than ImageView, so the layout view under this id must be
     * that widget for the subclass cast to succeed.
     */
    public final com.welranex.cognition.common.widget.RoundRectImageView ivAppIcon;
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivImageMask;
    public final android.widget.ImageView ivPotentialBottomPanBg;
    public final android.widget.ImageView ivPotentialPic;
    public final android.widget.ImageView ivQrCode;
    public final android.widget.ImageView ivUserImg;
    public final android.widget.LinearLayout llShareContainer;
    public final android.widget.TextView tvLevel;
    public final android.widget.TextView tvMissionNum;
    public final android.widget.TextView tvPotentialName;
    public final android.widget.TextView tvUserName;
    /**
     * Declared only as View, so callers get just the base View methods from this field.
     */
    public final View viewBottomBg;

    /**
     * The parameters run in alphabetical order of field name, from cardShareContent to
     * viewBottomBg. PotentialShareCardBinding passes its slots in exactly this order, so adding or
     * reordering a field means changing that call too. Each argument is stored as given.
     */
    public PotentialShareCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardShareContent
        , android.widget.FrameLayout flShareWx
        , android.widget.FrameLayout flShareWxMo
        , com.welranex.cognition.common.widget.RoundRectImageView ivAppIcon
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivImageMask
        , android.widget.ImageView ivPotentialBottomPanBg
        , android.widget.ImageView ivPotentialPic
        , android.widget.ImageView ivQrCode
        , android.widget.ImageView ivUserImg
        , android.widget.LinearLayout llShareContainer
        , android.widget.TextView tvLevel
        , android.widget.TextView tvMissionNum
        , android.widget.TextView tvPotentialName
        , android.widget.TextView tvUserName
        , View viewBottomBg
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardShareContent = cardShareContent;
        this.flShareWx = flShareWx;
        this.flShareWxMo = flShareWxMo;
        this.ivAppIcon = ivAppIcon;
        this.ivBack = ivBack;
        this.ivImageMask = ivImageMask;
        this.ivPotentialBottomPanBg = ivPotentialBottomPanBg;
        this.ivPotentialPic = ivPotentialPic;
        this.ivQrCode = ivQrCode;
        this.ivUserImg = ivUserImg;
        this.llShareContainer = llShareContainer;
        this.tvLevel = tvLevel;
        this.tvMissionNum = tvMissionNum;
        this.tvPotentialName = tvPotentialName;
        this.tvUserName = tvUserName;
        this.viewBottomBg = viewBottomBg;
    }
}
