/*
 * Offers a static user-reporting hook callable from Java with a nullable bean.
 */
package app.mission.tracking

import com.welranex.cognition.base.http.bean.UserBean

object UserEventReporter {

    // Does nothing.
    @JvmStatic
    fun reportUser(bean: UserBean?) {
    }
}
