/*
 * Binding for a calendar layout that uses the same view ids and slot numbers as
 * CalendarBaseBindingImpl but passes them to MissionCalendarBinding2. mapBindings fills an
 * eight-slot array. The constructor hands slots 1 to 7 to the superclass, keeps slot 0 as the root
 * ShadowLayout, registers the binding on the root and schedules a rebind. Nothing is bound to the
 * views, so a rebind only resets mDirtyFlags to zero.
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

public class CalendarPageBindingImpl
extends MissionCalendarBinding2 {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Any nonzero value means a rebind is pending. The value -1 sets all bits, so the binding
     * counts as pending even before invalidateAll runs.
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

    public CalendarPageBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, sIncludes, sViewsWithIds));
    }

    public CalendarPageBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        super(dataBindingComponent, view, 0, (CalendarLayout) objects[6], (CalendarView) objects[7], (ImageView) objects[3], (ImageView) objects[5], (LinearLayout) objects[1], (RelativeLayout) objects[2], (TextView) objects[4]);
        this.rootLayout = (ShadowLayout) objects[0];
        // Drops the root's plain tag, which mapBindings used to locate it. setRootTag then
        // attaches this binding to the inflated view so the binding can be looked up from that
        // view.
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
        // requestRebind schedules executeBindings for later instead of running it immediately.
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
