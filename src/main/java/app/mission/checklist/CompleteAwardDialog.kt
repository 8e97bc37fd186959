/*
 * Shows a centered award popup that displays the reward amount, plays the mission-complete sound
 * and closes itself after two seconds or when its root view is tapped.
 */
package app.mission.checklist

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import app.audio.SoundManager
import app.audio.SoundManagerSingleton
import app.base.fragment.BaseDialog
import app.common.util.ParseUtils
import app.databinding.ImageTextBinding
import com.welranex.cognition.business_main.R

//完成奖励弹窗
class CompleteAwardDialog(context: Context) : BaseDialog<ImageTextBinding>(context, 0, Gravity.CENTER){

    override fun setupViews() {
        binding.root.setOnClickListener { dismiss() }
    }

    override fun getLayoutId(): Int = R.layout.dialog_complete_award_ef_layout

    fun showAward(awardEf: String){
        // An empty award string keeps whatever text the layout already holds.
        if(!TextUtils.isEmpty(awardEf))
            binding.textView.text = "+" + ParseUtils.parseInt(awardEf)
        show()
        //播放音效
        SoundManagerSingleton.instance.getSoundManager()?.playSound(SoundManager.missionComplete.first)
        binding.root.postDelayed({
            // The check skips dismissing when a tap has already closed the dialog within the two
            // seconds.
            if(isShowing)
                dismiss()
        }, 2000)
    }
}
