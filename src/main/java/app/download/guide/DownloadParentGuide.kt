/*
 * Opens the parent download guide page through ARouter with the URL gathered by Builder; set a
 * context with withContext, then build, then navigate.
 */
package app.download.guide

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

class DownloadParentGuide(private val context: Context, private val builder: Builder) {

    private var targetUrl: String? = builder.url

    fun navigate() {
        ARouter.getInstance().build("/common/download_parent_guide").withString("params_target_url", targetUrl).navigation(context)
    }

    companion object

    open class Builder {

        var url: String? = null
            private set

        private var context: Context? = null

        fun withContext(context: Context): Builder {
            this.context = context
            return this
        }

        fun withUrl(url: String?): Builder {
            this.url = url
            return this
        }

        /**
         * Throws if withContext was never called, because the context is asserted non-null here.
         */
        fun build() = DownloadParentGuide(this.context!!, this)

    }

}
