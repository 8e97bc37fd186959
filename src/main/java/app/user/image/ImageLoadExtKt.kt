/*
 * Extension functions that hand an ImageView, its own context and a URL or bitmap to ImageLoader,
 * so callers never pass a context themselves.
 */
@file:JvmName("ImageLoadExtKt")
package app.user.image

import android.graphics.Bitmap
import android.widget.ImageView
import com.welranex.cognition.business_user.R
import app.image.ImageLoader

/**
 * 加载图片，出错时使用子用户默认图标。
 */
fun ImageView.loadChildImage(url: String?) {
    // Only this variant supplies a fallback resource, the child default icon mipmap.
    ImageLoader.loadStringCenteredWithError(
        context,
        this,
        url,
        0,
        R.mipmap.common_child_default_icon
    )
}

fun ImageView.loadImage(url: String?) {
    ImageLoader.loadStringCentered(context, this, url, 0)
}

fun ImageView.loadCropImage(url: String?) {
    ImageLoader.loadStringCached(context, this, url, 0)
}

fun ImageView.loadBitmap(bitmap: Bitmap?) {
    ImageLoader.loadBitmap(context, this, bitmap, 0)
}
