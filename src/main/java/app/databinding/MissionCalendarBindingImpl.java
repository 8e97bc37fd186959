/*
 * Concrete binding for the refreshable list page. A static table maps the recycler's id to slot 1.
 * mapBindings fills a two-slot array whose slot 0 is the root SmartRefreshLayout, and the
 * constructor hands both views to the base class before marking the binding dirty. The only
 * variable it accepts is the view model, which is stored without being read in executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welranex.cognition.business_main.R;
import com.welranex.cognition.business_main.mission.calendar.mission.MissionFragmentViewModel;

import com.welranex.cognition.BR;

public class MissionCalendarBindingImpl extends MissionCalendarBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts as -1 (all bits set) before invalidateAll narrows it to 0x2.
     */
    public long dirtyFlags = -1;

    static {
        // Index 1 must match the cast of bindings[1] to RecyclerView in the constructor. Changing
        // one without the other gives a ClassCastException or the wrong view.
        sViewsWithIds.put(R.id.recycler, 1);
    }

    public MissionCalendarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 2 sizes the array: slot 0 for the root, slot 1 for the recycler.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public MissionCalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // refreshLayout comes from slot 0, which is also the view whose tag is cleared next.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                , (SmartRefreshLayout) bindings[0]);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This binding's dirty bit is 0x2, not the 0x1 used by the other bindings here. Any
            // nonzero mask still reads as pending.
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts only BR.viewModelId and returns false for any other id. A value of another
     * type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModelId == variableId) {
            setViewModel((MissionFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(MissionFragmentViewModel viewModel) {
        // Only stores the reference. It sets no dirty bit and does not call requestRebind, so
        // assigning a new view model triggers no rebind.
        this.viewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the mask without touching any view.
            dirtyFlags = 0;
        }
    }
}
