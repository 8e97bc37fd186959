/*
 * Abstract binding that holds one FrameLayout. The constructor passes the component, the root and
 * the observed-field count to ViewDataBinding, then stores the FrameLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentContainerBinding extends ViewDataBinding {
    public final FrameLayout fragmentContainer;

    public FragmentContainerBinding(Object component, View view, int i2, FrameLayout frameLayout) {
        super(component, view, i2);
        this.fragmentContainer = frameLayout;
    }
}
