/*
 * Shows a configurable alert dialog whose title, subtitle, message, buttons, icon and cancel
 * behaviour come from a Builder. The Builder collects values through chained setters. build()
 * passes the Builder to the secondary constructor, which copies its fields and then calls
 * applyContent once to push them into the bound views. Button taps call the ButtonListener first
 * and then dismiss, and dismiss calls the DismissListener after the base dismissal. setMessage,
 * showTitle and enableLinkMovement can still change the message and title views after
 * construction.
 */
package app.dialog

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.core.content.ContextCompat
import com.welranex.cognition.common.R
import app.base.fragment.BaseDialog
import app.ui.binding2.ExtendedDialogBaseBinding

/**
 * @ClassName CommonDialog
 * @Description 通用样式 dialog
 */
class CommonDialog : BaseDialog<ExtendedDialogBaseBinding> {

    /**
     * These fields are copied from the Builder in the secondary constructor. Most are read only
     * once, by applyContent, while listener and dismissListener are read later, when a click or a
     * dismissal happens.
     */
    private var title: CharSequence? = null
    private var message: CharSequence? = null
    private var leftButtonText: String? = null
    private var rightButtonText: String? = null
    private var tipText: String? = null
    private var listener: ButtonListener? = null
    private var dismissListener: DismissListener? = null
    /**
     * Null means the Builder never set this value, so applyContent leaves the base dialog's own
     * setting as it is.
     */
    private var cancelable: Boolean? = null
    private var canceledOnTouchOutside: Boolean? = null

    // 是否显示图标
    private var showIcon = false
    /**
     * When set, this becomes the image of ivClose; showIcon separately decides whether ivTopBg is
     * visible.
     */
    private var iconRes: Int? = null

    // 亮色按钮
    private var highlightButton = false

    // 副标题
    private var subtitle: CharSequence? = null

    /**
     * Passes 0 and full width to BaseDialog along with gravity and height. The Builder defaults
     * give Gravity.TOP with full height, and setCenterStyle(true) gives Gravity.CENTER with
     * wrap-content height.
     */
    constructor(context: Context, gravity: Int, height: Int) : super(
        context,
        0,
        gravity,
        ViewGroup.LayoutParams.MATCH_PARENT,
        height
    )

    /**
     * Delegates to the primary constructor first, so the base dialog is set up before the fields
     * are filled. applyContent must run last because it reads every copied field.
     */
    constructor(context: Context, builder: Builder) : this(
        context,
        builder.gravity,
        builder.height
    ) {
        title = builder.title
        message = builder.message
        leftButtonText = builder.leftButtonTextValue
        rightButtonText = builder.rightButtonTextValue
        tipText = builder.tipTextValue
        listener = builder.listenerValue
        dismissListener = builder.dismissListenerValue
        cancelable = builder.cancelableValue
        canceledOnTouchOutside = builder.canceledOnTouchOutsideValue
        showIcon = builder.showIconValue
        iconRes = builder.iconResValue
        highlightButton = builder.highlightButtonValue
        subtitle = builder.subtitle
        applyContent()
    }


