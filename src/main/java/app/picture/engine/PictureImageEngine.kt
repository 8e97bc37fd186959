/*
 * Adapts Glide loading, started through ImageLoaderProvider's request manager, to the picture
 * selector's ImageEngine interface, so the selector's grid, folder, gif and preview screens can
 * show images. Each override starts one request for the given context and sends the result either
 * straight into the ImageView or into one of the nested targets. The preview targets request a
 * bitmap, test its size with MediaUtils.isLongImg, and show it in either the subsampling view or
 * the plain ImageView while hiding the other. One shared engine is handed out through getInstance,
 * backed by a holder object.
 */
package app.picture.engine

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import app.image.ImageLoaderProvider
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.ImageViewTarget
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.tools.MediaUtils
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.ImageViewState
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import com.welranex.cognition.common.R

class PictureImageEngine : ImageEngine {

    /**
     * Holder object whose INSTANCE is built the first time getInstance reads it, not when the
     * engine class itself loads.
     */
    private object EngineHolder {
        val INSTANCE = PictureImageEngine()
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        ImageLoaderProvider.getRequestManager(context).load(url).into(imageView)
    }

    /**
     * Requests a bitmap rather than a drawable so the target can read its width and height;
     * LongImageTarget also reports loading start and end to the callback.
     */
    override fun loadImage(context: Context, url: String, imageView: ImageView, longImageView: SubsamplingScaleImageView?, callback: OnImageCompleteCallback?) {
        ImageLoaderProvider.getRequestManager(context).asBitmap().load(url).into(LongImageTarget(callback, longImageView, imageView))
    }

    override fun loadAsGifImage(context: Context, url: String, imageView: ImageView) {
        ImageLoaderProvider.getRequestManager(context).asGif().load(url).into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        // Grid cells decode at 200 by 200 px and are center-cropped to fill the square, with the
        // placeholder shown until the image arrives.
        ImageLoaderProvider.getRequestManager(context).load(url).override(200, 200).centerCrop().placeholder(R.drawable.picture_image_placeholder).into(imageView)
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        // The 180 by 180 target is scaled by sizeMultiplier 0.5, so the folder cover decodes at
        // about 90 by 90 px before RoundedDrawableTarget rounds it.
        ImageLoaderProvider.getRequestManager(context).asBitmap().load(url).override(180, 180).centerCrop().sizeMultiplier(0.5f).into(RoundedDrawableTarget(context, imageView))
    }

    /**
     * Same long-image handling as the callback overload, but with no loading indicator to drive.
     */
    override fun loadImage(context: Context, url: String, imageView: ImageView, longImageView: SubsamplingScaleImageView?) {
        ImageLoaderProvider.getRequestManager(context).asBitmap().load(url).into(LongImageViewTarget(longImageView, imageView))
    }

    /**
     * Replaces the default bitmap display with a RoundedBitmapDrawable, so the folder cover shows
     * rounded corners.
     */
    class RoundedDrawableTarget(private val context: Context, private val imageView: ImageView) : BitmapImageViewTarget(imageView) {
        override fun setResource(bitmap: Bitmap?) {
            val roundedDrawable = RoundedBitmapDrawableFactory.create(context.resources, bitmap)
            // RoundedBitmapDrawable takes the radius in pixels, not dp, so the rounding looks
            // smaller on dense screens.
            roundedDrawable.cornerRadius = 8f
            imageView.setImageDrawable(roundedDrawable)
        }
    }

    /**
     * Delivers a bitmap to exactly one of two views: the zoomable subsampling view for long
     * images, or the plain ImageView otherwise.
     */
    class LongImageViewTarget(private val view: SubsamplingScaleImageView?, private val imageView: ImageView) : ImageViewTarget<Bitmap>(imageView) {
        override fun setResource(bitmap: Bitmap?) {
            // A null bitmap leaves both views, and their visibility, as they were.
            if (bitmap != null) {
                val isLongImg = MediaUtils.isLongImg(bitmap.width, bitmap.height)
                // The two visibility settings are opposites, so after this line and the next only
                // one view is shown.
                view!!.visibility = if (isLongImg) View.VISIBLE else View.GONE
                imageView.visibility = if (isLongImg) View.GONE else View.VISIBLE

                if (isLongImg) {
                    view!!.isQuickScaleEnabled = true
                    view!!.isZoomEnabled = true
                    view!!.setDoubleTapZoomDuration(100)
                    view!!.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
                    view!!.setDoubleTapZoomDpi(2)
                    // The bitmap is handed over as a cached source, with a starting state of scale
                    // 0, center at (0, 0) and orientation 0.
                    view!!.setImage(ImageSource.cachedBitmap(bitmap), ImageViewState(0f, PointF(0f, 0f), 0))
                } else {
                    imageView.setImageBitmap(bitmap)
                }
            }
        }
    }

    /**
     * Same view choice as LongImageViewTarget, plus driving the callback's loading indicator
     * through the request lifecycle.
     */
    class LongImageTarget(private val callback: OnImageCompleteCallback?, private val view: SubsamplingScaleImageView?, private val imageView: ImageView) : ImageViewTarget<Bitmap>(imageView) {

        override fun onLoadFailed(drawable: Drawable?) {
            super.onLoadFailed(drawable)
            // Hiding on failure keeps the indicator from staying up when no bitmap will ever
            // arrive.
            callback?.onHideLoading()
        }

        override fun onLoadStarted(drawable: Drawable?) {
            super.onLoadStarted(drawable)
            callback?.onShowLoading()
        }

        override fun setResource(bitmap: Bitmap?) {
            // Hidden before the null check, so the indicator also clears when a null bitmap is
            // delivered.
            callback?.onHideLoading()
            if (bitmap != null) {
                val isLongImg = MediaUtils.isLongImg(bitmap.width, bitmap.height)
                // When view is null, only the ImageView's visibility changes here.
                view?.let { it.visibility = if (isLongImg) View.VISIBLE else View.GONE }
                imageView.visibility = if (isLongImg) View.GONE else View.VISIBLE

                if (isLongImg) {
                    view!!.isQuickScaleEnabled = true
                    view!!.isZoomEnabled = true
                    view!!.setDoubleTapZoomDuration(100)
                    view!!.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
                    view!!.setDoubleTapZoomDpi(2)
                    view!!.setImage(ImageSource.cachedBitmap(bitmap), ImageViewState(0f, PointF(0f, 0f), 0))
                } else {
                    imageView.setImageBitmap(bitmap)
                }
            }
        }
    }

    companion object {
        /**
         * Each call returns the same engine object held by EngineHolder.
         */
        fun getInstance(): PictureImageEngine = EngineHolder.INSTANCE
    }
}
