/*
 * Connects activity_medal_detail_layout to MedalPagerBaseBinding's view fields and only tracks
 * whether a rebind is pending. The constructor maps the ten tagged slots, hands views 1 to 9 to
 * the base in order and clears their tags. It then requests a first pass. executeBindings writes
 * to no view and only clears the dirty flag, so setting the view model changes nothing on screen.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.welranex.cognition.BR;
import com.welranex.cognition.business_main.medal.MedalViewModel;

/**
 * Binding of activity_medal_detail_layout: its views are found by their binding_1 to binding_9
 * tags, in MedalPagerBaseBinding's constructor order; the view model is held but bound to nothing.
 */
public class ActivityMedalDetailBinding extends MedalPagerBaseBinding {

    private long dirtyFlags = -1;

    public ActivityMedalDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: index 0 is the root view and 1 to 9 are the views the base constructor takes,
        // in its argument order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, null));
    }

    private ActivityMedalDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.SeekBar) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (androidx.viewpager2.widget.ViewPager2) bindings[9]);
        ((View) bindings[0]).setTag(null);
        // The views were found through their binding tags; once they are mapped to fields those
        // tags are no longer needed.
        for (int i = 1; i < bindings.length; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag, and any nonzero value keeps hasPendingBindings true until
            // executeBindings clears it.
            dirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        if (BR.viewModel == variableId) {
            viewModel = (MedalViewModel) variable;
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given zero local fields, so nothing is observed and no change can mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
