/*
 * Holds the back button, list and title views of the user switch layout as final fields, set once
 * by a subclass constructor, along with a replaceable view model that the concrete binding's click
 * handling reads.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welranex.cognition.business_user.profiles.user_switch.UserSwitchViewModel;

public abstract class UserSwitchBaseBinding extends ViewDataBinding {
  public final AppCompatImageButton backButton;

  public final RecyclerView recycler;

  public final TextView tvTitle;

  public UserSwitchViewModel viewModel;

  public UserSwitchBaseBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatImageButton backButton, RecyclerView recycler, TextView tvTitle) {
    super(bindingComponent, root, localFieldCount);
    this.backButton = backButton;
    this.recycler = recycler;
    this.tvTitle = tvTitle;
  }
}
