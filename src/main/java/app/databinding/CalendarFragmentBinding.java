/*
 * Keeps one text view showing the view model's month title LiveData. setModel and LiveData changes
 * set bits in dirtyFlags and request a rebind. executeBindings takes and clears those bits under
 * the object lock, re-registers the title LiveData in observer slot 0, which onFieldChange
 * dispatches on, and writes its value to the view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.welranex.cognition.business_main.R;
import com.welranex.cognition.business_main.mission.calendar.calendar.CalendarFragmentViewModel;

import com.welranex.cognition.BR;

public class CalendarFragmentBinding extends CalendarBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the eight-element bindings array; slot 0 is the root and
     * slot 1 has no id entry here.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flHeader, 2);
        sViewsWithIds.put(R.id.rlFunction, 3);
        sViewsWithIds.put(R.id.ivLeft, 4);
        sViewsWithIds.put(R.id.ivRight, 5);
        sViewsWithIds.put(R.id.calendarLayout, 6);
        sViewsWithIds.put(R.id.calendarView, 7);
    }

    public final ConstraintLayout rootLayout;

    /**
     * Touched only inside synchronized(this); zero means nothing is pending.
     */
    public long dirtyFlags;

    public CalendarFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public CalendarFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 before the views reserves one observer slot, used for the title LiveData.
        super(bindingComponent, root, 1, (com.haibin.calendarview.CalendarLayout) bindings[6], (com.haibin.calendarview.CalendarView) bindings[7], (android.widget.FrameLayout) bindings[2], (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[5], (android.widget.RelativeLayout) bindings[3], (android.widget.TextView) bindings[1]);
        this.dirtyFlags = -1;
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.monthTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 alone passes the 0x7 mask in executeBindings.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; any other id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeTitle(MutableLiveData<String> modelTitle, int fieldId) {
        // Only BR._all marks the title dirty; returning true lets the base class schedule a
        // rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Other ids return false; an object that is not a CalendarFragmentViewModel throws
        // ClassCastException.
        if (BR.VIEW_MODEL == variableId) {
            setModel((CalendarFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Snapshot and reset under the lock, so bits set during this pass schedule another pass
        // rather than being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String modelTitleGet = null;
        androidx.lifecycle.LiveData<String> model = null;
        com.welranex.cognition.business_main.mission.calendar.calendar.CalendarFragmentViewModel viewModel = this.viewModel;

        // bit 0x1: title value changed, 0x2: view model set, 0x4: everything invalidated
        if ((dirtyFlags & 0x7L) != 0) {


                // With no view model, model stays null, the registration below drops any earlier
                // observer and the text becomes null.
                if (viewModel != null) {
                    model = viewModel.getMonthTitle();
                }
                // For example, setModel sets 0x2, this pass registers the title, and a new title
                // value later sets 0x1 for the next pass.
                updateLiveDataRegistration(0, model);


                if (model != null) {
                    modelTitleGet = model.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monthTitle, modelTitleGet);
        }
    }

    public void setModel(CalendarFragmentViewModel newModel) {
        this.viewModel = newModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.VIEW_MODEL);
        super.requestRebind();
    }
}
