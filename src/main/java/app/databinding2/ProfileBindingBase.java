/*
 * Holds the views of the profile layout: a shaped avatar image, two edit fields and four text
 * views, plus a nullable view model. The view references are final and are set once in the
 * constructor, while viewModel is left for the extending binding to assign.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.welranex.cognition.business_user.profiles.profile.ProfileFragmentViewModel;

public abstract class ProfileBindingBase extends ViewDataBinding {
  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etSign;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvIntro;

  @Nullable
  public ProfileFragmentViewModel viewModel;

  /**
   * _localFieldCount, the number of observed slots, goes to ViewDataBinding unchanged.
   */
  public ProfileBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etName, EditText etSign, ShapeableImageView ivAvatar, TextView tvArea,
      TextView tvBirthday, TextView tvGender, TextView tvIntro) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.etSign = etSign;
    this.ivAvatar = ivAvatar;
    this.tvArea = tvArea;
    this.tvBirthday = tvBirthday;
    this.tvGender = tvGender;
    this.tvIntro = tvIntro;
  }
}
