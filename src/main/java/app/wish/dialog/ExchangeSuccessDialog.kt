/*
 * Shows a full-height success dialog that plays a sound and an SVGA animation. open shows the
 * dialog, plays the sound, attaches the callback and starts the animation only if it is not
 * already running. The button detaches the callback, stops the animation, dismisses the dialog and
 * asks DialogManager to show its next dialog.
 */
package app.wish.dialog

import android.content.Context
import app.audio.SoundManager
import app.audio.SoundManagerSingleton
import app.base.fragment.BaseDialog
import app.databinding.SuccessDialogBinding
import app.dialog.DialogManager
import com.welranex.cognition.business_main.R
import com.welranex.cognition.common.http.bean.wish.WishDetailBo
import com.opensource.svgaplayer.SVGACallback

class ExchangeSuccessDialog(
    context: Context,
) : BaseDialog<SuccessDialogBinding>(context, 0, 17) {

    val callback: SVGACallback = object : SVGACallback {
        override fun onFinished() {
            if (isShowing) {
                // When the animation finishes, it jumps to frame 20 and plays on from there, so
                // the tail keeps replaying while the dialog is visible; the isShowing check stops
                // a dismissed dialog from restarting it.
                binding.imageSuccess.stepToFrame(20, true)
            }
        }

        override fun onStep(p0: Int, p1: Double) {
        }

        override fun onRepeat() {
        }

        override fun onPause() {
        }

    }

    override fun setupViews() {
        binding.btnKnow.setOnClickListener {
            // The callback is cleared before stopping so onFinished cannot step the animation back
            // into playback.
            binding.imageSuccess.callback = null
            binding.imageSuccess.stopAnimation()
            dismiss()
            DialogManager.getInstance().showNext()
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_wish_exchange_success_layout
    override fun getHeight(): Int = -1


    fun open(obj :WishDetailBo ? = null) {

        show()

        SoundManagerSingleton.instance.getSoundManager()?.playSound(SoundManager.potentialUpgrade.first)


        binding.imageSuccess.callback = callback
        // Reopening while the animation is still running leaves it where it is instead of
        // restarting it.
        if (!binding.imageSuccess.isAnimating()) {
            binding.imageSuccess.startAnimation()
        }

    }
}
