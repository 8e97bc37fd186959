/*
 * Uploads a list of BaseFile entries one at a time as multipart form requests through
 * MediaUploadClient and reports the results to an UploadCallback. A Builder gathers the files,
 * callback and compress flag. start subscribes to createUploadObservable, which on the io
 * scheduler emits each file index and calls uploadFile. uploadFile wraps the file in a
 * ProgressRequestBody and hands it to uploadBody. Each successful response appends its
 * ServerMediaBo to the shared results list, and the stream's onComplete compares that list's size
 * with the file count to choose between onSuccess and onError. cancel disposes the index stream
 * and asks the client to clear its own disposables.
 */
package app.upload

import android.content.Context
import app.common.util.ToastUtil
import app.http.progress.ProgressListener
import app.http.progress.ProgressRequestBody
import app.manager.AppInitializer
import app.media.upload.MediaUploadClient
import com.welranex.cognition.base.R
import com.welranex.cognition.common.http.bean.base.BaseFile
import com.welranex.cognition.common.http.bean.base.ServerMediaBo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * 图片上传
 */

class UploadTask(builder: Builder) {
    private val context: Context? = builder.getContext()
    /**
     * callback is replaceable through setCallback, and every call on it uses a safe call, so a
     * null callback silences all reports.
     */
    private var callback: UploadCallback? = builder.getCallback()
    private val limit: Int = builder.getLimit()

    /**
     * 标签
     */
    private val label: String? = builder.getLabel()

    /**
     * The Builder always supplies a non-null list, and setFiles swaps it out. A null here would
     * make createUploadObservable fail through onError.
     */
    private var files: ArrayList<BaseFile>? = builder.getFiles()

    //是否使用上传图片的压缩
    private val compressImages = builder.isCompressImages()

    /**
     * Shared by every uploadBody response for this task; it is emptied only by setFiles and
     * setSingleFile.
     */
    private val results = ArrayList<ServerMediaBo>()

    /**
     * Created by reflection through MediaUploadClient's no-argument constructor; newInstance
     * throws if there is no such constructor or it cannot be accessed.
     */
    private var apiService: MediaUploadClient = MediaUploadClient::class.java.newInstance()

    /**
     * Holds only the index stream's Disposable, set in onSubscribe. Each file's request is
     * subscribed separately in uploadBody.
     */
    private var subscription: Disposable? = null

    //取消上传
    fun cancel() {
        // The null and isDisposed check lets cancel run before start or more than once without
        // disposing twice.
        if (subscription != null && !subscription!!.isDisposed) {
            subscription!!.dispose()
        }
        apiService.clearDisposables()
    }

    fun setFiles(files: ArrayList<BaseFile>) {
        this.files = files
        // Results are cleared so that the count check in onComplete compares against the new list
        // only.
        results.clear()
    }

    /**
     * A null file, or one with a null or empty path, yields an empty list. Starting with an empty
     * list emits no index, so 0 results equal 0 files and onSuccess gets an empty list.
     */
    fun setSingleFile(file: BaseFile?) {
        val files = ArrayList<BaseFile>()
        if (file != null && file.path?.isNotEmpty() == true) {
            files.add(file)
        }

        setFiles(files)
    }

    fun setCallback(callback: UploadCallback?) {
        this.callback = callback
    }

    open fun start() {
        // onSubscribe runs on the thread that calls start, so onStart fires before any file is
        // touched.
        createUploadObservable().subscribe(object : Observer<String> {
            override fun onSubscribe(d: Disposable) {
                subscription = d
                callback?.onStart()
            }

            override fun onNext(t: String) {
            }

            // Stream errors land here, such as a null files list, or a null path, which makes the
            // File constructor in uploadFile throw. Server rejections of single files go to
            // onFailure instead.
            override fun onError(e: Throwable) {
                callback?.onError(e)
            }

            override fun onComplete() {
                // Told once, after the last file. Success means every file added a result; only
                // the counts are compared. Results are appended in completion order, not by pos.
                if (results.size != files?.size) {
                    callback?.onError(Exception("file upload fail"))
                } else {
                    callback?.onSuccess(results)
                }
            }
        })
    }

