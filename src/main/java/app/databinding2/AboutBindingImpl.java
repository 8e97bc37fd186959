/*
 * Concrete binding for the about layout: it maps the inflated view tree into an indexed array,
 * casts the slots into the parent's typed fields and wires the back button to a click callback.
 * Pending work is tracked in dirtyFlags, where bit 0x1 marks a new view model and bit 0x2 marks a
 * full invalidate. invalidateAll and setViewModel set bits and request a rebind; executeBindings
 * later takes and clears the flags under the same lock and attaches the click listener only when
 * 0x2 is set. A click routes through the listener back to onItemClick, which calls showLoading on
 * the view model if one is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.welranex.cognition.BR;
import app.ui.listener.PositionClickListener;

import com.welranex.cognition.base.http.viewmodel.BaseViewModel;
import com.welranex.cognition.business_user.R;
import com.welranex.cognition.business_user.profiles.about.AboutViewModel;

public class AboutBindingImpl extends AboutBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewIdsMap = new SparseIntArray();

    @NonNull
    public final ConstraintLayout rootLayout;

    @Nullable
    public final View.OnClickListener clickListener;

    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll sets it to 2.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdsMap.put(R.id.titile, 2);
        viewIdsMap.put(R.id.iv_app_icon, 3);
        viewIdsMap.put(R.id.tv_app_name, 4);
        viewIdsMap.put(R.id.tv_app_version, 5);
        viewIdsMap.put(R.id.tv_user_protocol, 6);
        viewIdsMap.put(R.id.tv_user_privacy, 7);
        viewIdsMap.put(R.id.tv_child_privacy, 8);
    }

    public AboutBindingImpl(@NonNull DataBindingComponent bindingComponent,
                              @NonNull View root) {

        // 9 is the slot count, matching indices 0 through 8 read by the array constructor.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 9,
                        includedLayouts, viewIdsMap));
    }

    public AboutBindingImpl(DataBindingComponent bindings, View root, Object[] objects) {

        // Slots are reordered to fit the parent's parameter order, e.g. slot 3 is the app icon and
        // slot 1 the back button.
        super(bindings, root, 0, (ImageView) objects[3],
                (ImageView) objects[1], (TextView) objects[2], (TextView) objects[4],
                (TextView) objects[5], (TextView) objects[8], (TextView) objects[7],
                (TextView) objects[6]);

        this.backButton.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Position 1 is what onItemClick receives; that method does not use it.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {

        synchronized (this) {
            // Replaces any pending bits with just 0x2, the bit that makes executeBindings attach
            // the click listener.
            dirtyFlags = 2L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted; any other id returns false and changes
        // nothing.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AboutViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int index, Object localSource, int fieldId) {
        return false;
    }

    public void setViewModel(@Nullable AboutViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing inside the lock means a rebind requested while binding runs
            // sets fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // The 0x1 bit from setViewModel causes no view update here.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {

        // viewModel
        BaseViewModel androidXBaseViewModel = this.viewModel;

        boolean androidModelJavaLangObjectNull;

        // With no view model set, the click does nothing.
        androidModelJavaLangObjectNull = (androidXBaseViewModel) != (null);
        if (androidModelJavaLangObjectNull) {

            androidXBaseViewModel.showLoading();
        }
    }

}
