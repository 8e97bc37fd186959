/*
 * Abstract ViewDataBinding base with no views or variables; its constructor only forwards its
 * three arguments.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractItemBinding extends ViewDataBinding {
  public AbstractItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
