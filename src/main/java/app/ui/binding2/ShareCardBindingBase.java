/*
 * Keeps the fourteen views of the share card layout as final fields, each assigned once in the
 * constructor after the ViewDataBinding parent gets the component, root and local field count.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ShareCardBindingBase extends ViewDataBinding    {
    public final androidx.cardview.widget.CardView cardShareContent;
    public final android.widget.FrameLayout flShareWx;
    public final android.widget.FrameLayout flShareWxMo;
    /**
     * Declared as RoundRectImageView, so the view under iv_app_icon must be that widget for
     * ShareCardBinding's cast to succeed.
     */
    public final com.welranex.cognition.common.widget.RoundRectImageView ivAppIcon;
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivMedalPic;
    public final android.widget.ImageView ivMedalPicBg;
    public final android.widget.ImageView ivQrCode;
    public final android.widget.ImageView ivUserImg;
    public final android.widget.LinearLayout llShareContainer;
    public final android.widget.TextView tvLevel;
    public final android.widget.TextView tvMissionNum;
    public final android.widget.TextView tvUserName;
    public final View viewBottomBg;

    /**
     * The parameters are in alphabetical order of field name, which ShareCardBinding follows when
     * it casts and passes its slots, so a change here needs the same change there. Each view is
     * stored unchanged.
     */
    public ShareCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardShareContent
        , android.widget.FrameLayout flShareWx
        , android.widget.FrameLayout flShareWxMo
        , com.welranex.cognition.common.widget.RoundRectImageView ivAppIcon
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivMedalPic
        , android.widget.ImageView ivMedalPicBg
        , android.widget.ImageView ivQrCode
        , android.widget.ImageView ivUserImg
        , android.widget.LinearLayout llShareContainer
        , android.widget.TextView tvLevel
        , android.widget.TextView tvMissionNum
        , android.widget.TextView tvUserName
        , View viewBottomBg
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardShareContent = cardShareContent;
        this.flShareWx = flShareWx;
        this.flShareWxMo = flShareWxMo;
        this.ivAppIcon = ivAppIcon;
        this.ivBack = ivBack;
        this.ivMedalPic = ivMedalPic;
        this.ivMedalPicBg = ivMedalPicBg;
        this.ivQrCode = ivQrCode;
        this.ivUserImg = ivUserImg;
        this.llShareContainer = llShareContainer;
        this.tvLevel = tvLevel;
        this.tvMissionNum = tvMissionNum;
        this.tvUserName = tvUserName;
        this.viewBottomBg = viewBottomBg;
    }
}