    /**
     * The base dismissal runs before the listener. Button clicks also end here, so onDismiss
     * follows onLeftClick or onRightClick.
     */
    override fun dismiss() {
        super.dismiss()
        if (dismissListener != null) {
            dismissListener!!.onDismiss()
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_common_layout

    override fun setupViews() {

    }

    private fun applyContent() {
        if (cancelable != null) {
            setCancelable(cancelable!!)
        }
        if (canceledOnTouchOutside != null) {
            setCanceledOnTouchOutside(canceledOnTouchOutside!!)
        }
        // Visibility uses TextUtils.isEmpty, which is true for null and for zero-length text. An
        // empty string therefore hides its view even though the text step below still assigns it.
        binding?.tvExtra?.isVisible = !TextUtils.isEmpty(title)
        binding?.tvTitle?.isVisible = !TextUtils.isEmpty(subtitle)
        binding?.tvContent?.isVisible = !TextUtils.isEmpty(message)
        binding?.tvCancel?.isVisible = !TextUtils.isEmpty(leftButtonText)
        binding?.tvUpgrade?.isVisible = !TextUtils.isEmpty(rightButtonText)

        // The tip text switches layouts. A non-empty tipText hides llContent and shows only
        // tvSingleBtn, while a null or empty tipText does the reverse. For example, tipText "OK"
        // hides llContent and shows a single button reading OK.
        binding?.llContent?.isVisible = TextUtils.isEmpty(tipText)
        binding?.tvSingleBtn?.isVisible = !TextUtils.isEmpty(tipText)
        binding?.ivTopBg?.isVisible = showIcon

        // Text is assigned only for non-null values, so a null value keeps whatever text the
        // layout supplies.
        if (title != null) {
            binding?.tvExtra?.text = title
        }
        if (subtitle != null) {
            binding?.tvTitle?.text = subtitle
        }
        if (message != null) {
            binding?.tvContent?.text = message
        }
        if (leftButtonText != null) {
            binding?.tvCancel?.text = leftButtonText
        }
        if (rightButtonText != null) {
            binding?.tvUpgrade?.text = rightButtonText
        }
        if (tipText != null) {
            binding?.tvSingleBtn?.text = tipText
        }
        if (iconRes != null) {
            binding?.ivClose?.setImageResource(iconRes!!)
        }
        // When highlightButton is true, both buttons are restyled. When it is false nothing is
        // set, and the layout's own backgrounds and colors stay.
        if (highlightButton) {
            binding?.tvCancel?.setBackgroundResource(R.drawable.common_start_btn_icon)
            binding?.tvCancel?.setTextColor(Color.WHITE)
            binding?.tvUpgrade?.setBackgroundResource(R.drawable.common_pink_btn)
            binding?.tvUpgrade?.setTextColor(ContextCompat.getColor(context, R.color.color_f18059))
        }
        // The listener is read at click time and receives the inherited data value. dismiss
        // follows the callback in every case, even when no listener was given.
        binding?.tvCancel?.setOnClickListener {
            listener?.onLeftClick(
                it,
                data
            )
            dismiss()
        }
        binding?.tvUpgrade?.setOnClickListener {
            listener?.onRightClick(
                it,
                data
            )
            dismiss()
        }
        // The single button reports through onRightClick, so a listener handles it the same way as
        // the right button.
        binding?.tvSingleBtn?.setOnClickListener {
            listener?.onRightClick(
                it,
                data
            )
            dismiss()
        }
        // Tapping ivTopBg only dismisses the dialog; no ButtonListener callback runs.
        binding?.ivTopBg?.setOnClickListener {
            dismiss()
        }
        binding?.root?.setOnClickListener {

        }
    }

    /**
     * Unlike the Builder path, this always makes tvContent visible, even for an empty message.
     */
    fun setMessage(message: CharSequence) {
        binding?.tvContent?.isVisible = true
        binding?.tvContent?.text = message
    }

    /**
     * With LinkMovementMethod, clickable spans inside the message text respond to taps.
     */
    fun enableLinkMovement() {
        binding?.tvContent?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Like setMessage, this forces tvExtra visible regardless of the text given.
     */
    fun showTitle(title: CharSequence) {
        binding?.tvExtra?.isVisible = true
        binding?.tvExtra?.text = title
    }

    /**
     * Every setter returns the same Builder, so calls can be chained. build() requires setContext
     * to have been called first, because it unwraps context with !!.
     */
    open class Builder {
        var title: CharSequence? = null
        var subtitle: CharSequence? = null
        var message: CharSequence? = null
        var leftButtonTextValue: String? = null
        var rightButtonTextValue: String? = null
        var tipTextValue: String? = null
        var listenerValue: ButtonListener? = null
        var dismissListenerValue: DismissListener? = null
        var cancelableValue: Boolean? = null
        var canceledOnTouchOutsideValue: Boolean? = null
        var showIconValue: Boolean = false
        var iconResValue: Int? = null
        var highlightButtonValue: Boolean = false
        var context: Context? = null
        var gravity = Gravity.TOP
        var height = WindowManager.LayoutParams.MATCH_PARENT

        fun setTitle(title: CharSequence?): Builder {
            this.title = title
            return this
        }

        fun setLeftButtonText(leftButtonText: String?): Builder {
            leftButtonTextValue = leftButtonText
            return this
        }

        fun setRightButtonText(rightButtonText: String?): Builder {
            rightButtonTextValue = rightButtonText
            return this
        }

        /**
         * 设置可否点击空白/按钮取消
         */
        fun setCancelable2(cancelableValue: Boolean): Builder {
            this.cancelableValue = cancelableValue
            return this
        }

        /**
         * 设置可否点击外部取消
         */
        fun setCanceledOnTouchOutside2(canceledOnTouchOutsideValue: Boolean): Builder {
            this.canceledOnTouchOutsideValue = canceledOnTouchOutsideValue
            return this
        }

        fun setMessage(message: CharSequence?): Builder {
            this.message = message
            return this
        }

        fun setContext(ctx: Context): Builder {
            context = ctx
            return this
        }

        fun build(): CommonDialog {
            return CommonDialog(context!!, this)
        }

        /**
         * Only true changes anything. False leaves gravity and height as they were rather than
         * restoring the defaults.
         */
        fun setCenterStyle(centerStyle: Boolean): Builder {
            if (centerStyle) {
                gravity = Gravity.CENTER
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            return this
        }

        fun setListener(listenerValue: ButtonListener?): Builder {
            this.listenerValue = listenerValue
            return this
        }

        fun setShowIcon(showIconValue: Boolean): Builder {
            this.showIconValue = showIconValue
            return this
        }

        fun setTipText(tipText: String?): Builder {
            tipTextValue = tipText
            return this
        }

        fun setHighlightButton(highlightButton: Boolean): Builder {
            highlightButtonValue = highlightButton
            return this
        }

        fun setSubtitle(subtitle: CharSequence?): Builder {
            this.subtitle = subtitle
            return this
        }

        fun setIconRes(iconRes: Int): Builder {
            iconResValue = iconRes
            return this
        }

    }

    interface DismissListener {
        fun onDismiss()
    }

    /**
     * Both callbacks do nothing by default, so a subclass overrides only the side it needs.
     */
    abstract class ButtonListener {

        open fun onLeftClick(view: View, data: Any?) {

        }

        open fun onRightClick(view: View, data: Any?) {

        }

    }

}
