/*
 * Concrete binding for the calendar layout. The two-argument constructor calls mapBindings, which
 * walks the inflated tree into an eight-slot array and uses sViewsWithIds to place each view that
 * has an id. The three-argument constructor casts those slots to the base class's seven views plus
 * the root ShadowLayout, tags the root with this binding and marks everything dirty. No variables
 * or observables are bound, so executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.welranex.cognition.business_main.R;
import com.welranex.cognition.common.widget.ShadowLayout;

public class CalendarBaseBindingImpl
extends CalendarBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. The ids use slots 1 to
     * 7 and the root takes slot 0, which is why the array size below is 8.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings reports true from construction until
     * executeBindings clears it.
     */
    public long mDirtyFlags = -1L;
    public final ShadowLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.ll_calendar_container, 1);
        sViewsWithIds.put(R.id.rlFunction, 2);
        sViewsWithIds.put(R.id.ivLeft, 3);
        sViewsWithIds.put(R.id.tvRange, 4);
        sViewsWithIds.put(R.id.ivRight, 5);
        sViewsWithIds.put(R.id.calendarLayout, 6);
        sViewsWithIds.put(R.id.calendarView, 7);
    }

    public CalendarBaseBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, sIncludes, sViewsWithIds));
    }

    public CalendarBaseBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // Slot order differs from argument order: slot 6 becomes the CalendarLayout, slot 7 the
        // CalendarView and slot 1 the LinearLayout.
        super(dataBindingComponent, view, 0, (CalendarLayout) objects[6], (CalendarView) objects[7], (ImageView) objects[3], (ImageView) objects[5], (LinearLayout) objects[1], (RelativeLayout) objects[2], (TextView) objects[4]);
        this.rootLayout = (ShadowLayout) objects[0];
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
