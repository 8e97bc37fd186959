/*
 * Picks icons and status text for missions and wishes. Icon lookup goes through a lazily built map
 * from task type to a drawable resource, with the study icon as the fallback. The mission and wish
 * variants prefer the first uploaded picture, then the template icon path, then that lookup. Their
 * result is therefore either a URL string or a resource id.
 */
package app.mission.icon

import android.text.TextUtils
import android.util.ArrayMap
import app.text.span.ResSpanUtils
import app.upload.UploadTask
import com.welranex.cognition.business_main.R
import com.welranex.cognition.common.http.bean.home.PlanStatus
import com.welranex.cognition.common.http.bean.mission.MissionDetailBo
import com.welranex.cognition.common.http.bean.wish.WishRecordBo

object MissionIconUtils {

    /** 根据任务类型返回icon
     * @param taskType 任务类型
     * @return icon
     */
    fun getMissionIconRes(taskType: String?): Int {
        // Null, empty and unknown types all give the study icon. For example, "task_type_sports"
        // gives the sports icon and "task_type_other" gives the study icon.
        if (!TextUtils.isEmpty(taskType))
            return iconMap.getOrDefault(taskType, R.mipmap.mission_xuexi_icon)
        return R.mipmap.mission_xuexi_icon
    }

    /**
     * 任务类型对应的icon
     */
    private val iconMap: ArrayMap<String, Int> by lazy {

        // Built on first access with six task types; task_type_intelligence maps to the same icon
        // as the fallback.
        val map = ArrayMap<String, Int>()
        map["task_type_habit"] = R.mipmap.mission_xiguan_icon
        map["task_type_morality"] = R.mipmap.mission_deyu_icon
        map["task_type_intelligence"] = R.mipmap.mission_xuexi_icon
        map["task_type_sports"] = R.mipmap.mission_tiyu_icon
        map["task_type_aesthetic"] = R.mipmap.mission_meiyu_icon
        map["task_type_craft"] = R.mipmap.mission_laoji_icon
        map
    }

    /**
     * 根据任务类型返回icon
     */
    @JvmName("iconMapValue")
    fun getIconMap(): ArrayMap<String, Int> {
        // Returns the map itself, so a caller's changes also change what getMissionIconRes
        // returns. Java callers call this as iconMapValue().
        return iconMap
    }

    /** 根据任务详情返回icon
     * @param missionDetail 任务详情
     * @return icon
     */
    fun getMissionIconModel(missionDetail: MissionDetailBo?): Any {
        // A null detail yields the fallback resource id, not a URL.
        if (null == missionDetail) return getMissionIconRes("")
        // 优先显示用户上传图片，不是就 显示 模版的图片，再不是就显示本地默认
        missionDetail.mediaUrls?.let {
            it.forEach { imgUrlBean ->
                if (UploadTask.MediaTypes.isPictureBo(imgUrlBean))
                    // Returns from the whole function, so the first picture wins: for media
                    // [video, pictureA, pictureB] the result is pictureA's fileUrl.
                    return@getMissionIconModel imgUrlBean.fileUrl
            }
        }

        // Reached when mediaUrls is null or holds no picture; a non-null template path is returned
        // as it is.
        return missionDetail.taskModelIconPath ?: getMissionIconRes(missionDetail.taskType)
    }

    /** 根据心愿详情返回icon
     * @param wishDetail 心愿详情s
     * @return icon
     */
    fun getWishIconModel(wishDetail: WishRecordBo?): Any {
        if (null == wishDetail) return getMissionIconRes("")
        // 优先显示用户上传图片，不是就 显示 模版的图片，再不是就显示本地默认
        wishDetail.mediaUrls?.let {
            it.forEach { imgUrlBean ->
                if (UploadTask.MediaTypes.isPictureBo(imgUrlBean))
                    // Same order as for missions: the first picture's fileUrl ends the search.
                    return@getWishIconModel imgUrlBean.fileUrl
            }
        }

        return wishDetail.taskModelIconPath ?: getMissionIconRes(wishDetail.taskType)
    }

    /** 根据任务状态返回文字
     * @param status 任务状态
     * @return 文字
     */
    fun getMissionStatusText(status: String?): String {
        // Cases are checked top to bottom. FINISHED and JOB_FINISHED share one text, and any
        // unrecognised status shows the not-started text.
        if (null == status) return ""
        return when {
            status == PlanStatus.UNSTART.value -> ResSpanUtils.getResString(com.welranex.cognition.common.R.string.mission_status_unstart)
            status == PlanStatus.PROGRESSING.value ->  ResSpanUtils.getResString(com.welranex.cognition.common.R.string.mission_status_progressing)
            status == PlanStatus.SUSPEND.value -> ResSpanUtils.getResString(com.welranex.cognition.common.R.string.mission_status_suspend)
            status == PlanStatus.EXPIRED.value -> ResSpanUtils.getResString(com.welranex.cognition.common.R.string.mission_status_expired)
            status == PlanStatus.FINISHED.value || status == PlanStatus.JOB_FINISHED.value -> ResSpanUtils.getResString(com.welranex.cognition.common.R.string.mission_status_finished)
            else -> ResSpanUtils.getResString(com.welranex.cognition.common.R.string.mission_status_unstart)
        }
    }
}
