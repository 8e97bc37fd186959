/*
 * Contract for views that display push message data and redraw on request.
 */
package app.push.notify

import com.welranex.cognition.common.http.bean.message.PushMsgExtraBo

interface PushNotifiable {
    fun refresh()

    fun setData(data: PushMsgExtraBo?)
}
