/*
 * Binds a message list layout to a MsgViewModel and observes its messages LiveData to set the
 * visibility of emptyText. setViewModel or a change in that LiveData sets a dirty bit and requests
 * a rebind. executeBindings takes and clears the bits, re-registers the observer and writes the
 * visibility. The refresh layout and recycler view are only handed to the base class; nothing is
 * bound to them here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.business_main.R;

import com.welranex.cognition.BR;
import app.common.util.CollectionUtils;

public class MessageListBinding extends app.databinding.MsgListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 and 3 come from view ids; slot 0 is the root and slot 1 is emptyText, the only bound
     * child.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.rv_wish_list, 3);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public MessageListBinding(DataBindingComponent bindingComponent, View root) {
        // A count of 4 covers slots 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public MessageListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1: the messages LiveData is observed as field 0.
        super(bindingComponent, root, 1
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.emptyText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x4 and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only one registered; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMessageList((androidx.lifecycle.MutableLiveData<java.util.List<com.welranex.cognition.common.http.bean.message.MessageBo>>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMessageList(androidx.lifecycle.MutableLiveData<java.util.List<com.welranex.cognition.common.http.bean.message.MessageBo>> object, int fieldId) {
        // Only a whole-object change (BR.ALL) marks the list dirty. Any other field id
        // returns false and requests no rebind.
        if (fieldId ==BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.VIEW_MODEL is accepted; other ids change nothing and return false.
        if (BR.VIEW_MODEL ==variableId) {
            setViewModel((com.welranex.cognition.business_main.notification.fragment.MsgViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.welranex.cognition.business_main.notification.fragment.MsgViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 is inside mask 0x7, so the next pass reads the new model's messages and
            // moves the observer onto them.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change during the pass schedules
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int emptyTextVisibility = 0;
        com.welranex.cognition.business_main.notification.fragment.MsgViewModel viewModel = mViewModel;
        java.util.List<com.welranex.cognition.common.http.bean.message.MessageBo> vmMessageListGet = null;
        androidx.lifecycle.LiveData<java.util.List<com.welranex.cognition.common.http.bean.message.MessageBo>> vmMessageList = null;
        boolean isListEmptyViewModelMessageListGet = false;

        // Mask 0x7 combines messages (0x1), view model (0x2) and invalidate all (0x4); all three
        // take the same path.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.messages
                    vmMessageList = viewModel.getMessages();
                }
            // A null view model leaves the LiveData null, which drops any earlier observer on
            // field 0.
            this.updateLiveDataRegistration(0, vmMessageList);


            if ((dirtyFlags & 0x7L) != 0) {
                // read viewModel.messages.getValue()
                vmMessageListGet = vmMessageList != null ? vmMessageList.getValue() : null;
                // read CollectionUtils.isListEmpty(viewModel.messages.getValue())
                isListEmptyViewModelMessageListGet = CollectionUtils.isListEmpty(vmMessageListGet);
                if((dirtyFlags & 0x7L) != 0) {
                    if(isListEmptyViewModelMessageListGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // read CollectionUtils.isListEmpty(viewModel.messages.getValue()) ? View.GONE : View.VISIBLE
                    emptyTextVisibility = isListEmptyViewModelMessageListGet ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.emptyText.setVisibility(emptyTextVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.messages
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): CollectionUtils.isListEmpty(viewModel.messages.getValue()) ? View.GONE : View.VISIBLE
        flag 4 (0x10L): CollectionUtils.isListEmpty(viewModel.messages.getValue()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
