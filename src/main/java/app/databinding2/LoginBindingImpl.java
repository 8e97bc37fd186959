/*
 * Concrete binding for the login layout: it casts the mapped view array into the root layout, an
 * action button and the frame, then wires the button to a click callback. dirtyFlags records
 * pending work, 0x1 for a new view model and 0x2 for invalidateAll; executeBindings reads and
 * clears them under lock and sets the click listener only when 0x2 is present. Clicks flow through
 * the listener to onItemClick, which asks the view model, if any, to show loading.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welranex.cognition.BR;
import app.ui.listener.PositionClickListener;

import com.welranex.cognition.base.http.viewmodel.BaseViewModel;
import com.welranex.cognition.business_user.R;
import com.welranex.cognition.business_user.login.LoginViewModel;

public class LoginBindingImpl extends LoginBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewIdsMap = new SparseIntArray();

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton actionButton;

    @Nullable
    public final View.OnClickListener clickListener;

    public long dirtyFlags = -1L;

    static {
        // Only the frame at slot 2 is listed; slots 0 and 1, the root layout and action button,
        // are read from the same array by the constructor.
        viewIdsMap.put(R.id.framelayout, 2);
    }

    public LoginBindingImpl(@NonNull DataBindingComponent bindingComponent,
                           @NonNull View root) {

        // 3 slots cover indices 0 to 2.
        this(bindingComponent, root,
               mapBindings(bindingComponent, root, 3,
                       includedLayouts, viewIdsMap));
    }

    public LoginBindingImpl(DataBindingComponent bindings, View root, Object[] objects) {

        super(bindings, root, 0, (FrameLayout) objects[2]);
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        this.actionButton = (androidx.appcompat.widget.AppCompatImageButton) objects[1];
        this.actionButton.setTag(null);

        setRootTag(root);
        // The fixed position 1 passed here is ignored by onItemClick.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {

        synchronized (this) {
            // Overwrites any pending bits, leaving only 0x2 so the next executeBindings reattaches
            // the listener.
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
        boolean variableSet = true;
        // Matches BR.loginViewModel rather than viewModel; any other id returns
        // false.
        if (BR.loginViewModel == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int index, Object localSource, int fieldId) {
        return false;
    }

    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies with the same BR id that setVariable matches.
        notifyPropertyChanged(BR.loginViewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock keeps bits set by a concurrent setViewModel for the
            // following pass.
            this.dirtyFlags = 0;
        }

        // A lone 0x1 bit binds nothing here.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {

        // viewModel
        BaseViewModel androidXBaseViewModel = this.viewModel;

        boolean androidModelJavaLangObjectNull;

        // No view model means the click is a no-op.
        androidModelJavaLangObjectNull = (androidXBaseViewModel) != (null);
        if (androidModelJavaLangObjectNull) {

            androidXBaseViewModel.showLoading();
        }
    }

}
