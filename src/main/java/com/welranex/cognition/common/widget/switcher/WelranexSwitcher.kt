package com.welranex.cognition.common.widget.switcher

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * An on/off switch; the listener hears every change of the checked state.
 */
class WelranexSwitcher(context: Context, attrs: AttributeSet?) : SwitchCompat(context, attrs) {

    fun setOnSwitchListener(listener: (Boolean) -> Unit) {
        setOnCheckedChangeListener { _, isChecked -> listener(isChecked) }
    }
}
