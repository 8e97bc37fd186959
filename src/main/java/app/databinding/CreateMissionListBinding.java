/*
 * Holds the views and the view-model slot for a refreshable list screen with an image view.
 * MissionTemplateBindingImpl passes the views in through the constructor and writes mViewModel
 * from setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welranex.cognition.business_main.mission.create.CreateMissionViewModel;

public abstract class CreateMissionListBinding extends ViewDataBinding {

    /**
     * Unlike the views, this field is not final, so setViewModel can replace it, and onItemClick
     * reads it at click time.
     */
    public CreateMissionViewModel mViewModel;

    public final ImageView imageView;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    public CreateMissionListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , SmartRefreshLayout refreshLayout
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
