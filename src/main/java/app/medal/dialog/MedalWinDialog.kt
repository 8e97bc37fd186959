/*
 * Shows a centered, full-height dialog for a won medal; showWithData fills in its name, level and
 * icon. Close and accept both dismiss it and ask DialogManager for the next dialog. Share opens a
 * MedalShareDialog for the same medal on top of this one.
 */
package app.medal.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.welranex.cognition.common.R
import com.welranex.cognition.common.http.bean.medal.MedalItemBo
import app.base.fragment.BaseDialog
import app.dialog.DialogManager
import app.image.ImageLoader
import app.ui.binding2.MedalDetailBindingBase
import java.lang.ref.WeakReference

/**
 * 获得勋章对话框
 */
class MedalWinDialog(context: Context) : BaseDialog<MedalDetailBindingBase>(context, 0, Gravity.CENTER) {
    private val dataBinding get() = binding

    /**
     * Holds the share dialog only weakly, and bindMedal shows it right after creation.
     */
    private var shareDialogRef: WeakReference<MedalShareDialog>? = null

    override fun getLayoutId(): Int = R.layout.dialog_medal_win_layout

    override fun setupViews() {
        dataBinding.ivBack.setOnClickListener(::onCloseClicked)
        dataBinding.btnAccept.setOnClickListener(::onConfirmClicked)
        dataBinding.btnShowToOther.setOnClickListener(::onShareClicked)
        ImmersionBar.with(baseActivity, this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init()
        setOnDismissListener(::onDismissed)
    }

    private fun onCloseClicked(view: View) {
        dismiss()
        // The next dialog is requested here and not in onDismissed, so other ways of dismissing do
        // not call showNext.
        DialogManager.getInstance().showNext()
    }

    private fun onConfirmClicked(view: View) {
        dismiss()
        DialogManager.getInstance().showNext()
    }

    private fun onShareClicked(view: View) {
        (data as? MedalItemBo)?.let {
            this.shareDialogRef = WeakReference(MedalShareDialog(baseActivity))
            this.shareDialogRef?.get()?.bindMedal(it)
        }
    }

    override fun showWithData(data: Any?) {
        if (data is MedalItemBo) {
            // Joins name and level with no separator, unlike the spaced text in MedalShareDialog.
            dataBinding.tvLevel.text = "${data.medalName}${data.medalLevel}"
            ImageLoader.loadObject(context, dataBinding.ivMedalPic, data.levelIconPath, 0)
        }
        super.showWithData(data)
    }

    private fun onDismissed(di: DialogInterface) {
        ImmersionBar.destroy(baseActivity, this)
    }

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

}
