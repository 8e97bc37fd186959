/*
 * Holds the medal screen's image, pull-to-refresh container and medal list, plus a mutable view
 * model reference. The views are fixed at construction. viewModel is a plain public field that
 * MedalBinding assigns in setViewModel and reads when the image is clicked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welranex.cognition.business_main.medal.MedalViewModel;

public abstract class AbstractMedalBinding extends ViewDataBinding {

    public MedalViewModel viewModel;
    public final ImageView medalImage;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView medalList;


    public AbstractMedalBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView medalImage
        , SmartRefreshLayout refreshLayout
        , RecyclerView medalList
        ) {
        super(bindingComponent, root, localFieldCount);
        this.medalImage = medalImage;
        this.refreshLayout = refreshLayout;
        this.medalList = medalList;
    }

}
