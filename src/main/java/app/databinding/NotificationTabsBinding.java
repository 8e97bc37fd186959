/*
 * Abstract binding for a notification screen with a back icon, left and right tab labels, a tab
 * container and a ViewPager2 for the pages. It holds these view references only and declares no
 * data variable, so callers drive every view themselves.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class NotificationTabsBinding extends ViewDataBinding {
  public final FrameLayout tabContainer;

  public final ImageView ivBack;

  public final TextView tvLeftTab;

  public final TextView tvRightTab;

  public final ViewPager2 vpNotification;

  public NotificationTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout tabContainer, ImageView ivBack, TextView tvLeftTab, TextView tvRightTab,
      ViewPager2 vpNotification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabContainer = tabContainer;
    this.ivBack = ivBack;
    this.tvLeftTab = tvLeftTab;
    this.tvRightTab = tvRightTab;
    this.vpNotification = vpNotification;
  }
}
