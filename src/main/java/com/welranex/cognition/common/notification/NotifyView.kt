/*
 * Shows a push message in a full-screen dimmed overlay with a title, content and two buttons, and
 * serves as a PushNotifiable view for PushNotificationManager. Construction inflates the layout,
 * makes the view clickable and wires both buttons. setData stores the message and fills the texts,
 * and attaching to a window fills them again. refresh shows the overlay; both buttons hide it, and
 * the left one also navigates to the message's router. Detaching asks the manager to clear its
 * notify views.
 */
package com.welranex.cognition.common.notification

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding2.TwoButtonDialogBaseBinding
import app.push.notify.PushNotifiable
import app.push.notify.PushNotificationManager
import app.route.router.RouteHandler
import androidx.databinding.DataBindingUtil
import com.welranex.cognition.common.R
import com.welranex.cognition.common.http.bean.message.PushMsgExtraBo

/**
 * 描述: 推送消息
 */
class NotifyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @androidx.annotation.AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), PushNotifiable {

    /**
     * The last message given to setData; the attach hook and the router click read it.
     */
    @JvmField
    var data: PushMsgExtraBo? = null

    @JvmField
    var binding: TwoButtonDialogBaseBinding? = null

    init {
        initView(context)
    }

    private fun onRouterClick(v: View) {
        hide()
        // Hides first, then navigates; if no data was set, a null route is passed.
        RouteHandler.navigate(context, data?.router)
    }

    private fun onCloseClick(v: View) {
        hide()
    }

    fun setupViews() {
        // Color.BLACK is 0xFF000000, so subtracting 0x66000000 gives 0x99000000, which is black at
        // alpha 0x99.
        setBackgroundColor(Color.BLACK - 0x66000000)
        // -1 is MATCH_PARENT, so the overlay fills its parent in both directions.
        layoutParams = LayoutParams(-1, -1)
        binding?.tvLeftBtn?.setOnClickListener { onRouterClick(it) }
        binding?.tvRightBtn?.setOnClickListener { onCloseClick(it) }
    }

    override fun refresh() {
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }

    fun initView(context: Context) {
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_notify_msg_layout, this, true)
        // The dimmed backdrop consumes touches, so views underneath don't receive them.
        isClickable = true
        setupViews()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        data?.run {
            binding?.tvTitle?.text = title
            binding?.tvContent?.text = content
        }
    }

    override fun onDetachedFromWindow() {
        // Clears the manager's views before this view finishes detaching.
        PushNotificationManager.instance.clearNotifyViews()
        super.onDetachedFromWindow()
    }

    override fun setData(data: PushMsgExtraBo?) {
        this.data = data
        data?.run {
            binding?.tvTitle?.text = title
            binding?.tvContent?.text = content
        }
    }
}
