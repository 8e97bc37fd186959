/*
 * Abstract binding for the top-level mission list page: a tab strip of three text views over a
 * ViewPager2 inside a content layout. It stores the views it is given as final fields and sets
 * nothing else.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * 页面的顶层布局
 */
public abstract class MissionListBinding extends ViewDataBinding {

    public final FrameLayout frameLayoutTabs;
    public final LinearLayout linearLayoutTabs;
    public final TextView tabTextOne;
    public final TextView tabTextTwo;
    public final TextView tabTextThree;
    public final ViewPager2 viewPager;
    public final ConstraintLayout constraintRoot;
    /**
     * Declared as a plain View, so any view type can be passed in.
     */
    public final View dividerView;
    public final LinearLayout linearLayoutContent;

    /**
     * Parameter order is root container, tab frame, divider, content layout, tab row, the three
     * tab texts, then the pager. Same-typed parameters, such as the two LinearLayouts or the three
     * TextViews, can be swapped without a compile error.
     */
    public MissionListBinding(Object component, View view, int i, ConstraintLayout constraintRoot, FrameLayout frameLayoutTabs, View dividerView,
                              LinearLayout linearLayoutContent, LinearLayout linearLayoutTabs, TextView tabTextOne, TextView tabTextTwo,
                              TextView tabTextThree, ViewPager2 viewPager) {
        super(component, view, i);

        this.constraintRoot = constraintRoot;
        this.frameLayoutTabs = frameLayoutTabs;
        this.dividerView = dividerView;
        this.linearLayoutContent = linearLayoutContent;

        this.linearLayoutTabs = linearLayoutTabs;
        this.tabTextOne = tabTextOne;
        this.tabTextTwo = tabTextTwo;
        this.tabTextThree = tabTextThree;

        this.viewPager = viewPager;
    }
}
