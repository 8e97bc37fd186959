/*
 * Holds final references to a wish list screen's pull-to-refresh layout and its recycler view.
 * WishListFragmentBinding supplies the refresh layout as the root view from slot 0.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AbstractWishListBinding extends ViewDataBinding {

    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView wishListView;


    public AbstractWishListBinding(Object bindingComponent, View root, int localFieldCount
        , SmartRefreshLayout refreshLayout
        , RecyclerView wishListView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.wishListView = wishListView;
    }

}
