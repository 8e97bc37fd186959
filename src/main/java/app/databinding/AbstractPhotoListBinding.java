/*
 * Holds final references to a photo list screen's image view, pull-to-refresh layout, recycler
 * view and hint text, all supplied by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AbstractPhotoListBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final TextView hintText;


    /**
     * Each parameter has a distinct view type, so passing views in the wrong order fails to
     * compile rather than binding the wrong field.
     */
    public AbstractPhotoListBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imageView
        , SmartRefreshLayout refreshLayout
        , RecyclerView recyclerView
        , TextView hintText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.hintText = hintText;
    }

}
