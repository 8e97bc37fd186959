/*
 * Holds the views of the figure screen layout as final fields, along with the view model that the
 * concrete binding reads when it refreshes them. A subclass picks each view out of the array
 * filled by the data binding library and hands them to the constructor, which stores them once.
 * The view references never change after that, while viewModel is replaced through the subclass
 * setter.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.business_user.profiles.figure.FigureFragmentViewModel;

public abstract class FigureFragmentBaseBinding extends ViewDataBinding {
  public final ConstraintLayout constraintContent;

  public final FrameLayout flFigure;

  public final ImageView ivFigure;

  public final LinearLayout llChange;

  public final TextView tvChange;

  public final TextView tvChangeOriginPrice;

  public final TextView tvChangePrice;

  public final TextView tvFigurePrice;

  public final TextView tvFigureTips;

  public final TextView tvName;

  public final TextView tvSubtitle;

  public final View view;

  /**
   * Writing this field directly stores the model but sets no dirty bit, so the views are not
   * refreshed; the subclass setter does both.
   */
  public FigureFragmentViewModel viewModel;

  public FigureFragmentBaseBinding(Object bindingComponent, View root, int localFieldCount,
      ConstraintLayout constraintContent, FrameLayout flFigure, ImageView ivFigure,
      LinearLayout llChange, TextView tvChange, TextView tvChangeOriginPrice,
      TextView tvChangePrice, TextView tvFigurePrice, TextView tvFigureTips, TextView tvName,
      TextView tvSubtitle, View view) {
    super(bindingComponent, root, localFieldCount);
    this.constraintContent = constraintContent;
    this.flFigure = flFigure;
    this.ivFigure = ivFigure;
    this.llChange = llChange;
    this.tvChange = tvChange;
    this.tvChangeOriginPrice = tvChangeOriginPrice;
    this.tvChangePrice = tvChangePrice;
    this.tvFigurePrice = tvFigurePrice;
    this.tvFigureTips = tvFigureTips;
    this.tvName = tvName;
    this.tvSubtitle = tvSubtitle;
    this.view = view;
  }
}
