/*
 * Abstract data-binding holder for an about screen layout: it keeps final references to the app
 * icon, back button and five text views handed in by a subclass, plus a nullable view model slot.
 * The constructor forwards the binding component, root and local field count to ViewDataBinding
 * before storing each view in parameter order.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.business_user.profiles.about.AboutViewModel;

public abstract class AboutBinding extends ViewDataBinding {

    public final ImageView appIconView;
    public final ImageView backButton;
    public final TextView titleView;
    public final TextView appNameView;
    public final TextView appVersionView;
    public final TextView childPrivacyView;
    public final TextView userPrivacyView;
    public final TextView userProtocolView;

    /**
     * Starts null; the constructor never sets it.
     */
    @Nullable
    public AboutViewModel viewModel;

    public AboutBinding(Object bindingComponent, View root, int localFieldCount,
                           ImageView appIconView, ImageView backButton, TextView titleView, TextView appNameView,
                           TextView appVersionView, TextView childPrivacyView, TextView userPrivacyView,
                           TextView userProtocolView) {

        super(bindingComponent, root, localFieldCount);
        this.appIconView = appIconView;
        this.backButton = backButton;
        this.titleView = titleView;
        this.appNameView = appNameView;
        this.appVersionView = appVersionView;
        this.childPrivacyView = childPrivacyView;
        this.userPrivacyView = userPrivacyView;
        this.userProtocolView = userProtocolView;
    }

}
