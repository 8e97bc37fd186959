/*
 * Holds a SmartRefreshLayout and a RecyclerView that subclasses pass in. The constructor sets both
 * references once and hands the observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshRecyclerBaseBinding extends ViewDataBinding {
    public final SmartRefreshLayout containerLayout;
    public final RecyclerView wishList;

    public RefreshRecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SmartRefreshLayout containerLayout, RecyclerView wishList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.wishList = wishList;
    }
}
