/*
 * Abstract holder for a refreshable list: a SmartRefreshLayout, a RecyclerView and a TextView
 * stored as final fields, plus a mutable MsgViewModel slot.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welranex.cognition.business_main.notification.fragment.MsgViewModel;

public abstract class MsgListBinding extends ViewDataBinding {

    /**
     * Nothing in this class assigns this field, so it stays null until it is set from outside.
     */
    public MsgViewModel mViewModel;

    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final TextView emptyText;

    public MsgListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SmartRefreshLayout refreshLayout
        , RecyclerView recyclerView
        , TextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}
