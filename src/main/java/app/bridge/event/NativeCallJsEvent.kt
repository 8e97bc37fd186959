/*
 * Carries a JS handler name, data and callback over the event bus.
 */
package app.bridge.event

import app.callback.ResponseCallback

data class NativeCallJsEvent(
    var handlerName: String?,
    var data: String?,
    var callBack: ResponseCallback?
)
