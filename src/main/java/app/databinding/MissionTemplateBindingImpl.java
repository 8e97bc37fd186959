/*
 * Binds a list screen whose image view acts as a button. The constructor maps four views, passes
 * the image, refresh layout and recycler to CreateMissionListBinding, and creates mCallback1
 * before the first pass attaches it. A tap reaches onItemClick, which reads mViewModel at that
 * moment, so setViewModel only stores the model and sets a bit that executeBindings never tests.
 */
package app.databinding;

import android.view.View;

import com.welranex.cognition.base.http.viewmodel.BaseViewModel;

import com.welranex.cognition.BR;

public class MissionTemplateBindingImpl extends CreateMissionListBinding implements app.core.lib.common.event.click.PositionClickListener.ClickHandler {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 3 come from this table. Slot 1, the image, is not listed and is found by its
        // binding tag, and slot 0 is the root, which gives the array size of 4.
        sViewsWithIds.put(com.welranex.cognition.business_main.R.id.refreshLayout, 2);
        sViewsWithIds.put(com.welranex.cognition.business_main.R.id.rv_mission_template, 3);
    }
    // views
    public final View.OnClickListener mCallback1;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MissionTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public MissionTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With a local field count of 0 nothing is observed, so onFieldChange returns false for
        // every input.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.core.lib.common.event.click.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the listener-setup bit that executeBindings tests, and bit 0 belongs to
                // setViewModel.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.welranex.cognition.business_main.mission.create.CreateMissionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.welranex.cognition.business_main.mission.create.CreateMissionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 is never tested in executeBindings, so the pass this requests changes no
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after setViewModel alone the copy is 0x1, and 0x1 & 0x2 = 0, so the
        // listener is not set again.
        if ((dirtyFlags & 0x2L) != 0) {

            this.imageView.setOnClickListener(mCallback1);
        }
    }
    // callback impl
    @Override
    public final void onItemClick(int arg0, android.view.View arg1) {
        // localize variables for thread safety
        // viewModel
        BaseViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // Both arguments are ignored, and a tap does nothing until a model is set.
        if (viewModelJavaLangObjectNull) {
            viewModel.showLoading();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
