/*
 * Builds a top-anchored or centered prompt dialog from a Builder. The builder collects texts,
 * icon, flags and callbacks, and the second constructor copies them into private fields. That
 * constructor then calls updateViews, which shows or hides each view from those fields and wires
 * the click handlers. Every button and the close icon end in dismiss, so the dismiss callback runs
 * after any button callback. A footer text switches the layout from a two-button row to a single
 * button.
 */
package app.dialog

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.base.fragment.BaseDialog
import app.ui.binding2.IconDialogBaseBinding
import com.welranex.cognition.common.R

/**
 * 通用对话框
 */
class CommonDialog2 : app.base.fragment.BaseDialog<IconDialogBaseBinding> {
    /**
     * Passes gravity and width straight to BaseDialog, with fixed 0 and MATCH_PARENT arguments.
     */
    constructor(context: Context, gravity: Int, width: Int) : super(
        context,
        0,
        gravity,
        ViewGroup.LayoutParams.MATCH_PARENT,
        width
    )

    /**
     * The body runs after the property initializers below, so the copied values are not reset to
     * their defaults; updateViews comes last because it reads every field.
     */
    constructor(context: Context, builder: Builder) : this(
        context, builder.gravity, builder.width
    ) {
        this.message = builder.message
        this.title = builder.titleText
        this.subtitle = builder.subtitleText
        this.footer = builder.footerText
        this.buttonListener = builder.listener
        this.dismissListener = builder.dismissListener
        this.cancelable = builder.cancelable
        this.canceledOnTouchOutside = builder.canceledOnTouchOutside
        this.showCloseIcon = builder.showCloseIcon
        this.iconRes = builder.iconRes
        this.styledButtons = builder.styledButtons
        updateViews()
    }

    private var title: String? = null
    private var subtitle: String? = null
    private var footer: String? = null
    private var message: CharSequence? = null
    private var buttonListener: OnButtonClickListener? = null
    private var dismissListener: OnDismissListener? = null
    /**
     * Null means leave the dialog's own setting untouched; updateViews calls setCancelable or
     * setCanceledOnTouchOutside only when a value was given.
     */
    private var cancelable: Boolean? = null
    private var canceledOnTouchOutside: Boolean? = null
    private var showCloseIcon: Boolean = false
    private var iconRes: Int? = null
    private var styledButtons: Boolean = false

    override fun getLayoutId() = R.layout.dialog_common_2_layout

    override fun setupViews() {

    }

    /**
     * Button handlers and the close icon all end here, so dismissListener fires after
     * super.dismiss for each of them.
     */
    override fun dismiss() {
        super.dismiss()
        dismissListener?.onDismiss()
    }

