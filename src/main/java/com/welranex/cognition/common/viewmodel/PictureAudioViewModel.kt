/*
 * Keeps an ordered list of attachment nodes and uploads their files through one shared UploadTask.
 * Nodes of itemType 1002 hold pictures and 1003 hold videos, each paired with a ServerMediaBo in
 * mediaList; 1005 and 1006 are image and video placeholders, handled only when audioEnabled.
 * Upload success callbacks turn server URLs into nodes through addMediaItems, which respects
 * maxPictureCount and maxVideoCount, adjusts placeholders and posts the list to nodesLiveData.
 * removeNode reverses this. onDestroy clears the compress directory and cancels the scope and the
 * uploader.
 */
package com.welranex.cognition.common.viewmodel

import android.text.TextUtils
import app.manager.AppInitializer
import app.common.util.CollectionUtils
import app.common.http.base.BaseRepository
import app.log2.LogUtil
import app.upload.UploadCallbackAdapter
import app.upload.UploadTask
import app.util.FileUtils
import app.text.span.ResSpanUtils
import androidx.lifecycle.MutableLiveData
import com.welranex.cognition.base.http.viewmodel.BaseViewModel
import com.welranex.cognition.common.R
import com.welranex.cognition.common.http.bean.base.BaseFile
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.welranex.cognition.common.http.bean.base.ServerMediaBo
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.Dispatchers

/**带音频启示点上传ViewModel
 */
abstract class PictureAudioViewModel<T : BaseRepository<*>> : BaseViewModel<T>() {

    var audioEnabled = false
    val nodes: MutableList<NodeBo<Any>> by lazy { ArrayList() }
    /**
     * Built once, so the same two placeholder instances (1005 at index 0, 1006 at index 1) are
     * reused on every read.
     */
    val defaultNodes: List<NodeBo<Any>> by lazy { listOf(NodeBo(1005, ServerMediaBo()), NodeBo(1006, ServerMediaBo())) }

    /**
     * Mirrors the media nodes but not the placeholders; addMediaItems inserts into it at the same
     * index it uses for nodes.
     */
    @JvmField
    val mediaList = ArrayList<ServerMediaBo>()

    val countLiveData = MutableLiveData<Int?>()

    @JvmField
    val selectedMediaLiveData = MutableLiveData<ServerMediaBo>()

    val nodesLiveData = MutableLiveData<List<NodeBo<Any>>>()

    /**
     * Writing the field directly skips the minimum of 1 that setMaxPictureCount applies.
     */
    @JvmField
    var maxPictureCount = 4

    @JvmField
    var maxVideoCount = 1

    // 上传相关
    val uploader: UploadTask by lazy { UploadTask.Builder().setContext(Utils.getApp()).setCompressImages(true).build() }
    val scope: CoroutineScope by lazy { CoroutineScope(Dispatchers.IO) }

    /**当前Node
     */
    val displayNodes: List<NodeBo<Any>>
        get() = nodes

    /**
     * Reading this adds the default 1005 placeholder to the end of nodes when audio is on and none
     * exists. Later reads add nothing because of the check.
     */
    val nodesWithAudio: List<NodeBo<Any>>
        get() {
            if (audioEnabled && nodes.none { it.itemType == 1005 }) {
                nodes.add(defaultNodes[0])
            }
            return nodes
        }

    val audioSuccessText: String by lazy { ResSpanUtils.getResString(R.string.common_audio_upload_success) }
    val uploadSuccessText: String by lazy { ResSpanUtils.getResString(R.string.common_upload_success) }

    /**清除压缩文件缓存
     */
    fun clearCompressCache() {
        val file = FileUtils.getExternalDir(AppInitializer.getApplication(), "compress")
        if (file != null) {
            com.blankj.utilcode.util.FileUtils.deleteAllInDir(file)
        }
    }

    /**移除MediaBo
     */
    fun removeMedia(bo: ServerMediaBo?) {
        bo ?: return
        // Matches by fileUrl with null-tolerant TextUtils.equals and removes only the first match.
        val item = mediaList.find { TextUtils.equals(bo.fileUrl, it.fileUrl) } ?: return
        mediaList.remove(item)
    }

