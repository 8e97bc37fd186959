/*
 * Returns the localized today-complete string, used as a lazy initializer for labels.
 */
package app.mission.list2

import app.text.span.ResSpanUtils
import com.welranex.cognition.common.R

object SelectTodayLabel : () -> String {
    override fun invoke(): String {
        return ResSpanUtils.getResString(R.string.common_today_complete)
    }
}
