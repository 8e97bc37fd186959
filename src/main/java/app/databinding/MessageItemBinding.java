/*
 * Abstract binding for a message list item that holds the title, time and content text views and
 * the unread dot view, so a caller can fill them directly. A subclass supplies all four in its
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MessageItemBinding extends ViewDataBinding {
  public final TextView tvMsgContent;

  public final TextView tvMsgTime;

  public final TextView tvMsgTitle;

  public final View viewUnreadDot;

  public MessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMsgContent, TextView tvMsgTime, TextView tvMsgTitle, View viewUnreadDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMsgContent = tvMsgContent;
    this.tvMsgTime = tvMsgTime;
    this.tvMsgTitle = tvMsgTitle;
    this.viewUnreadDot = viewUnreadDot;
  }
}
