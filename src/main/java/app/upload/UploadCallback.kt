package app.upload

import com.welranex.cognition.common.http.bean.base.ServerMediaBo

/**
 * pos is the file's index in the task's list. progress is a fraction from 0 to 1. results is the
 * task's own list, which keeps growing as later uploads finish.
 */
interface UploadCallback {

        /**
         * 所有文件上传完成回调
         * @param results
         */
        fun onSuccess(results: ArrayList<ServerMediaBo>)

        /**
         * 单个文件上传完成回调
         * @param pos
         * @param results
         */
        fun onFileUploaded(pos: Int, results: ArrayList<ServerMediaBo>)

        /**
         * 单个文件上传进度回调
         * @param pos
         * @param progress
         */
        fun onProgress(pos: Int, progress: Double)

        /**
         * 单个文件上传失败
         * @param pos
         * @param t
         */
        fun onFailure(pos: Int, t: Throwable)

        /**
         * 上传错误
         * @param t
         */
        fun onError(t: Throwable?)

        /**
         * 开启上传
         */
        fun onStart()
}
