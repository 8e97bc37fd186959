/*
 * Small view utilities: sizing a view to a fragment's height, inflating an empty-state
 * placeholder, and taking a screenshot of a view. On Android O and later, captureView copies the
 * view's window area through PixelCopy into a half-size bitmap. When the copy finishes,
 * drawBitmapWithBackground paints that bitmap over white and passes it on. Earlier versions copy
 * the view's drawing cache at full size and call back straight away. The callback receives the
 * bitmap and a success flag.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.PixelCopy
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import app.text.span.ResSpanUtils
import com.welranex.cognition.common.R
import lib.view.util.FragmentUtils

object ViewHelper {

    /**
     * 按fragment取得的高度设置view的高度
     */
    @JvmStatic
    fun fitHeightToFragment(view: View?, fragment: Fragment?) {
        // requestLayout is needed so the new height is applied. If the view has no layout params,
        // only the relayout happens.
        if (fragment == null || view == null) return
        val layoutParams = view.layoutParams
        // 获取高度
        layoutParams?.height = FragmentUtils.getHeight(fragment)
        view.requestLayout()
    }

    /**
     * 创建一个空页面展示
     */
    @JvmStatic
    fun createEmptyView(
        context: Context?,
        backgroundColor: Int? =  -1,
        tips: String? =  ResSpanUtils.getResString(R.string.common_no_record),
        imageRes: Int? =  R.mipmap.msg_empty_icon
    ): View? {
        if (context == null) return null
        // Inflated with no parent, so the root's layout params are not applied. The caller must
        // attach the returned view itself.
        val inflate = LayoutInflater.from(context).inflate(R.layout.empty_view_in_recycler_layout, null, false)
        // The default -1 is the ARGB int for opaque white. Passing null for any argument leaves
        // the layout's own value in place.
        backgroundColor?.let { inflate?.setBackgroundColor(it) }
        val ivEmptyIcon = inflate?.findViewById<ImageView>(R.id.iv_empty_icon)
        imageRes?.let { ivEmptyIcon?.setImageResource(it) }
        val tvEmptyText = inflate?.findViewById<TextView>(R.id.tv_empty_text)
        tips?.let { tvEmptyText?.setText(it) }
        return inflate
    }

    /**
     * 视图截图
     */
    @JvmStatic
    fun captureView(window: Window, view: View, callBack: (Bitmap?, Boolean) -> Unit) {
        // Android O and above: use PixelCopy
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Width and height are halved, so a 1080x1920 view gives a 540x960 bitmap and
            // PixelCopy scales the copy down into it. The view must be laid out and at least 2
            // pixels in each direction, because createBitmap rejects a zero size.
            val bitmap = Bitmap.createBitmap(
                view.width / 2, view.height / 2, Bitmap.Config.ARGB_8888, true
            )
            captureWindowPixels(window, view, bitmap) { copyResult: Int ->
                drawBitmapWithBackground(view, bitmap, callBack, copyResult)
            }
        } else {
            var bitmap: Bitmap?
            view.isDrawingCacheEnabled = true
            view.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
            val cache = view.drawingCache
            // The cache is copied before destroyDrawingCache so the returned bitmap survives after
            // the cache is released.
            bitmap = if (!cache.isRecycled) Bitmap.createBitmap(cache) else null
            view.destroyDrawingCache()
            view.isDrawingCacheEnabled = false
            callBack(bitmap, bitmap != null)
        }
    }

    /**
     * Builds the source rectangle from the view's position in the window plus its size. The
     * listener runs on the main looper.
     */
    @JvmStatic
    fun captureWindowPixels(window: Window, view: View, bitmap: Bitmap, listener: PixelCopy.OnPixelCopyFinishedListener) {
        val viewLocation = IntArray(2)
        view.getLocationInWindow(viewLocation)
        PixelCopy.request(
            window, Rect(
            viewLocation[0],
            viewLocation[1],
            viewLocation[0] + view.width,
            viewLocation[1] + view.height
        ), bitmap, listener, Handler(
            Looper.getMainLooper()
        )
        )
    }

    /**
     * PixelCopy完成后，把截取的图像画到白色背景上
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @JvmStatic
    private fun drawBitmapWithBackground(view: View, bitmap: Bitmap, callBack: (Bitmap?, Boolean) -> Unit, pixelCopyResult: Int) {
        // Only a SUCCESS result produces a bitmap. Any other PixelCopy code reaches the callback
        // as null and false.
        if (pixelCopyResult == PixelCopy.SUCCESS) {
            val background = Bitmap.createBitmap(
                view.width / 2, view.height / 2, Bitmap.Config.ARGB_8888, true
            )
            val canvas = Canvas(background)

            val backgroundPaint = Paint().apply {
                color = Color.WHITE
                isAntiAlias = true
            }
            // White is drawn first, so transparent pixels in the copy show as white in the result.
            canvas.drawRect(
                0f,
                0f,
                bitmap.width.toFloat(),
                bitmap.height.toFloat(),
                backgroundPaint
            )
            canvas.drawBitmap(bitmap, 0F, 0F, null)
            callBack(background, true)
        } else {
            callBack(null, false)
        }
    }
}
