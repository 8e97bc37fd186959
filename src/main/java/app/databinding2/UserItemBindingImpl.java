/*
 * Binds one user entry: a user bean's name goes into a text view and its icon path into an avatar
 * image. The constructor maps a five-slot view array, passes the avatar frame, avatar image,
 * checked icon and root layout to the parent and keeps the name text itself. setBean stores the
 * bean and raises a dirty bit; executeBindings later copies name and icon path from the bean into
 * the views. The bean is read through plain getters, not observed, so field changes made after
 * setBean appear only after another setBean or invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welranex.cognition.BR;
import app.user.image.ImageLoadExtKt;

import com.google.android.material.imageview.ShapeableImageView;
import com.welranex.cognition.business_user.R;

public class UserItemBindingImpl extends UserBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 3 and 4 come from this table; slots 0 to 2 are read by index in the constructor.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.flAvatar, 3);
        viewsWithIds.put(R.id.ivChecked, 4);
    }
    public final TextView tvUserName;

    // bit 0x1: bean changed, bit 0x2: full rebind
    public long dirtyFlags = -1L;

    public UserItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    public UserItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the bean is not observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (ShapeableImageView) bindings[1]
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[0]
            );
        this.avatarImage.setTag(null);
        this.infoLayout.setTag(null);
        this.tvUserName = (TextView) bindings[2];
        this.tvUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit; setBean adds 0x1, and executeBindings treats both alike
            // through the mask 0x3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the bean variable id is accepted; any other id returns false.
        if (BR.bean == variableId) {
            setBean((com.welranex.cognition.base.http.bean.UserBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(com.welranex.cognition.base.http.bean.UserBean Bean) {
        // Stored in the user field, which executeBindings reads on the next scheduled pass.
        this.user = Bean;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String androidXDatabindingExpressionElangUserGetUserNameUser1 = null;
        com.welranex.cognition.base.http.bean.UserBean Bean = this.user;
        java.lang.String androidXDatabindingExpressionElangUserGetIconPathUser2 = null;

        // A null bean leaves both strings null: the name text is set to null and loadImage
        // receives a null path.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Bean != null) {
                    // read Bean.userName
                    androidXDatabindingExpressionElangUserGetUserNameUser1 = Bean.getUserName();
                    // read Bean.iconPath
                    androidXDatabindingExpressionElangUserGetIconPathUser2 = Bean.getIconPath();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are rewritten on either bit, so setting the same bean again reloads the
            // image and resets the name.
            ImageLoadExtKt.loadImage(this.avatarImage, androidXDatabindingExpressionElangUserGetIconPathUser2);
            TextViewBindingAdapter.setText(this.tvUserName, androidXDatabindingExpressionElangUserGetUserNameUser1);
        }
    }
}
