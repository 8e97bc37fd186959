package app.mission.tracking

import com.welranex.cognition.base.http.bean.UserBean

// Does nothing.
fun reportUser(bean: UserBean?) {
}
