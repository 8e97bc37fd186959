/*
 * Builds a string map describing a mission event from the mission's user, task and record ids and
 * status, or returns null without a mission detail.
 */
package app.mission.tracking

import com.welranex.cognition.common.http.bean.mission.MissionDetailBo

object MissionEventMapper {

    @JvmStatic
    fun buildEventMap(event: String, missionDetailBo: MissionDetailBo?): Map<String, String?>? =
        missionDetailBo?.run {
            mapOf(
                "eventType" to event,
                "userId" to userId,
                "taskId" to taskId,
                "recordId" to recordId,
                "taskStatus" to taskStatus
            )
        }
}
