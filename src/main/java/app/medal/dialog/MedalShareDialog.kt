/*
 * Shows a centered, full-height card with the current child's name and avatar, the app icon, a
 * download QR code and a medal. Call bindMedal to fill in the medal and show the dialog. Either
 * share button hides the button row, waits 300 ms, captures the card as a bitmap and passes it to
 * ShareUtils. A PlatActionListener then toasts a success, cancel or failure text. Dismissal
 * restores the status bar and asks DialogManager to show its next dialog.
 */
package app.medal.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import cn.jiguang.share.android.api.PlatActionListener
import cn.jiguang.share.android.api.Platform
import com.blankj.utilcode.util.SpanUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.welranex.cognition.common.R
import com.welranex.cognition.common.http.bean.medal.MedalItemBo
import app.base.fragment.BaseDialog
import app.common.H5Urls
import app.dialog.DialogManager
import app.image.ImageLoader
import app.text.span.ResSpanUtils
import app.ui.binding2.ShareCardBindingBase
import app.util.QrCodeUtils
import app.util.ShareUtils
import app.util.UserSession
import app.util.ViewHelper
import java.util.HashMap

/**
 * 勋章分享对话框
 */
class MedalShareDialog(context: Context) : BaseDialog<ShareCardBindingBase>(context, 0, Gravity.CENTER) {
    private val dataBinding get() = binding

    /**
     * The three toast texts are read from string resources on first use and then reused.
     */
    private val successMessage: String by lazy {
        ResSpanUtils.getResString(R.string.common_share_success)
    }

    private val failMessage: String by lazy {
        ResSpanUtils.getResString(R.string.common_share_fail)
    }

    private val cancelMessage: String by lazy {
        ResSpanUtils.getResString(R.string.common_share_cancel)
    }

    override fun getLayoutId() = R.layout.dialog_medal_share_mission_layout

    override fun setupViews() {
        dataBinding.ivBack.setOnClickListener(::onCloseClicked)
        // With no current child, the name and avatar keep their layout defaults; a failed avatar
        // load falls back to the default child icon.
        val userBean = UserSession.getCurrentChild()
        if (userBean != null) {
            dataBinding.tvUserName.text = userBean.userName
            ImageLoader.loadStringCentered(context, dataBinding.ivUserImg, userBean.iconPath, R.mipmap.common_child_default_icon)
        }
        ImageLoader.loadResource(context, dataBinding.ivAppIcon, R.mipmap.app_icon, 0)
        // The QR code always encodes H5Urls.childDownloadUrl at 100 by 100; it does not depend on the
        // medal.
        dataBinding.ivQrCode.setImageBitmap(QrCodeUtils.buildQrCodeWithIcon(H5Urls.childDownloadUrl, 0, 100f, 100f))
        dataBinding.flShareWx.setOnClickListener(::onShareClicked)
        dataBinding.flShareWxMo.setOnClickListener(::onSaveClicked)

        // The status bar stays hidden while the dialog is up; onDismissed undoes this.
        ImmersionBar.with(baseActivity, this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init()
        setOnDismissListener(::onDismissed)
    }

    fun bindMedal(bo: MedalItemBo?) {
        if (bo != null) {
            // SpanUtils applies a style setter to the last appended segment, so for name "Reader"
            // and level "3" only "3" takes the color in "Reader 3".
            dataBinding.tvLevel.text = SpanUtils().append(bo.medalName).append(" ").append(bo.medalLevel).setForegroundColor(ContextCompat.getColor(context, R.color.color_f18059)).create()
            ImageLoader.loadObject(context, dataBinding.ivMedalPic, bo.levelIconPath, 0)
            ImageLoader.loadObject(context, dataBinding.ivMedalPicBg, bo.levelIconPath, 0)
        }
        // Shows even when bo is null, leaving the medal views as laid out.
        show()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onShareClicked(view: View) {
        // Nothing happens without a window; the capture is posted 300 ms after hiding the button
        // row so the hidden state is drawn first.
        window?.let {
            dataBinding.llShareContainer.visibility = View.GONE
            dataBinding.llShareContainer.postDelayed({
                captureShareCard(it)
            }, 300)
        }
    }

    private fun captureShareCard(window: Window) {
        // Only a successful capture with a non-null bitmap is shared; anything else toasts the
        // fail text.
        ViewHelper.captureView(window, dataBinding.cardShareContent) { bmp, captured ->
            if (captured && bmp != null) {
                ShareUtils.shareWechatImage(bmp, FirstShareResultListener(this))
            } else {
                showMessage(readFailMessage())
            }
        }
        // The row is shown again as soon as captureView returns, not when its callback runs.
        dataBinding.llShareContainer.visibility = View.VISIBLE
    }

    private fun showMessage(msg: String) {
        showToast(msg)
    }

    private fun readSuccessMessage(): String = successMessage

    private fun readFailMessage(): String = failMessage

    private fun readCancelMessage(): String = cancelMessage

    /**
     * Uses the same hide, wait and capture steps as onShareClicked, but sends the card to
     * shareMomentsImage.
     */
    private fun onSaveClicked(view: View) {
        window?.let {
            dataBinding.llShareContainer.visibility = View.GONE
            dataBinding.llShareContainer.postDelayed({
                captureSaveCard(it)
            }, 300)
        }
    }

    private fun captureSaveCard(window: Window) {
        ViewHelper.captureView(window, dataBinding.cardShareContent) { bmp, captured ->
            if (captured && bmp != null) {
                ShareUtils.shareMomentsImage(bmp, SecondShareResultListener(this))
            } else {
                showMessage(readFailMessage())
            }
        }
        dataBinding.llShareContainer.visibility = View.VISIBLE
    }

    /**
     * Runs whichever way the dialog closes, so showNext is called on every dismissal.
     */
    private fun onDismissed(di: DialogInterface) {
        ImmersionBar.destroy(baseActivity, this)
        DialogManager.getInstance().showNext()
    }

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * Cancel and complete toast the resource texts; an error toasts the throwable's message, or
     * the fail text when there is none.
     */
    private class FirstShareResultListener(private val dialog: MedalShareDialog) : PlatActionListener {

        override fun onCancel(platform: Platform?, p1: Int) {
            dialog.showMessage(dialog.readCancelMessage())
        }

        override fun onComplete(platform: Platform?, p1: Int, map: HashMap<String, Any>?) {
            dialog.showMessage(dialog.readSuccessMessage())
        }

        override fun onError(platform: Platform?, p1: Int, p2: Int, error: Throwable?) {
            dialog.showMessage(error?.message ?: dialog.readFailMessage())
        }

    }

    /**
     * Handles the Moments share with the same toast mapping as FirstShareResultListener.
     */
    private class SecondShareResultListener(private val dialog: MedalShareDialog) : PlatActionListener {

        override fun onCancel(platform: Platform?, p1: Int) {
            dialog.showMessage(dialog.readCancelMessage())
        }

        override fun onComplete(platform: Platform?, p1: Int, map: HashMap<String, Any>?) {
            dialog.showMessage(dialog.readSuccessMessage())
        }

        override fun onError(platform: Platform?, p1: Int, p2: Int, error: Throwable?) {
            dialog.showMessage(error?.message ?: dialog.readFailMessage())
        }

    }

}
