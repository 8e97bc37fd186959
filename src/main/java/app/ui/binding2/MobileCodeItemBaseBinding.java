/*
 * Holds the single text view of a mobile-code list item, along with the item object that
 * setMobileCode stores.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.common.http.bean.mobile_code.MobileCodeBo;

public abstract class MobileCodeItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvItem;

  /**
   * Stays null until setMobileCode or setVariable assigns it.
   */
  public MobileCodeBo mMobileCode;

  public MobileCodeItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItem = tvItem;
  }
}
