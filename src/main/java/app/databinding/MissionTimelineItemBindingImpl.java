/*
 * Concrete binding for a timeline row whose root is a LinearLayout. mapBindings gathers nine views
 * that have ids into a ten-slot array. The constructor reorders them into the base class's
 * argument order, keeps slot 0 as rootLayout, attaches itself to the root view and requests a
 * rebind. Nothing is bound to data, so executeBindings only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.business_main.R;
import com.welranex.cognition.common.widget.RoundRectImageView;

public class MissionTimelineItemBindingImpl
extends MissionTimelineItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // These slot numbers drive the casts in the three-argument constructor, so changing one
        // also means changing the matching objects index.
        sViewsWithIds.put(R.id.dot_line_left, 1);
        sViewsWithIds.put(R.id.tv_mission_top_time, 2);
        sViewsWithIds.put(R.id.dot_line_right, 3);
        sViewsWithIds.put(R.id.iv_mission_image, 4);
        sViewsWithIds.put(R.id.view_mark_mask, 5);
        sViewsWithIds.put(R.id.iv_mark_icon, 6);
        sViewsWithIds.put(R.id.tv_mission_name, 7);
        sViewsWithIds.put(R.id.tv_mission_time, 8);
        sViewsWithIds.put(R.id.tv_status, 9);
    }

    public MissionTimelineItemBindingImpl(DataBindingComponent component, View view) {
        // Ten slots: the root at 0 plus the nine ids mapped to 1 through 9.
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, sIncludes, sViewsWithIds));
    }

    public MissionTimelineItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // As an example of the reordering, view_mark_mask is slot 5 but is passed last as
        // markMaskView, while iv_mark_icon in slot 6 is passed third as markIcon.
        super(dataBindingComponent, view, 0, (View) objects[1], (View) objects[3], (ImageView) objects[6], (RoundRectImageView) objects[4], (TextView) objects[7], (TextView) objects[8], (TextView) objects[2], (TextView) objects[9], (View) objects[5]);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int n2, Object object, int n3) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean setVariable(int n2, Object object) {
        return true;
    }
}
