/*
 * Builds a new empty ArrayMap on each call and serves as the lazy initializer for position-keyed
 * selections.
 */
package app.mission.list2

import android.util.ArrayMap
import com.welranex.cognition.common.http.bean.mission.MissionDetailBo

object SelectedMissionsFactory : () -> ArrayMap<Int, MissionDetailBo> {
    override fun invoke(): ArrayMap<Int, MissionDetailBo> {
        return ArrayMap()
    }
}
