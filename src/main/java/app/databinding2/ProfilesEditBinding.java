/*
 * Holds typed references to the profile editing form's views (gender radio buttons, name field,
 * avatar, birthday and class texts, titles) plus the current edit view model. The constructor
 * stores each view it receives in the field of the same name and forwards the local observable
 * count to ViewDataBinding; binding values and handling clicks are left to a subclass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProfilesEditBinding extends ViewDataBinding {
    public final com.google.android.material.radiobutton.MaterialRadioButton rbGirl;
    public final com.google.android.material.radiobutton.MaterialRadioButton rbBoy;
    public final android.widget.EditText etName;
    public final android.widget.FrameLayout flAvatar;
    public final com.google.android.material.imageview.ShapeableImageView ivAvatar;
    public final androidx.appcompat.widget.AppCompatImageButton btnBack;
    public final android.widget.ImageView ivChecked;
    public final android.widget.TextView tvBirthday;
    public final android.widget.TextView tvBirthdayTitle;
    public final android.widget.TextView tvClassTitle;
    public final android.widget.TextView tvClass;
    public final android.widget.TextView tvGender;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvTitle;
    /**
     * Null until a subclass assigns it, so every reader has to check for null.
     */
    public com.welranex.cognition.business_user.profiles.edit.ProfilesEditViewModel viewModel;

    /**
     * Arguments are positional: rbGirl comes first and rbBoy second, so a caller passing them the
     * other way round would silently swap the two radio buttons.
     */
    public ProfilesEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.radiobutton.MaterialRadioButton rbGirl
        , com.google.android.material.radiobutton.MaterialRadioButton rbBoy
        , android.widget.EditText etName
        , android.widget.FrameLayout flAvatar
        , com.google.android.material.imageview.ShapeableImageView ivAvatar
        , androidx.appcompat.widget.AppCompatImageButton btnBack
        , android.widget.ImageView ivChecked
        , android.widget.TextView tvBirthday
        , android.widget.TextView tvBirthdayTitle
        , android.widget.TextView tvClassTitle
        , android.widget.TextView tvClass
        , android.widget.TextView tvGender
        , android.widget.TextView tvName
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rbGirl = rbGirl;
        this.rbBoy = rbBoy;
        this.etName = etName;
        this.flAvatar = flAvatar;
        this.ivAvatar = ivAvatar;
        this.btnBack = btnBack;
        this.ivChecked = ivChecked;
        this.tvBirthday = tvBirthday;
        this.tvBirthdayTitle = tvBirthdayTitle;
        this.tvClassTitle = tvClassTitle;
        this.tvClass = tvClass;
        this.tvGender = tvGender;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
    }
}