    /**插入占位符（1005：图片，1006：视频）
     */
    fun insertPlaceholder(integer: Int?) {
        // Scans for the last index of each placeholder type, but only a request for 1005 inserts
        // anything here. Example: [1002, 1002, 1006] gives videoPlaceHolderPos 2, and the image
        // placeholder goes to index 2, giving [1002, 1002, 1005, 1006]. When 1006 is absent or at
        // index 0, it is appended instead.
        if (!audioEnabled) {
            return
        }
        var imagePlaceHolderPos = -1
        var videoPlaceHolderPos = -1
        var pos = 0
        integer ?: return
        nodes.forEach {
            val itemType = it.itemType
            if (itemType == 1005) {
                imagePlaceHolderPos = pos
            }
            if (itemType == 1006) {
                videoPlaceHolderPos = pos
            }
            pos++
        }

        if (1005 == integer && -1 == imagePlaceHolderPos) {
            val insertPos = maxOf(0, videoPlaceHolderPos)
            if (insertPos > 0) {
                nodes.add(insertPos, NodeBo(integer, ServerMediaBo()))
            } else {
                nodes.add(NodeBo(integer, ServerMediaBo()))
            }
        }
    }

    /**增加MediaBo
     */
    fun addMediaItems(isVideo: Boolean, list: List<String>?) {
        if (list == null) {
            return
        }
        var picturePos = -1
        var videoPos = -1
        var picCount = 0
        var videoCount = 0
        var pos = 0
        // Counts pictures and videos and records the last index of each type; insertion positions
        // come from these values.
        for (node in nodes) {
            val itemType = node.itemType
            if (itemType == 1002) {
                picCount += 1
                picturePos = pos
            }
            if (itemType == 1003) {
                videoCount += 1
                videoPos = pos
            }
            pos++
        }
        if (isVideo) {
            if (videoCount < maxVideoCount) {
                // A new video goes right after the last video, or else at index picCount. Example:
                // [1002, 1002, 1005] has no video, so it is inserted at 2, before the placeholder.
                if (-1 != videoPos) {
                    videoPos += 1
                } else {
                    videoPos = picCount
                }
                nodes.add(videoPos, NodeBo(1003, ServerMediaBo(list[0], "Video")))
                mediaList.add(videoPos, ServerMediaBo(list[0], "Video"))
                videoCount++
            } else {
                // At the video limit, nothing changes and nothing is posted.
                return
            }
            // Once the limit is reached, the first 1006 placeholder is dropped.
            if (videoCount == maxVideoCount) {
                removeNodeOfType(1006)
            } else {
                insertPlaceholder(1006)
            }
        } else {
            var addedCount = 0
            if (picCount < maxPictureCount) {
                val availableCount = maxPictureCount - picCount
                var startPos = 0
                // Pictures go after the last picture, or else start at videoCount.
                if (-1 != picturePos) {
                    startPos = picturePos + 1
                } else {
                    startPos = videoCount
                }
                // Example: maxPictureCount 4, picCount 3 and two paths give availableCount 1, so
                // only the first path is inserted. Since 3 + 1 equals 4, the 1005 placeholder is
                // then removed.
                list.forEachIndexed { index, path ->
                    if (addedCount < availableCount) {
                        val insertPos = startPos + index
                        nodes.add(insertPos, NodeBo(1002, ServerMediaBo(path, "Picture")))
                        mediaList.add(insertPos, ServerMediaBo(path, "Picture"))
                        addedCount++
                    }
                }
            } else {
                return
            }
            if (picCount + addedCount == maxPictureCount) {
                removeNodeOfType(1005)
            } else {
                insertPlaceholder(1005)
            }
        }
        // Posts the nodes list object itself, and postValue delivers it on the main thread.
        nodesLiveData.postValue(nodes)
    }

    //追加数组
    fun appendMediaItems(isVideo: Boolean, list: List<String>?) {
        if (list == null) {
            return
        }
        var picCount = 0
        var videoCount = 0
        val type = if (isVideo) 1003 else 1002
        nodes.forEach {
            val itemType = it.itemType
            if (itemType == 1002) {
                picCount += 1
            }
            if (itemType == 1003) {
                videoCount += 1
            }
        }
        // This can be zero or below, in which case nothing is added but the list is still posted.
        val availableCount = (if (isVideo) maxVideoCount else maxPictureCount) - if (isVideo) videoCount else picCount
        val mediaType = if (isVideo) "Video" else "Picture"
        var pos = 0
        list.forEach {
            if (pos < availableCount) {
                nodes.add(NodeBo(type, ServerMediaBo(it, mediaType)))
                mediaList.add(ServerMediaBo(it, mediaType))
                pos += 1
            }
        }
        nodesLiveData.postValue(nodes)
    }

