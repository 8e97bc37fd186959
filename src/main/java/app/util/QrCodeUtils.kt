/*
 * Renders QR code bitmaps through ScanUtil.buildBitmap from sizes given in dp, with no margin
 * around the code. buildQrCode delegates to buildQrCodeSized with zero logo sizes, which skips the
 * logo; buildQrCodeSized takes its colours from color resources. buildQrCodeWithIcon uses
 * Color.BLACK on Color.WHITE and a logo from a caller-supplied drawable resource. A
 * WriterException from the encoder yields null.
 */
package app.util

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.hmsscankit.WriterException
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScanBase
import com.welranex.cognition.common.R

object QrCodeUtils {

    /**
     * 创建二维码
     */
    @JvmStatic
    fun buildQrCode(content: String, width: Int, height: Int): Bitmap? {
        return buildQrCodeSized(content, width, height,0, 0)
    }
    @JvmStatic
    fun buildQrCodeSized(content: String, width: Int, height: Int, logoWidth: Int, logoHeight: Int): Bitmap? {
        val scanTypes = HmsScanBase.QRCODE_SCAN_TYPE
        // width and height are in dp, so 200 at a density of 3.0 becomes a 600-pixel side.
        val widthPx = SizeUtils.dp2px(width * 1.0f)
        val heightPx = SizeUtils.dp2px(height * 1.0f)
        return try {
            val creator = HmsBuildBitmapOption.Creator().setBitmapMargin(0)
                    .setBitmapColor(ContextCompat.getColor(Utils.getApp(), R.color.color_000000))
                    .setBitmapBackgroundColor(ContextCompat.getColor(Utils.getApp(), R.color.color_ffffff))
            // A logo is requested only when both logo sizes are positive, so buildQrCode's zeros
            // produce a plain code.
            if (logoWidth > 0 && logoHeight > 0) {
                val logoDrawable = try {
                    ContextCompat.getDrawable(Utils.getApp(), 0)
                } catch (e: Resources.NotFoundException) {
                    null
                }
                val logo = if (logoDrawable == null) null else logoDrawable.toBitmap(SizeUtils.dp2px(logoWidth * 1.0f), SizeUtils.dp2px(logoHeight * 1.0f))
                creator.setQRLogoBitmap(logo)
            }
            val logoOption = creator.create()
            ScanUtil.buildBitmap(content, scanTypes, widthPx, heightPx, logoOption)
        } catch (e: WriterException) {
            null
        }
    }
    @JvmStatic
    fun buildQrCodeWithIcon(content: String, logoResourceID: Int?, width: Float, height: Float): Bitmap? {
        val scanTypes = HmsScanBase.QRCODE_SCAN_TYPE
        // Here the float dp values go straight to ConvertUtils.dp2px, while buildQrCodeSized
        // converts its Int dp first.
        val widthPx = ConvertUtils.dp2px(width)
        val heightPx = ConvertUtils.dp2px(height)
        return try {
            // A null or 0 id means no logo; the bitmap is still built.
            val logo = if (logoResourceID == null || logoResourceID == 0) {
                null
            } else {
                val drawable = ContextCompat.getDrawable(Utils.getApp(), logoResourceID)
                if (drawable == null) {
                    null
                } else {
                    // The logo size ignores width and height, so it is the same 58dp square at any
                    // QR size.
                    val lwPx = ConvertUtils.dp2px(58f)
                    val lhPx = ConvertUtils.dp2px(58f)
                    drawable.toBitmap(lwPx, lhPx)
                }
            }
            val logoOption = HmsBuildBitmapOption.Creator()
                    .setQRLogoBitmap(logo)
                    .setBitmapMargin(0)
                    .setBitmapColor(Color.BLACK) // black
                    .setBitmapBackgroundColor(Color.WHITE) // white
                    .create()
            ScanUtil.buildBitmap(content, scanTypes, widthPx, heightPx, logoOption)
        } catch (e: WriterException) {
            null
        }
    }
}
