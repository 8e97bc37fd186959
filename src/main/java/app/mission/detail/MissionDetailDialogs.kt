package app.mission.detail

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import app.dialog.CommonDialog
import app.mission.checklist.CompleteAwardDialog
import app.text.span.ResSpanUtils
import com.welranex.cognition.business_main.R
import com.welranex.cognition.business_main.mission.complete.MissionCompleteActivity
import com.welranex.cognition.business_main.mission.detail.MissionViewModel
import com.welranex.cognition.common.R as CommonR

/** The dialogs both mission detail fragments show, acting on the activity's MissionViewModel. */
private fun Fragment.confirmDialog(tip: Int, onConfirm: () -> Unit): CommonDialog =
    CommonDialog.Builder()
        .setContext(requireContext())
        .setTipText(ResSpanUtils.getResString(tip))
        .setCenterStyle(true)
        .setLeftButtonText(ResSpanUtils.getResString(CommonR.string.common_cancel))
        .setRightButtonText(ResSpanUtils.getResString(CommonR.string.common_determine))
        .setListener(object : CommonDialog.ButtonListener() {
            override fun onRightClick(view: View, data: Any?) {
                onConfirm()
            }
        }).build()

/** Asks whether the mission is finished; confirming finishes it. */
internal fun Fragment.missionCompleteDialog(viewModel: MissionViewModel): CommonDialog =
    confirmDialog(R.string.mission_detail_confirm_mission_complete) { viewModel.finishMission() }

/** Warns that another mission is running; confirming pauses it and starts this one. */
internal fun Fragment.missionRemindDialog(viewModel: MissionViewModel): CommonDialog =
    confirmDialog(CommonR.string.common_remind_tip) { viewModel.sendSuspendStatus() }

/**
 * The coins awarded. Closing it opens the completion screen with the current recordId and
 * taskName, then asks the view model to finish the activity.
 */
internal fun Fragment.missionAwardDialog(viewModel: MissionViewModel): CompleteAwardDialog =
    CompleteAwardDialog(requireContext()).apply {
        setOnDismissListener {
            val intent = Intent(requireContext(), MissionCompleteActivity::class.java)
            intent.putExtra("id", viewModel.missionDetail.value?.recordId)
            intent.putExtra("extras", viewModel.missionDetail.value?.taskName)
            startActivity(intent)
            viewModel.showLoading()
        }
    }
