/*
 * Holds the QR code layout's inner ConstraintLayout and two ImageViews as final fields, set once
 * in the constructor right after the ViewDataBinding parent receives the component, root and local
 * field count.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class QrCodeBindingBase extends ViewDataBinding    {
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    public final android.widget.ImageView ivClose;
    public final android.widget.ImageView ivQrCode;

    public QrCodeBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clRoot
        , android.widget.ImageView ivClose
        , android.widget.ImageView ivQrCode
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.ivClose = ivClose;
        this.ivQrCode = ivQrCode;
    }
}
