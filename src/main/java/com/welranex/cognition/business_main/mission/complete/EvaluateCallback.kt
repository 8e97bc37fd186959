/*
 * Handles the response to an evaluation request, passing any medalContent and potentialContent
 * from the response's extra block to the shared DialogManager queue.
 */
package com.welranex.cognition.business_main.mission.complete

import app.network.callback.ResponseCallback
import app.dialog.DialogManager
import com.welranex.cognition.base.http.response.ResponseDataExtend
import com.welranex.cognition.common.http.bean.base.ResponseExtraBo

/**
 * Queues any medal and figure content and always calls showNext on success. Failures are ignored.
 */
internal class EvaluateCallback : ResponseCallback<Any, ResponseExtraBo>() {
    override fun onSuccessExtended(extend: ResponseDataExtend<Any, ResponseExtraBo>?) {
        // Medal content is enqueued before potential content. A null extend or extra skips both
        // without error.
        extend?.extra?.medalContent?.apply { DialogManager.getInstance().enqueue(this) }
        extend?.extra?.potentialContent?.apply { DialogManager.getInstance().enqueue(this) }
        DialogManager.getInstance().showNext()
    }

    override fun onFailureExtended(throwable: Throwable?, extend: ResponseDataExtend<Any, ResponseExtraBo>?) {}
}
