/*
 * Queues popup data and shows one dialog per showNext call on the current activity. enqueue
 * deduplicates incoming items into a FIFO deque, and showNext pops the head and posts it to the UI
 * thread. showDialogOnUi then picks the dialog type by the item's class. A flag set when a batch
 * arrives on an empty queue makes the first shown dialog play the opening sound.
 */
package app.dialog

import android.app.Activity
import android.text.TextUtils
import app.base.fragment.BaseDialog
import app.audio.SoundManager
import app.audio.SoundManagerSingleton
import app.log2.LogUtil
import app.manager.ActivityStack
import app.manager.AppInitializer
import app.medal.dialog.MedalWinDialog
import app.share.dialog.ShareDialog
import app.util.JsonUtils
import com.welranex.cognition.common.http.bean.child.FigureBo
import com.welranex.cognition.common.http.bean.medal.MedalItemBo
import java.lang.ref.WeakReference
import java.util.ArrayDeque

class DialogManager {
    companion object {
        private val instance: Lazy<DialogManager> = lazy { InstanceHolder.instance }

        fun getInstance(): DialogManager = instance.value
    }

    private object InstanceHolder {
        val instance = DialogManager()
    }

    private val dataQueue: ArrayDeque<Any> by lazy {
        ArrayDeque()
    }
    //当前显示的弹窗
    private var dialogRef: WeakReference<BaseDialog<*>>? = null

    //入队时队列为空，弹出时需播放开场音效
    private var pendingShow: Boolean = false


    fun <T : Any> enqueue(list: MutableList<T>?, clear: Boolean = false) {
        LogUtil.logDebug("putDataInDeque start")
        // A null or empty list is ignored entirely, including the clear request.
        if (!list.isNullOrEmpty()) {
            // Emptiness is checked before clear, so clearing a non-empty queue does not set the
            // flag.
            if (dataQueue.isEmpty()) {
                //判定时机延期到了后续弹出的时候，不影响引用
                pendingShow = true
            }
            LogUtil.logDebug("putDataInDeque data:" + AppInitializer.gson.toJson(list))
            if (clear) {
                dataQueue.clear()
            }
            //去重后入队
            list.forEach {
                var find = false
                // Medals are duplicates on equal id, or on equal levelName plus medalLevel; e.g. a
                // queued medal with id "a", level "L", medalLevel "1" blocks an incoming id "b"
                // with the same level pair. TextUtils.equals treats two nulls as equal, and items
                // already added from this same list are compared too.
                if (it is MedalItemBo) {
                    for (item in dataQueue) {
                        if (item is MedalItemBo && (TextUtils.equals(
                                item.id, it.id
                            ) || (TextUtils.equals(
                                item.levelName, it.levelName
                            ) && TextUtils.equals(
                                item.medalLevel, it.medalLevel
                            )))
                        ) {
                            find = true
                            break
                        }
                    }
                } else {
                    // Other types rely on their own equals.
                    find = dataQueue.contains(it)
                }

                if (!find) {
                    dataQueue.add(it)
                }
            }
        }
    }


    fun showNext() {
        LogUtil.logDebug("checkAndShowDialog start")
        if (dataQueue.isNotEmpty()) {
            val showData = dataQueue.pop()
            LogUtil.logDebug("checkAndShowDialog showData:" + JsonUtils.instance.toJson(showData))
            if (showData != null) {
                // With no current activity the popped item is dropped, not requeued.
                ActivityStack.getInstance().currentActivity()?.let { activity ->
                    activity.runOnUiThread {
                        showDialogOnUi(activity, this, showData)
                    }
                }
            }
        }
    }

    private fun showDialogOnUi(
        activity: Activity, manager: DialogManager, showData: Any
    ) {
        LogUtil.logDebug("checkAndShowDialog show:${activity.javaClass.simpleName}")
        // clear only drops the old reference and does not dismiss that dialog. Types other than
        // MedalItemBo and FigureBo leave the cleared reference, so get returns null and nothing is
        // shown.
        manager.dialogRef?.clear()
        if (showData is MedalItemBo) {
            manager.dialogRef = WeakReference(MedalWinDialog(activity))
        } else if (showData is FigureBo) {
            manager.dialogRef = WeakReference(ShareDialog(activity))
        }
        manager.dialogRef?.get()?.showWithData(showData)
        // The flag is reset even when no dialog was created, so the sound plays at most once per
        // batch.
        if (manager.pendingShow) {
            manager.pendingShow = false
            SoundManagerSingleton.instance.getSoundManager()?.playSound(
                SoundManager.openApp.first
            )
        }
    }

}
