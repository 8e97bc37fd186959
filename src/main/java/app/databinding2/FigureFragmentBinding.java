/*
 * Keeps the figure screen in step with a FigureFragmentViewModel by observing its isSpecialFigure
 * and selectedFigure LiveData. Changes arrive through onFieldChange, which sets a bit in
 * dirtyFlags and asks for a rebind. executeBindings then takes the bits, rereads only the LiveData
 * whose bits are set, re-registers the observers, and pushes text, image and visibility values
 * into the views. setViewModel and invalidateAll set bits that reach both branches. dirtyFlags is
 * the state shared between the change callbacks and the binding pass, and it is read and written
 * under this object's lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.welranex.cognition.BR;
import app.user.image.ImageLoadExtKt;

import com.welranex.cognition.business_user.R;
import com.welranex.cognition.business_user.profiles.figure.FigureFragmentViewModel;
import com.welranex.cognition.common.http.bean.child.FigureBo;

public class FigureFragmentBinding extends FigureFragmentBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps view ids to slots in the array that mapBindings fills. Slots 11 to 14 hold views found
    // by id, and the lower slots come from tagged views. The view with id tv_show lands in slot 14
    // and becomes tvFigureTips.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.constraint_content, 11);
    sViewsWithIds.put(R.id.fl_figure, 12);
    sViewsWithIds.put(R.id.tv_change, 13);
    sViewsWithIds.put(R.id.tv_show, 14);
  }

  public final RelativeLayout rootLayout;

  public final ImageView ivFigure1;

  public final LinearLayout llChange1;

  /**
   * One bit per change source: 0x1 isSpecialFigure changed, 0x2 selectedFigure changed, 0x4 new
   * view model, 0x8 full invalidation. It starts at -1 (all bits) until the constructor's
   * invalidateAll replaces it with 0x8.
   */
  public long dirtyFlags = -1L;

  public FigureFragmentBinding(DataBindingComponent bindingComponent, View view) {
    // 15 is the array length, one past the highest slot index 14.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
  }

  public FigureFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
    // 2 is the number of LiveData observer slots, matching the indexes 0 and 1 passed to
    // updateLiveDataRegistration in executeBindings.
    super(bindingComponent, view, 2
        , (ConstraintLayout) objects[11]
        , (FrameLayout) objects[12]
        , (ImageView) objects[2]
        , (LinearLayout) objects[6]
        , (TextView) objects[13]
        , (TextView) objects[5]
        , (TextView) objects[10]
        , (TextView) objects[9]
        , (TextView) objects[14]
        , (TextView) objects[7]
        , (TextView) objects[4]
        , (View) objects[1]
        );
    // Views located through binding tags have those tags cleared once they are mapped.
    this.ivFigure.setTag(null);
    this.llChange.setTag(null);
    this.rootLayout = (RelativeLayout) objects[0];
    this.rootLayout.setTag(null);
    this.ivFigure1 = (ImageView) objects[3];
    this.ivFigure1.setTag(null);
    this.llChange1 = (LinearLayout) objects[8];
    this.llChange1.setTag(null);
    this.tvChangeOriginPrice.setTag(null);
    this.tvChangePrice.setTag(null);
    this.tvFigurePrice.setTag(null);
    this.tvName.setTag(null);
    this.tvSubtitle.setTag(null);
    this.view.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags in one locked step, so a change that arrives during this pass
    // sets fresh bits and triggers another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.Boolean figureViewModelIsSpecialFigureGet = false;
    FigureBo figureViewModelSelectedFigureGet = null;
    LiveData<java.lang.Boolean> figureViewModelIsSpecialFigure = null;
    java.lang.String figureViewModelSelectedFigureGetSubtitle = null;
    boolean figureViewModelSelectedFigureGetDefaultPotential = false;
    FigureFragmentViewModel figureViewModel = viewModel;
    java.lang.String figureViewModelSelectedFigureGetTitle = null;
    LiveData<FigureBo> figureViewModelSelectedFigure = null;
    java.lang.String figureViewModelSelectedFigureGetOriginImage = null;
    java.lang.String figureViewModelSelectedFigureGetConvertSubTitle = null;
    java.lang.String figureViewModelSelectedFigureGetCurrentLevel = null;
    boolean figureViewModelIsSpecialFigureUnboxed = false;
    int figureViewModelIsSpecialFigureVisibility = 0;
    int figureViewModelSelectedFigureDefaultPotentialVisible = 0;
    int figureViewModelSelectedFigureDefaultPotentialGone = 0;

    // 0xf is the union of both branch masks. 0xd is 0x1|0x4|0x8 and 0xe is 0x2|0x4|0x8, so a new
    // view model or invalidateAll refreshes both branches, while a single LiveData change
    // refreshes only its own views. Example: flags 0x2 pass 0xe but not 0xd, so ivFigure1 keeps
    // its visibility.
    if ((dirtyFlags & 0xfL) != 0) {
        if ((dirtyFlags & 0xdL) != 0) {
                if (figureViewModel != null) {
                    // read viewModel.isSpecialFigure
                    figureViewModelIsSpecialFigure = figureViewModel.isSpecialFigure;
                }
                // Registers the current LiveData in slot 0 so its changes reach onFieldChange case
                // 0. With no view model this passes null, and the slot stops listening to the old
                // LiveData.
                updateLiveDataRegistration(0, figureViewModelIsSpecialFigure);

                if (figureViewModelIsSpecialFigure != null) {
                    // read viewModel.isSpecialFigure.getValue()
                    figureViewModelIsSpecialFigureGet = figureViewModelIsSpecialFigure.getValue();
                }

                // A null or unset value unboxes to false, which hides ivFigure1.
                figureViewModelIsSpecialFigureUnboxed = ViewDataBinding.safeUnbox(figureViewModelIsSpecialFigureGet);
            if((dirtyFlags & 0xdL) != 0) {
                if(figureViewModelIsSpecialFigureUnboxed) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // special figures show ivFigure1, others hide it
                figureViewModelIsSpecialFigureVisibility = ((figureViewModelIsSpecialFigureUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xeL) != 0) {
                if (figureViewModel != null) {
                    // read viewModel.selectedFigure
                    figureViewModelSelectedFigure = figureViewModel.selectedFigure;
                }
                updateLiveDataRegistration(1, figureViewModelSelectedFigure);

                if (figureViewModelSelectedFigure != null) {
                    // read viewModel.selectedFigure.getValue()
                    figureViewModelSelectedFigureGet = figureViewModelSelectedFigure.getValue();
                }

                // With no selected figure every text stays null and isDefaultPotential stays
                // false, so the views take the non-default visibilities below.
                if (figureViewModelSelectedFigureGet != null) {
                    figureViewModelSelectedFigureGetSubtitle = figureViewModelSelectedFigureGet.getSubtitle();
                    figureViewModelSelectedFigureGetDefaultPotential = figureViewModelSelectedFigureGet.isDefaultPotential();
                    figureViewModelSelectedFigureGetTitle = figureViewModelSelectedFigureGet.getTitle();
                    figureViewModelSelectedFigureGetCurrentLevel = figureViewModelSelectedFigureGet.getCurrentLevel();
                    figureViewModelSelectedFigureGetOriginImage = figureViewModelSelectedFigureGet.getOriginImage();
                    figureViewModelSelectedFigureGetConvertSubTitle = figureViewModelSelectedFigureGet.convertSubTitle();
                }

            if((dirtyFlags & 0xeL) != 0) {
                if(figureViewModelSelectedFigureGetDefaultPotential) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // isDefaultPotential ? View.VISIBLE : View.GONE
                figureViewModelSelectedFigureDefaultPotentialVisible = ((figureViewModelSelectedFigureGetDefaultPotential) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // isDefaultPotential ? View.GONE : View.VISIBLE
                figureViewModelSelectedFigureDefaultPotentialGone = ((figureViewModelSelectedFigureGetDefaultPotential) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
    }
    // With isDefaultPotential true, tvChangeOriginPrice and tvFigurePrice show, while llChange,
    // llChange1, tvChangePrice, tvName and view are gone. False flips every one of them.
    if ((dirtyFlags & 0xeL) != 0) {
        ImageLoadExtKt.loadCropImage(this.ivFigure, figureViewModelSelectedFigureGetOriginImage);
        this.llChange.setVisibility(figureViewModelSelectedFigureDefaultPotentialGone);
        this.llChange1.setVisibility(figureViewModelSelectedFigureDefaultPotentialGone);
        this.tvChangeOriginPrice.setVisibility(figureViewModelSelectedFigureDefaultPotentialVisible);
        // tvChangeOriginPrice shows the subtitle, tvChangePrice the current level, tvName the
        // converted subtitle and tvSubtitle the title.
        TextViewBindingAdapter.setText(this.tvChangeOriginPrice, figureViewModelSelectedFigureGetSubtitle);
        this.tvChangePrice.setVisibility(figureViewModelSelectedFigureDefaultPotentialGone);
        TextViewBindingAdapter.setText(this.tvChangePrice, figureViewModelSelectedFigureGetCurrentLevel);
        this.tvFigurePrice.setVisibility(figureViewModelSelectedFigureDefaultPotentialVisible);
        this.tvName.setVisibility(figureViewModelSelectedFigureDefaultPotentialGone);
        TextViewBindingAdapter.setText(this.tvName, figureViewModelSelectedFigureGetConvertSubTitle);
        TextViewBindingAdapter.setText(this.tvSubtitle, figureViewModelSelectedFigureGetTitle);
        this.view.setVisibility(figureViewModelSelectedFigureDefaultPotentialGone);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        this.ivFigure1.setVisibility(figureViewModelIsSpecialFigureVisibility);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, dropping any pending bits. That loses nothing, because 0x8 passes
      // both branch masks and rebinds everything.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 for isSpecialFigure, 1 for
    // selectedFigure. Any other slot causes no rebind.
    switch (localFieldId) {
    case 0 :
      return onChangeFigureViewModelIsSpecialFigure((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    case 1 :
      return onChangeFigureViewModelSelectedFigure((androidx.lifecycle.MutableLiveData<FigureBo>) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeFigureViewModelSelectedFigure(androidx.lifecycle.MutableLiveData<FigureBo> FigureViewModelSelectedFigure, int fieldId) {
      // Only a whole-value change (BR.all) marks the view dirty. Returning true asks
      // for a rebind.
      if (fieldId == BR.all) {
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        return true;
      }
      return false;
  }

  /**
   * Sets 0x1, which only the 0xd mask covers, so only the visibility of ivFigure1 is refreshed.
   */
  public final boolean onChangeFigureViewModelIsSpecialFigure(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FigureViewModelIsSpecialFigure, int fieldId) {
      if (fieldId == BR.all) {
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
      }
      return false;
  }

  /**
   * Sets 0x4, which is in both masks, so the next pass rereads both LiveData of the new model and
   * moves the observer slots over to them.
   */
  public void setViewModel(FigureFragmentViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.figureViewModel);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.figureViewModel == variableId) {
      setViewModel((FigureFragmentViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