    /**移除数据
     */
    fun removeNode(i: Int) {
        // A bad index or a failed cast is swallowed, and in that case nothing is posted.
        try {
            val node = nodes.removeAt(i)
            node.bean?.apply {
                this as ServerMediaBo
                val types = UploadTask.MediaTypes
                // Removing a picture or video brings back its placeholder slot before the matching
                // mediaList entry is dropped.
                if (types.isPictureBo(this)) {
                    insertPlaceholder(1005)
                }
                if (types.isVideoBo(this)) {
                    insertPlaceholder(1006)
                }
                removeMedia(this)
            }
            nodesLiveData.postValue(nodes)
        } catch (ignore: Exception) {
        }
    }

    /**移除按钮
     */
    fun removeNodeOfType(type: Int?) {
        if (CollectionUtils.isListEmpty(nodes) || type == null) {
            return
        }
        // Removes only the first node of the given type.
        val nodeToRemove = nodes.find { type == it.itemType } ?: return
        nodes.remove(nodeToRemove)
    }

    /**最大配图数，默认4，最小1
     */
    fun setMaxPictureCount(count: Int) {
        // Clamps the value, so setMaxPictureCount(0) stores 1.
        maxPictureCount = maxOf(1, count)
    }

    /**最大视频数，默认1，最小1
     */
    fun setMaxVideoCount(count: Int) {
        maxVideoCount = maxOf(1, count)
    }

    /**上传音频
     */
    fun uploadAudio(filePath: String, voiceLiveData: MutableLiveData<ServerMediaBo>) {
        val file = BaseFile(filePath, "audio/")
        // Reconfigures the shared uploader with one audio file and a new callback.
        uploader.setSingleFile(file)
        uploader.setCallback(object : UploadCallbackAdapter() {
            override fun onSuccess(imageBo: ArrayList<ServerMediaBo>) {
                dataEvent.postValue(Any())
                toastEvent.postValue(audioSuccessText)
                LogUtil.logDebug("upload audio:${imageBo[0].fileUrl}")
                // Sends the first returned entry to the caller's LiveData; dataEvent is posted on
                // both success and error.
                voiceLiveData.postValue(imageBo[0])
            }

            override fun onError(e: Throwable?) {
                dataEvent.postValue(Any())
                toastEvent.postValue(e?.message)
            }

            override fun onStart() {
                finishEvent.postValue(true)
            }
        })
        uploader.start()
    }

    /**上传图片或视频
     */
    fun uploadMedia(picVideoList: List<String>) {
        if (CollectionUtils.isListEmpty(picVideoList)) {
            return
        }
        // 判断当前上传的是视频还是图片
        val isVideo = (picVideoList.size == 1 && UploadTask.MediaTypes.isMp4Name(picVideoList[0]))
        uploadFiles(isVideo, picVideoList)
    }

    fun uploadFiles(isVideo: Boolean, picVideoList: List<String>) {
        if (CollectionUtils.isListEmpty(picVideoList)) {
            return
        }
        val mimeTypeHeader = if (isVideo) "video/" else "image/jpeg"
        val files: ArrayList<BaseFile> = ArrayList()
        picVideoList.forEach { files.add(BaseFile(it, mimeTypeHeader)) }

        uploader.setFiles(files)
        uploader.setCallback(object : UploadCallbackAdapter() {
            override fun onSuccess(imageBo: ArrayList<ServerMediaBo>) {
                dataEvent.postValue(Any())
                toastEvent.postValue(uploadSuccessText)

                if (!CollectionUtils.isListEmpty(imageBo)) {
                    val pathList = ArrayList<String>()
                    imageBo.forEach { pathList.add(it.fileUrl) }
                    // Server URLs, not local paths, become the new nodes, so the limits and
                    // placeholders apply to the upload result.
                    addMediaItems(isVideo, pathList)
                }
            }

            override fun onError(e: Throwable?) {
                dataEvent.postValue(Any())
                toastEvent.postValue(e?.message)
            }

            override fun onStart() {
                finishEvent.postValue(true)
            }
        })
        uploader.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the compressed-image cache, then cancels the coroutine scope and any running
        // upload.
        clearCompressCache()
        scope.cancel()
        uploader.cancel()
    }

    companion object

}
