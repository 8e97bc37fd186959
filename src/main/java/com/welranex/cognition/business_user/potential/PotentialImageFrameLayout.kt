/*
 * A frame layout that restyles one inflated card when its focus changes. When focused, it shows
 * two buttons, swaps the card background and name color, and scales up to 1.05; when unfocused, it
 * reverses all of this. The inner views are found when a FrameLayout child is added. A focus
 * callback can block the restyle by returning false.
 */
package com.welranex.cognition.business_user.potential

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.welranex.cognition.business_user.R

class PotentialImageFrameLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * All four stay null until a FrameLayout child is added through addView, so the style methods
     * do nothing to them before then.
     */
    private var constraintContent: ConstraintLayout? = null
    private var imageNameText: TextView? = null
    private var confirmButton: TextView? = null
    private var showButton: TextView? = null

    private var focusChangeCallback: FocusChangeCallback? = null

    interface FocusChangeCallback {
        fun onFocusChanged(hasFocus: Boolean): Boolean
    }

    /**
     * With no callback set, the comparison null != false is true, so the style is applied.
     */
    init {
        setOnFocusChangeListener { v, hasFocus ->
            // A callback that returns false keeps the current style
            val changed = focusChangeCallback?.onFocusChanged(hasFocus) != false
            if (changed) applyFocusStyle(hasFocus)
        }
    }

    /**
     * Only this two-argument overload looks up the views. Each FrameLayout child added replaces
     * the earlier references, and a missing id leaves its field null.
     */
    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        super.addView(child, params)
        if (child is FrameLayout) {
            constraintContent = child.findViewById(R.id.constraint_content)
            imageNameText = child.findViewById(R.id.tv_image_name)
            confirmButton = child.findViewById(R.id.tv_confirm_btn)
            showButton = child.findViewById(R.id.tv_show_btn)
        }
    }

    fun setFocusChangeCallback(callback: FocusChangeCallback) {
        this.focusChangeCallback = callback
    }

    fun applyFocusStyle(hasFocus: Boolean) {
        if (hasFocus) applyFocusedStyle() else applyUnfocusedStyle()
    }

    fun applyFocusedStyle() {
        confirmButton?.visibility = View.VISIBLE
        showButton?.visibility = View.VISIBLE
        constraintContent?.setBackgroundResource(R.drawable.shape_select_image_round_corner)
        imageNameText?.setTextColor(ContextCompat.getColor(context, R.color.color_f18059))
        // Both styles animate from the current scale over 200 ms, so a focus change during an
        // animation continues from the view's present size.
        ViewCompat.animate(this).setDuration(200L).scaleX(1.05f).scaleY(1.05f).start()
    }

    fun applyUnfocusedStyle() {
        constraintContent?.setBackgroundResource(R.drawable.shape_select_image_normal_round_corner)
        imageNameText?.setTextColor(ContextCompat.getColor(context, R.color.color_217f72))
        confirmButton?.visibility = View.GONE
        showButton?.visibility = View.GONE
        ViewCompat.animate(this).setDuration(200L).scaleX(1.0f).scaleY(1.0f).start()
    }
}
