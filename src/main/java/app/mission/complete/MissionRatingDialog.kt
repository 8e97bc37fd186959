/*
 * Runs a two-stage, non-cancelable rating dialog for a completed mission. In the first stage the
 * user picks a difficulty on the progress view; submitting sends it as the rate level, keeps the
 * dialog open and plays a slide animation that swaps the prompt and labels to the quality stage.
 * When the animation ends the mode becomes 2, so the next submit sends a self score and dismisses
 * the dialog once the request answers. Both stages fill one shared evaluation object, which
 * carries the date and the task record id that showForTask stores before showing.
 */
package app.mission.complete

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.StateListDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.welranex.cognition.base.http.response.ResponseDataExtend
import com.welranex.cognition.business_main.R
import com.welranex.cognition.business_main.mission.complete.MissionCompleteViewModel
import com.welranex.cognition.business_main.mission.widget.MissionProgressView
import com.welranex.cognition.common.http.bean.base.ResponseExtraBo
import com.welranex.cognition.common.http.bean.mission.MissionEvaluateBo
import app.audio.SoundManager
import app.audio.SoundManagerSingleton
import app.base.fragment.BaseDialog
import app.databinding.MissionDetailBinding
import app.dialog.DialogManager
import app.network.callback.ResponseCallback
import app.text.span.ResSpanUtils

/**
 * 点评完成
 */
