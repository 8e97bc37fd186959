/*
 * Abstract binding for a list page that holds a RecyclerView inside a SmartRefreshLayout, plus a
 * view model reference that the subclass sets.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welranex.cognition.business_main.mission.calendar.mission.MissionFragmentViewModel;

/**
 * tab 标签页面
 */
public abstract class MissionCalendarBinding extends ViewDataBinding {

    /**
     * Written by MissionCalendarBindingImpl.setViewModel; null until then.
     */
    public MissionFragmentViewModel viewModel;

    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    public MissionCalendarBinding(Object component, View view, int i, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(component, view, i);

        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
