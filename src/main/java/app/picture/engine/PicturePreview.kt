/*
 * Turns server media records into the picture selector's LocalMedia items and opens the selector's
 * external preview on them. toLocalMedia keeps only the records that UploadTask.isPictureBo
 * accepts and copies each fileUrl into path. The two openPreview overloads differ only in whether
 * a Fragment or an Activity hosts the preview, and both use the shared PictureImageEngine.
 */
package app.picture.engine

import android.app.Activity
import androidx.fragment.app.Fragment
import app.upload.UploadTask
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.welranex.cognition.common.R
import com.welranex.cognition.common.http.bean.base.ServerMediaBo

/**
 * A null receiver yields an empty list; order is kept but non-pictures are dropped, so [video,
 * picture, picture] gives two items with the first picture at index 0.
 */
fun List<ServerMediaBo>?.toLocalMedia(): List<LocalMedia> {
    val result: MutableList<LocalMedia> = ArrayList()
    this?.forEach { media ->
        if (UploadTask.isPictureBo(media)) {
            val localMedia = LocalMedia()
            localMedia.path = media.fileUrl
            result.add(localMedia)
        }
    }
    return result
}

fun openPreview(fragment: Fragment, position: Int, medias: List<LocalMedia>) {
    // An empty list opens nothing; position is passed through without any range check.
    if (medias.isEmpty()) {
        return
    }
    PictureSelector.create(fragment)
            .themeStyle(R.style.picture_default_style)
            .imageEngine(PictureImageEngine.getInstance())
            .openExternalPreview(position, medias);
}

fun openPreview(activity: Activity, position: Int, medias: List<LocalMedia>) {
    if (medias.isEmpty()) {
        return
    }
    PictureSelector.create(activity)
            .themeStyle(R.style.picture_default_style)
            .imageEngine(PictureImageEngine.getInstance())
            .openExternalPreview(position, medias);
}
