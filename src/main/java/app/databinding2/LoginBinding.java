/*
 * Abstract binding for a login layout that holds a frame layout reference and a nullable
 * LoginViewModel; the constructor passes binding setup to ViewDataBinding and keeps the frame.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.business_user.login.LoginViewModel;

public abstract class LoginBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;

    @Nullable
    public LoginViewModel viewModel;

    public LoginBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameLayout) {

        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
    }

}
