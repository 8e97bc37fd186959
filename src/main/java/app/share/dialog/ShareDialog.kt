/*
 * Shows a full-height sharing card for a FigureBo and lets the user send a snapshot of it through
 * ShareUtils.shareWechatImage or shareMomentsImage. setupViews fills in the current child's name
 * and avatar, the app icon and a QR code for the download URL, and wires the back and share
 * buttons. showWithData fills in the figure's details and switches two decorative layers by id or
 * title. Each share tap hides the button row, waits 300 ms, captures cardShareContent from the
 * dialog window, shares the bitmap and reports the outcome in a toast.
 */
package app.share.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.common.H5Urls
import app.image.ImageLoader
import app.base.fragment.BaseDialog
import app.text.span.ResSpanUtils
import app.ui.binding2.PotentialShareCardBindingBase
import app.util.QrCodeUtils
import app.util.ShareUtils
import app.util.UserSession
import app.util.ViewHelper
import cn.jiguang.share.android.api.PlatActionListener
import cn.jiguang.share.android.api.Platform
import com.welranex.cognition.common.R
import com.welranex.cognition.common.http.bean.child.FigureBo

class ShareDialog(context: Context) : BaseDialog<PotentialShareCardBindingBase>(context, 0, 17) {
    private val dataBinding get() = binding

    /**
     * The three toast texts are resolved lazily, so resources are read only the first time a share
     * outcome needs them.
     */
    private val successText by lazy {
        ResSpanUtils.getResString(R.string.common_share_success)
    }

    private val failText by lazy {
        ResSpanUtils.getResString(R.string.common_share_fail)
    }

    private val cancelText by lazy {
        ResSpanUtils.getResString(R.string.common_share_cancel)
    }

    /**
     * Figures in the primary set, matched by id or by exact title, show the image mask and hide
     * the bottom panel background.
     */
    private val primaryIds = arrayListOf("8", "5", "7")

    private val primaryTitles = arrayListOf("未来预言家",  "时间穿梭者", "星际宇航员")

    /**
     * Secondary figures hide only the bottom panel background; the mask stays hidden for them.
     */
    private val secondaryIds = arrayListOf("2")

    private val secondaryTitles = arrayListOf("飞球捕猎手")

    override fun setupViews() {

        dataBinding.ivBack.setOnClickListener {
            dismiss()
        }

        // With no child in the session, the name and avatar keep whatever the layout shows by
        // default.
        val user = UserSession.getCurrentChild()
        if (user != null) {
            dataBinding.tvUserName.text = user.userName
            ImageLoader.loadStringCentered(context, dataBinding.ivUserImg, user.iconPath, R.mipmap.common_child_default_icon)

        }
        ImageLoader.loadResource(context, dataBinding.ivAppIcon, R.mipmap.app_icon, 0)

        dataBinding.ivQrCode.setImageBitmap(QrCodeUtils.buildQrCodeWithIcon(H5Urls.childDownloadUrl, 0, 100f, 100f))
        dataBinding.flShareWx.setOnClickListener {
            // The window is null-checked because the capture needs it; if it is null the tap does
            // nothing and the button row stays visible.
            window?.let {
                // The row is hidden first and the capture is posted 300 ms later, so the hidden
                // state can be drawn before the window is captured.
                dataBinding.llShareContainer.visibility = View.GONE
                dataBinding.llShareContainer.postDelayed({
                    captureAndShareImage(it)
                }, 300)
            }

        }
        dataBinding.flShareWxMo.setOnClickListener {
            window?.let {
                dataBinding.llShareContainer.visibility = View.GONE
                dataBinding.llShareContainer.postDelayed({
                    captureAndShareCard(it)
                }, 300)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_share_potential_layout
    }

    /**
     * Null data or data that is not a FigureBo skips all filling and is only passed on to the base
     * class.
     */
    override fun showWithData(data: Any?) {
        if (data != null && data is FigureBo) {
            dataBinding.tvPotentialName.text = data.title
            ImageLoader.loadObject(context, dataBinding.ivPotentialPic, data.originImage, 0)
            dataBinding.tvLevel.text = data.currentLevel
            // Full-width commas become spaces, e.g. "a，b" shows as "a b"; a null subtitle sets
            // null text.
            dataBinding.tvMissionNum.text = data.subtitle?.replace("，", " ")

            dataBinding.ivImageMask.visibility = if (primaryIds.contains(data.id) || primaryTitles.contains(data.title)) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // Worked cases: id "8" gives mask visible and panel gone; id "2" gives mask gone and
            // panel gone; any other id with an unlisted title gives mask gone and panel visible.
            dataBinding.ivPotentialBottomPanBg.visibility = if (primaryIds.contains(data.id) || primaryTitles.contains(data.title)
                || secondaryIds.contains(data.id) || secondaryTitles.contains(data.title)) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        super.showWithData(data)
    }

    private fun captureAndShareImage(window: Window) {
        val content: View = dataBinding.cardShareContent
        // A failed or empty capture shows the fail text; a platform error prefers the exception's
        // message and falls back to the fail text when it is null.
        ViewHelper.captureView(window, content, callBack = { bitmap, success ->
            if (success && bitmap != null) {
                ShareUtils.shareWechatImage(bitmap, object : PlatActionListener {
                    override fun onComplete(p0: Platform?, p1: Int, p2: HashMap<String, Any>?) {
                        showToast(successText)
                    }

                    override fun onError(p0: Platform?, p1: Int, p2: Int, p3: Throwable?) {
                        showToast(p3?.message ?: failText)
                    }

                    override fun onCancel(p0: Platform?, p1: Int) {
                        showToast(cancelText)
                    }

                })
            } else {
                showToast(failText)
            }
        })
        // The row is shown again as soon as captureView returns, not from inside its callback.
        dataBinding.llShareContainer.visibility = View.VISIBLE

    }

    /**
     * Same steps as captureAndShareImage, except that the bitmap goes to shareMomentsImage; both
     * capture the same cardShareContent view.
     */
    private fun captureAndShareCard(window: Window) {
        val content: View = dataBinding.cardShareContent
        ViewHelper.captureView(window, content, callBack = { bitmap, success ->
            if (success && bitmap != null) {
                ShareUtils.shareMomentsImage(bitmap, object : PlatActionListener {
                    override fun onComplete(p0: Platform?, p1: Int, p2: HashMap<String, Any>?) {
                        showToast(successText)
                    }

                    override fun onError(p0: Platform?, p1: Int, p2: Int, p3: Throwable?) {
                        showToast(p3?.message ?: failText)
                    }

                    override fun onCancel(p0: Platform?, p1: Int) {
                        showToast(cancelText)
                    }

                })
            } else {
                showToast(failText)
            }
        })
        dataBinding.llShareContainer.visibility = View.VISIBLE

    }

    /**
     * The dialog reports MATCH_PARENT as its height.
     */
    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }
}
