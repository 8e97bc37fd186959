/*
 * Holds typed references to the five views of the country-code list screen. A subclass pulls them
 * out of the inflated layout and passes them to the constructor once. The view model field is left
 * for that subclass to fill and to read when a click arrives.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welranex.cognition.common.country_code.CountryCodeListViewModel;
import com.welranex.cognition.common.widget.LetterIndexedView;

public abstract class CountryCodeListBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LetterIndexedView letterIndexedView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvSideAction;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set by the subclass's setViewModel and may be null; click handling skips the view-model call
   * while it is.
   */
  public CountryCodeListViewModel mViewModel;

  public CountryCodeListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, LetterIndexedView letterIndexedView, RecyclerView recycler,
      TextView tvSideAction, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.letterIndexedView = letterIndexedView;
    this.recycler = recycler;
    this.tvSideAction = tvSideAction;
    this.tvTitle = tvTitle;
  }
}