    fun updateViews() {
        cancelable?.let {
            setCancelable(it)
        }

        canceledOnTouchOutside?.let {
            setCanceledOnTouchOutside(it)
        }

        // Views with null or empty text are hidden: message goes to tvTitle, title to the left
        // button and subtitle to the right button, each shown only when its text is non-empty.
        binding?.tvTitle?.visibility = if (TextUtils.isEmpty(message)) View.GONE else View.VISIBLE
        binding?.flLeftBtn?.visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
        binding?.tvRightBtn?.visibility =
            if (TextUtils.isEmpty(subtitle)) View.GONE else View.VISIBLE
        // A non-empty footer swaps the two-button container for the single button, e.g. footer
        // "OK" hides llBtnContainer and shows tvSingleBtn; with no footer the reverse holds.
        binding?.llBtnContainer?.visibility = if (TextUtils.isEmpty(footer)) View.VISIBLE else View.GONE
        binding?.tvSingleBtn?.visibility =
            if (TextUtils.isEmpty(footer)) View.GONE else View.VISIBLE
        binding?.ivClose?.visibility = if (showCloseIcon) View.VISIBLE else View.GONE

        // Texts are written only when non-null, so an empty string is still set but its view stays
        // hidden by the step above.
        message?.let { binding?.tvTitle?.text = it }

        title?.let { binding?.tvLeftBtn?.text = it }

        subtitle?.let { binding?.tvRightBtn?.text = it }

        footer?.let { binding?.tvSingleBtn?.text = it }

        iconRes?.let { binding?.ivTopIcon?.setImageResource(it) }

        // Styling is applied only when the flag is true; false resets nothing and keeps what the
        // layout defines.
        if (styledButtons) {
            binding?.ivLeftBtnBg?.setBackgroundResource(R.drawable.common_start_btn_icon)
            binding?.tvLeftBtn?.setTextColor(Color.WHITE)
            binding?.tvRightBtn?.setBackgroundResource(R.drawable.common_pink_btn)
            binding?.tvRightBtn?.setTextColor(ContextCompat.getColor(context, R.color.color_f18059))
        }

        // The left button reports through onClick, while the right and single buttons both report
        // through onAction, so a listener tells those two apart only by the view it receives.
        binding?.tvLeftBtn?.setOnClickListener(::onConfirmClick)
        binding?.tvRightBtn?.setOnClickListener(::onCancelClick)
        binding?.tvSingleBtn?.setOnClickListener(::onNeutralClick)

        binding?.ivClose?.setOnClickListener(::dismissOnClick)

        binding?.root?.setOnClickListener(::onRootClick)
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        buttonListener?.onClick(view, data)
        dismiss()
    }

    private fun onCancelClick(view: View) {
        buttonListener?.onAction(view, data)
        dismiss()
    }

    private fun onNeutralClick(view: View) {
        buttonListener?.onAction(view, data)
        dismiss()
    }

    private fun onRootClick(view: View) {
        //拦截内容区域的点击
    }

    /**
     * onClick defaults to a no-op, so subclasses need implement only onAction; data is the base
     * dialog's data at click time.
     */
    abstract class OnButtonClickListener {
        open fun onClick(view: View, data: Any?) {}
        abstract fun onAction(view: View, data: Any?)
    }

    interface OnDismissListener {
        fun onDismiss()
    }

    class Builder {
        internal var message: CharSequence? = null
        internal var context: Context? = null
        internal var titleText: String? = null
        internal var subtitleText: String? = null
        internal var footerText: String? = null
        internal var listener: OnButtonClickListener? = null
        internal var dismissListener: OnDismissListener? = null
        internal var cancelable: Boolean? = null
        internal var canceledOnTouchOutside: Boolean? = null
        internal var showCloseIcon: Boolean = false
        internal var styledButtons: Boolean = false
        internal var iconRes: Int? = null

        /**
         * These defaults give a top-anchored dialog at MATCH_PARENT width until setCentered(true)
         * changes them.
         */
        internal var gravity: Int = Gravity.TOP

        internal var width: Int = ViewGroup.LayoutParams.MATCH_PARENT

        /**
         * Requires setContext first; a null context makes the !! throw a NullPointerException.
         */
        fun create(): CommonDialog2 = CommonDialog2(context!!, this)

        fun setTitle(title: String?): Builder {
            titleText = title
            return this
        }

        fun setSubtitle(subtitle: String?): Builder {
            subtitleText = subtitle
            return this
        }

        fun setContext(ctx: Context) = apply { context = ctx }

        /**
         * Only true changes anything, setting CENTER and WRAP_CONTENT; false keeps the current
         * values rather than restoring the defaults.
         */
        fun setCentered(centered: Boolean): Builder {
            if (centered) {
                gravity = Gravity.CENTER
                width = WindowManager.LayoutParams.WRAP_CONTENT
            }
            return this
        }

        fun setListener(listener: OnButtonClickListener?): Builder {
            this.listener = listener
            return this
        }

        fun setShowCloseIcon(showCloseIcon: Boolean): Builder {
            this.showCloseIcon = showCloseIcon
            return this
        }

        fun setFooter(footer: String?): Builder {
            this.footerText = footer
            return this
        }

        fun setMessage(message: CharSequence?) = apply {
            this.message = message
        }
    }
}
