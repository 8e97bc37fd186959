/*
 * Binds a layout whose content frame is shown or hidden by a Boolean LiveData taken from the view
 * model. The constructor maps the inflated view tree into an eight-slot array through the static
 * id table, hands six views to the parent class, keeps the root and content frame itself, then
 * marks everything dirty. setViewModel and the LiveData observer only raise bits in dirtyFlags and
 * ask for a rebind; executeBindings later reads and clears those bits, re-registers the observer
 * on the current LiveData and writes the frame's visibility. After construction, every change to
 * dirtyFlags is made inside synchronized(this).
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welranex.cognition.BR;

import com.welranex.cognition.business_user.R;

public class PotentialBindingImpl extends PotentialImageListBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to their slot in the bindings array; the constructor reads slots 2 to 7 from
     * these entries, so each index here must match the cast made for that slot in the constructor.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_back, 2);
        viewsWithIds.put(R.id.ll_level_rule, 3);
        viewsWithIds.put(R.id.iv_level_rule, 4);
        viewsWithIds.put(R.id.tv_rule_text, 5);
        viewsWithIds.put(R.id.rv_potential_list, 6);
        viewsWithIds.put(R.id.tv_test_tip, 7);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.FrameLayout flContent;

    // bit 0x1: live data changed, bit 0x2: view model changed, bit 0x4: full rebind
    public long dirtyFlags = -1L;

    public PotentialBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight is the array size, covering slots 0 to 7, the highest index used by the table and
        // the constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    public PotentialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, index 0, used for the view model's
        // Boolean LiveData.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.flContent = (android.widget.FrameLayout) bindings[1];
        this.flContent.setTag(null);
        setRootTag(root);
        // Starts with only the full-rebind bit, so the first executeBindings applies visibility
        // even before a view model is set; with no view model the value is null, unboxes to false,
        // and the frame is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, dropping other pending bits, since 0x4 alone already makes
            // executeBindings redo every binding.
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
        // Only the view model variable id is accepted; any other id returns false so the caller
        // learns this layout has no such variable.
        if (BR.potentialImageViewModel == variableId) {
            setViewModel((com.welranex.cognition.business_user.potential.PotentialImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.welranex.cognition.business_user.potential.PotentialImageViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.potentialImageViewModel);
        // The view is not touched here; the visibility change happens later, when the scheduled
        // executeBindings runs.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Local field 0 is the LiveData registered in executeBindings; any other id is not
            // observed and yields false.
            return onChangeEmptyFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeEmptyFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> EmptyFlag, int fieldId) {
        // LiveData changes are reported with BR._all, so a new value sets bit 0x1 and returns
        // true, which tells the base class to schedule a rebind.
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
            // Snapshot and clear under the lock: bits set by another thread after this point stay
            // in the field for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.welranex.cognition.business_user.potential.PotentialImageViewModel ViewModel = this.viewModel;
        java.lang.Boolean EmptyFlagValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> EmptyFlag = null;
        boolean androidXDatabindingComponentAndroidGONEAndroidVISIBLEContentVISIBLE = false;

        // Any of the three bits re-reads the LiveData, because a new view model may bring a
        // different LiveData and a changed value needs the new Boolean.
        if ((dirtyFlags & 0x7L) != 0) {


                if (ViewModel != null) {
                    // read ViewModel.executeQuestionLiveData
                    EmptyFlag = ViewModel.getExecuteQuestionLiveData();
                }
            // Called even when EmptyFlag is null, so switching to a null view model removes the
            // observer from the previous LiveData.
            updateLiveDataRegistration(0, EmptyFlag);


                if (EmptyFlag != null) {
                    // read ViewModel.executeQuestionLiveData.getValue()
                    EmptyFlagValue = EmptyFlag.getValue();
                }
                androidXDatabindingComponentAndroidGONEAndroidVISIBLEContentVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(EmptyFlagValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidXDatabindingComponentAndroidGONEAndroidVISIBLEContentVISIBLE) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read ViewModel.executeQuestionLiveData.getValue() ? View.GONE : View.VISIBLE
                androidXDatabindingComponentAndroidGONEAndroidVISIBLEContentVISIBLEVISIBLEContentGONE = ((androidXDatabindingComponentAndroidGONEAndroidVISIBLEContentVISIBLE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // true gives GONE and false gives VISIBLE: a value of true hides flContent, while null
            // or false shows it.
            this.flContent.setVisibility(androidXDatabindingComponentAndroidGONEAndroidVISIBLEContentVISIBLEVISIBLEContentGONE);
        }
    }
}
