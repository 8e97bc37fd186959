/*
 * Implements the per-file progress, failure and uploaded callbacks as empty methods, leaving
 * onSuccess, onError and onStart abstract.
 */
package app.upload

import com.welranex.cognition.common.http.bean.base.ServerMediaBo

abstract class UploadCallbackAdapter : UploadCallback {
    override fun onProgress(pos: Int, progress: Double) {

    }

    override fun onFailure(pos: Int, t: Throwable) {

    }

    override fun onFileUploaded(pos: Int, results: ArrayList<ServerMediaBo>) {

    }
}
