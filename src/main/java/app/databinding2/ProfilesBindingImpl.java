/*
 * Binds the profile screen: a Boolean LiveData on the view model shows or hides an image and a
 * hint, and three buttons call view model actions. The constructor maps an eleven-slot view array,
 * gives seven views to the parent, keeps the root and three buttons, and builds one click listener
 * per button, each carrying a number that onItemClick switches on. Setters and the LiveData
 * observer only raise bits in dirtyFlags; executeBindings reads and clears them, sets visibility,
 * and attaches the listeners only on a full rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.BR;
import app.ui.listener.PositionClickListener;

import com.welranex.cognition.business_user.R;

public class ProfilesBindingImpl extends ProfilesBinding implements PositionClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 6 to 10 come from this table; the constructor casts each slot to a fixed view type, so
     * an index changed here must be matched there.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.flLeft, 6);
        viewsWithIds.put(R.id.flRight, 7);
        viewsWithIds.put(R.id.guidelinePercent, 8);
        viewsWithIds.put(R.id.btnSwitch, 9);
        viewsWithIds.put(R.id.llSetting, 10);
    }
    public final android.widget.RelativeLayout rlRoot;
    public final androidx.appcompat.widget.AppCompatImageButton btnBack;
    public final androidx.appcompat.widget.AppCompatImageButton btnNext;
    public final androidx.appcompat.widget.AppCompatImageButton btnSettings;
    public final android.view.View.OnClickListener settingsListener;
    public final android.view.View.OnClickListener backListener;
    public final android.view.View.OnClickListener nextListener;

    // bit 0x1: live data changed, bit 0x2: view model changed, bit 0x4: full rebind
    public long dirtyFlags = -1L;

    public ProfilesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }
    public ProfilesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, for the view model's Boolean LiveData; the array holds eleven
        // slots, 0 to 10.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        this.ivImage.setTag(null);
        this.rlRoot = (android.widget.RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.btnBack = (androidx.appcompat.widget.AppCompatImageButton) bindings[1];
        this.btnBack.setTag(null);
        this.btnNext = (androidx.appcompat.widget.AppCompatImageButton) bindings[4];
        this.btnNext.setTag(null);
        this.btnSettings = (androidx.appcompat.widget.AppCompatImageButton) bindings[5];
        this.btnSettings.setTag(null);
        this.tvHint.setTag(null);
        setRootTag(root);
        // Listeners are created once and reused on every full rebind; the numbers 3, 1 and 2
        // select the settings, back and next cases of onItemClick.
        settingsListener = new PositionClickListener(this, 3);
        backListener = new PositionClickListener(this, 1);
        nextListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resets to the full-rebind bit only, which makes the next executeBindings reapply
            // visibility and reattach all three click listeners.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the profile view model id is accepted; every other id returns false.
        if (BR.profilesViewModel == variableId) {
            setViewModel((com.welranex.cognition.business_user.profiles.ProfilesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.welranex.cognition.business_user.profiles.ProfilesViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.profilesViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Local field 0 is the LiveData registered in executeBindings; other ids are not
            // observed and return false.
            return onChangeVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Visible, int fieldId) {
        // A LiveData change arrives as BR._all, raising bit 0x1; returning true makes the base
        // class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int androidXDatabindingComponentAndroidGONEAndroidVISIBLEContentVISIBLEVISIBLEContentGONE = 0;
        synchronized(this) {
            // Bits raised after this snapshot stay in the field and are handled by the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.welranex.cognition.business_user.profiles.ProfilesViewModel ViewModel = this.viewModel;
        java.lang.Boolean VisibleValue = null;
        boolean androidXDatabindingComponentAndroidGONEAndroidVISIBLEContentVISIBLE = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> Visible = null;
        if ((dirtyFlags & 0x7L) != 0) {


                if (ViewModel != null) {
                    // read ViewModel.potentialGuide
                    Visible = ViewModel.potentialGuide;
                }
            // Passing a null LiveData, as when there is no view model, removes the observer from
            // any LiveData registered before.
            updateLiveDataRegistration(0, Visible);


                if (Visible != null) {
                    // read ViewModel.potentialGuide.value
                    VisibleValue = Visible.getValue();
                }
                // A null LiveData or null value unboxes to false, which hides the image and hint.
                androidXDatabindingComponentAndroidGONEAndroidVISIBLEContentVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(VisibleValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidXDatabindingComponentAndroidGONEAndroidVISIBLEContentVISIBLE) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read ViewModel.potentialGuide.value ? View.VISIBLE : View.GONE
                androidXDatabindingComponentAndroidGONEAndroidVISIBLEContentVISIBLEVISIBLEContentGONE = ((androidXDatabindingComponentAndroidGONEAndroidVISIBLEContentVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // true makes both ivImage and tvHint VISIBLE; false or null makes both GONE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.ivImage.setVisibility(androidXDatabindingComponentAndroidGONEAndroidVISIBLEContentVISIBLEVISIBLEContentGONE);
            this.tvHint.setVisibility(androidXDatabindingComponentAndroidGONEAndroidVISIBLEContentVISIBLEVISIBLEContentGONE);
        }
        // Only the full-rebind bit attaches listeners; setViewModel alone sets 0x2 and skips this,
        // which still works because each click reads the viewModel field when it happens.
        if ((dirtyFlags & 0x4L) != 0) {

                this.btnBack.setOnClickListener(backListener);
                this.btnNext.setOnClickListener(nextListener);
                this.btnSettings.setOnClickListener(settingsListener);
        }
    }
    @Override
    public final void onItemClick(int ItemCallback, android.view.View viewClickCallback) {
        // Each case reads the viewModel field at click time and does nothing when it is null, so
        // clicks before setViewModel have no effect.
        switch(ItemCallback) {
            case 1: {
                com.welranex.cognition.base.http.viewmodel.BaseViewModel ViewModelloading = viewModel;
                boolean ViewModelIsNotNull = (ViewModelloading) != (null);
                if (ViewModelIsNotNull) {
                    ViewModelloading.showLoading();
                }
                break;
            }
            case 2: {
                com.welranex.cognition.business_user.profiles.ProfilesViewModel ViewModelopenSwitch = viewModel;
                boolean ViewModelIsNotNull = (ViewModelopenSwitch) != (null);
                if (ViewModelIsNotNull) {
                    ViewModelopenSwitch.openSwitch();
                }
                break;
            }
            case 3: {
                com.welranex.cognition.business_user.profiles.ProfilesViewModel ViewModelopenSettings = viewModel;
                boolean ViewModelIsNotNull = (ViewModelopenSettings) != (null);
                if (ViewModelIsNotNull) {
                    ViewModelopenSettings.openSettings();
                }
                break;
            }
        }
    }
}