class MissionRatingDialog(context: Context, private val evaluationDate: String?, private val viewModel: MissionCompleteViewModel?,
    private var dismissListener: DialogInterface.OnDismissListener?) : BaseDialog<MissionDetailBinding>(context, 0, 48) {

    companion object

    /**
     * Last value reported by the progress view; copied into the rate level or the self score
     * depending on the mode.
     */
    private var progress = 0f
    /**
     * True while the slide runs, so the submit button ignores taps until the second stage is
     * ready.
     */
    private var animating = false

    private var taskRecordId : String? = null;
    /**
     * 1 means the difficulty stage and 2 means the self-score stage; it changes only when the
     * animation set ends.
     */
    private var evaluationMode = 1

    /**
     * Created once and reused, so the second request still carries the rate level set in the
     * first.
     */
    private val evaluation: MissionEvaluateBo by lazy {
       MissionEvaluateBo().apply {
           childEvaluationDate = evaluationDate
       }
    }

    /**
     * The dismiss listener and the task id must be set before show, because submitEvaluation
     * copies the id into each request.
     */
    fun showForTask(taskId:String?){
        dismissListener?.let {
            this.setOnDismissListener(it)
        }
        taskRecordId = taskId
        show()
    }

    override fun setupViews() {
        binding.iconView.setOnClickListener { dismiss() }

        // The background shows the start image while the button is enabled and the gray image
        // while it is disabled.
        val drawable = StateListDrawable()
        drawable.addState(intArrayOf(android.R.attr.state_enabled), context?.getDrawable(R.drawable.common_start_btn_icon))
        drawable.addState(intArrayOf(-android.R.attr.state_enabled), context?.getDrawable(R.drawable.common_gray_btn_icon))
        binding.typeText.background = drawable
        binding.typeText.isEnabled = false
        binding.typeText.setOnClickListener {
            if (!animating) {
                if (1 == evaluationMode) submitRateLevel()
                else submitSelfScore()
            }
        }

        // Each change stores the value, highlights the matching label and enables submit only for
        // values above zero, so a value of 0 disables it again.
        binding.progressView.setProgressCallback(object : MissionProgressView.ProgressCallback {
            override fun onProgressChanged(p: Float, level: Int, fromUser: Boolean) {
                progress = p
                MissionCompleteViewModel.selectRating(p, binding.flexboxLayout)
                binding.typeText.isEnabled = p > 0f
            }
        })
        binding.nameText.text = buildDifficultText()
        MissionCompleteViewModel.addTextViews(MissionCompleteViewModel.getDifficultyNames(), binding.flexboxLayout)
    }

    override fun getLayoutId(): Int = R.layout.dialog_complete_rating_layout

    private fun submitSelfScore() {
        evaluation.childSelfEvaluationScore = progress
        submitEvaluation(true)
    }

    /**
     * This submit does not dismiss the dialog, and the animation starts right away without waiting
     * for the response.
     */
    private fun submitRateLevel() {
        evaluation.childEvaluationRateLevel = progress
        submitEvaluation(false)
        playExitAnimation()
    }

    private fun playExitAnimation() {
        animating = true
        // The panel slides up by its own height and then back in from below. For example, a height
        // of 400 moves it from 0 to -400 and then from 400 to 0.
        val distance = binding.linearLayout.measuredHeight
        val exitAnimation = ObjectAnimator.ofFloat(binding.linearLayout, "translationY", 0f, -distance.toFloat())
        exitAnimation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                // The texts are swapped while the panel is off screen, so the user sees the
                // quality stage only as it slides in.
                binding.nameText.text = buildCompleteText()
                MissionCompleteViewModel.addTextViews(MissionCompleteViewModel.getQualityNames(), binding.flexboxLayout)
                binding.progressView.progress = 0f
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
        val enterAnimation = ObjectAnimator.ofFloat(binding.linearLayout, "translationY", distance.toFloat(), 0f)
        val animatorSet = AnimatorSet()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                binding.typeText.isEnabled = false
                evaluationMode = 2
                animating = false
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
        // The enter animation runs after the exit animation, and the 500 ms duration applies to
        // each of them.
        animatorSet.play(enterAnimation).after(exitAnimation)
        animatorSet.duration = 500
        animatorSet.start()
    }

    private fun submitEvaluation(forceDismiss: Boolean) {
        val soundManager = SoundManagerSingleton.instance.getSoundManager()
        soundManager?.playSound(SoundManager.missionCompleteEvaluate.first)
        evaluation.taskRecordId = taskRecordId
        // The callback's flag decides whether the dialog closes after the reply.
        viewModel?.binding?.evaluateMission(evaluation, RateSubmitCallback(forceDismiss, this))
    }

    private fun buildCompleteText(): SpannableString {
        val spannableString = SpannableString(ResSpanUtils.getResString(R.string.mission_complete_rate_complete_quality))
        // The color covers characters 0 to 3, so the string resource needs at least four
        // characters or setSpan throws.
        spannableString.setSpan(ForegroundColorSpan(-950183), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    private fun buildDifficultText(): SpannableString {
        val spannableString = SpannableString(ResSpanUtils.getResString(R.string.mission_complete_rate_difficult))
        // Only characters 5 and 6 are colored, so the resource string must be at least seven
        // characters long.
        spannableString.setSpan(ForegroundColorSpan(-950183), 5, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * The dialog ignores the back key and outside taps; it closes through the close icon or
     * through a submit reply with the flag set.
     */
    override fun isCancelable(): Boolean {
        return false
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return false
    }

    /**
     * On success this queues any medal content, which receives the dismiss flag, and any potential
     * content with DialogManager. On failure it only dismisses when the flag is set, so a failed
     * first-stage submit leaves the dialog open.
     */
    private class RateSubmitCallback(private val dismissOnFinish: Boolean, private val dialog: MissionRatingDialog) : ResponseCallback<Any, ResponseExtraBo>() {
        override fun onSuccessExtended(rd: ResponseDataExtend<Any, ResponseExtraBo>?) {
            rd?.getExtra()?.medalContent?.let {
                DialogManager.getInstance().enqueue(it, dismissOnFinish)
            }
            rd?.getExtra()?.potentialContent?.let {
                DialogManager.getInstance().enqueue(it)
            }
            if (dismissOnFinish) {
                dialog.dismiss()
            }
        }

        override fun onFailureExtended(e: Throwable?, rd: ResponseDataExtend<Any, ResponseExtraBo>?) {
            if (dismissOnFinish) dialog.dismiss()
        }
    }


}