    fun createUploadObservable(): Observable<String> {
        return Observable.create<ArrayList<BaseFile>> { emitter ->
            emitter?.onNext(files!!)
            emitter?.onComplete()
        }.map {
            val uploadFiles = ArrayList<BaseFile>()
            files?.forEach { file ->
                if (compressImages) {
                    if (file.mimeType.startsWith("image/") && file.mimeType != "image/gif") {
                        uploadFiles.add(file)
                        return@forEach
                    }
                }
                uploadFiles.add(file)
            }
            uploadFiles
        }
            .flatMap<Int> { list ->
                // 逐个发出文件下标
                Observable.create<Int> { emitter ->
                    list?.mapIndexed { index, _ ->
                        emitter.onNext(index)
                    }
                    // For 3 files the indices 0, 1 and 2 are emitted before completing; an empty
                    // list completes at once.
                    emitter.onComplete()
                }
            }.map {
                // The index is looked up in files, not in the copy, which has the same order.
                // uploadFile runs on the io scheduler for each index in turn.
                val currentFile = files?.get(it)
                uploadFile(currentFile, it)
                // The index is passed on so that takeUntil ends the stream at files.size - 1. For
                // 3 files it ends after index 2, and the values then become empty strings that
                // onNext ignores.
                it
            }.takeUntil { t ->
                t == files!!.size - 1
            }.map {
                ""
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun uploadFile(file: BaseFile?, pos: Int) {
        // File throws NullPointerException for a null file or path, and the stream reports that
        // through onError.
        val mediaFile = File(file?.path)
        val params = HashMap<String, String>()
        // The mime prefix chooses the type, e.g. "image/png" gives "Picture" and "video/mp4" gives
        // "Video". Anything else, or null, gives "" and no uploadType part is sent.
        var uploadType = if(file?.mimeType?.startsWith("image/") == true) "Picture" else if(file?.mimeType?.startsWith("video/") == true)  "Video" else if(file?.mimeType?.startsWith("audio/") == true)  "Audio" else ""
        if(uploadType.isNotEmpty()) {
            params["uploadType"] = uploadType
        }
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        for ((key, value) in params) {
            builder.addFormDataPart(key, value)
        }
        // The file part is named "file" and carries the file's own name. An unparsable or null
        // mime type gives a null media type.
        builder.addFormDataPart("file", mediaFile.name, RequestBody.create(file?.mimeType?.toMediaTypeOrNull(), mediaFile))
        val build = builder.build()
        val body = ProgressRequestBody(build, object : ProgressListener {
            override fun onProgress(progress: Long, total: Long, done: Boolean) {
                // Worked number: 512 of 2048 bytes gives 0.25. Fractions above 1 are dropped, and
                // so are the NaN or Infinity values a zero total produces.
                val percentage = (progress / total.toDouble())
                if (percentage <= 1) {
                    callback?.onProgress(pos, percentage)
                }
            }
        })

        uploadBody(pos, body)
    }

    fun uploadBody(pos: Int, body: RequestBody) {
        // A file counts as uploaded only if the HTTP call succeeded, the body is present and
        // messageCode is within 200..299. onFileUploaded receives the whole accumulated list, not
        // just this file's item.
        apiService.uploadMedia(body)?.subscribe({ response ->
            val data = response.body()
            if (response.isSuccessful && data != null && data.messageCode >= 200 && data.messageCode <= 299) {
                val result = data.result
                // A successful response with a null result adds nothing, so that file is missing
                // from the size check in onComplete.
                if (result != null) {
                    results.add(result)
                    callback?.onFileUploaded(pos, results)
                }
            } else {
                // A 401, from either the HTTP status or messageCode, shows the login toast and
                // clears login data without calling onFailure. Any other rejection sends
                // data?.message, which may be null.
                if (response.code() == 401 || data?.messageCode== 401 ) {
                    ToastUtil.showResToast(R.string.base_auth_fail_login)
                    AppInitializer.clearLoginData()
                } else {
                    callback?.onFailure(pos, Throwable(data?.message))
                }

            }
        }, { e ->
            callback?.onFailure(pos, e)
        })
    }

    /**
     * Defaults are compression on, an empty file list, limit 0, and a null context, callback and
     * label. limit and label have no setter here.
     */
    class Builder {
        fun setContext(context: Context?): Builder {
            this.context = context
            return this
        }

        fun getContext(): Context? {
            return context
        }

        fun getLimit(): Int {
            return limit
        }

        /**
         * Applies the same null and empty-path filtering as setSingleFile.
         */
        fun setFile(file: BaseFile?): Builder {
            val files = ArrayList<BaseFile>()
            if (file != null && file.path?.isNotEmpty() == true) {
                files.add(file)
            }

            return setFiles(files)
        }

        fun setFiles(files: ArrayList<BaseFile>): Builder {
            this.files = files
            return this
        }

        fun getFiles(): ArrayList<BaseFile> {
            return files
        }

        fun setCallback(callback: UploadCallback?): Builder {
            this.callback = callback
            return this
        }

        fun getCallback(): UploadCallback? {
            return callback
        }

        fun getLabel(): String? {
            return label
        }

        fun isCompressImages(): Boolean {
            return compressImages
        }

        fun setCompressImages(compressImages: Boolean): Builder {
            this.compressImages = compressImages
            return this
        }

        fun build(): UploadTask {
            return UploadTask(this)
        }

        private var compressImages = true
        private var context: Context? = null
        private var files = ArrayList<BaseFile>()
        private var callback: UploadCallback? = null
        private var limit: Int = 0
        private var label: String? = null
    }

    /**
     * These helpers compare, case-sensitively, with the same "Picture", "Video" and "Audio"
     * strings that uploadFile sends as uploadType.
     */
    companion object MediaTypes {

        /**
         * 是否是音频的类型
         */
        fun isAudioType(type: String?): Boolean {
            if (type == null) return false
            return type == "Audio";
        }

        /**
         * 是否是音频
         */
        fun isAudioBo(bo: ServerMediaBo?): Boolean {
            if (bo == null) return false
            return bo?.uploadType == "Audio";
        }

        /**
         * 是否是图片
         */
        fun isPictureBo(bo: ServerMediaBo?): Boolean {
            if (bo == null) return false
            return bo?.uploadType == "Picture";
        }

        /**
         * 是否是mp4
         */
        fun isMp4Name(name: String?): Boolean {
            // Only the ending is checked, ignoring case, so "clip.MP4" is true, and so is any name
            // ending in "mp4" without a dot.
            if (name == null) return false
            return name.endsWith("mp4", ignoreCase = true)
        }

        fun isVideoBo(bo: ServerMediaBo?): Boolean {
            if (bo == null) return false
            return bo?.uploadType == "Video"
        }
    }
}
