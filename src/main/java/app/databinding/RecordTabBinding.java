/*
 * Abstract binding holding final references to a tab container, a back icon, three text views and
 * a ViewPager2, each set once by the constructor from a subclass such as
 * RecordFragmentBindingImpl; it has no variables or binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class RecordTabBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout tabContainer;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView efNumText;

  @NonNull
  public final TextView leftTabText;

  @NonNull
  public final TextView rightTabText;

  @NonNull
  public final ViewPager2 recordPager;

  /**
   * leftTabText and rightTabText share a type, so a caller that swaps them still compiles but
   * binds the wrong tab.
   */
  public RecordTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout tabContainer, ImageView backIcon, TextView efNumText, TextView leftTabText,
      TextView rightTabText, ViewPager2 recordPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabContainer = tabContainer;
    this.backIcon = backIcon;
    this.efNumText = efNumText;
    this.leftTabText = leftTabText;
    this.rightTabText = rightTabText;
    this.recordPager = recordPager;
  }
}
