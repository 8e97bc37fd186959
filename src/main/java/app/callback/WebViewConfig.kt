/*
 * Collects display options for the shared web page screen through a chained Builder, copies them
 * into a config object and turns that config into an ARouter navigation. Callers create a Builder,
 * chain the setters, call build, then call navigate. The config fields are vars that are read only
 * inside navigate, so edits made between build and navigate still reach the route.
 */
package app.callback

import com.alibaba.android.arouter.launcher.ARouter
import android.content.Context

/**
 * WebView 配置模型，影响 Activity 内 WebView 结构。
 */
class WebViewConfig(builder: Builder) {

    companion object

    var context: Context? = null
    var targetUrl: String? = null
    var commonWebData: String? = null
    var progressEnabled: Boolean = false
    var showTitleBar: Boolean = true
    var showTitleBarBg: Boolean = false
    var showTitle: Boolean = false
    var showTitleForce: Boolean = false
    var showPagePadding: Boolean = false
    var showTitleBelow: Boolean = false
    var showShare: Boolean = false
    var titleBarBgColor: Int = 0
    var titleBarElementColor: Int = 0

    /**
     * Values are copied from the builder once, so later Builder changes do not affect this
     * instance. Fields the Builder has no setter for keep its defaults; for example, showShare
     * stays false and titleBarBgColor stays 0.
     */
    init {
        context = builder.context
        targetUrl = builder.url
        commonWebData = builder.commonWebData
        progressEnabled = builder.progressEnabled
        showTitleBar = builder.showTitleBar
        showTitleBarBg = builder.showTitleBarBg
        showTitle = builder.showTitle
        showTitleForce = builder.showTitleForce
        showPagePadding = builder.showPagePadding
        showTitleBelow = builder.showTitleBelow
        showShare = builder.showShare
        titleBarBgColor = builder.titleBarBgColor
        titleBarElementColor = builder.titleBarElementColor
    }

    /**
     * Holds pending values with the same defaults as the config, and each setter returns the
     * Builder through apply so calls can be chained.
     */
    class Builder {
        internal var context: Context? = null
        internal var url: String? = null
        internal var commonWebData: String? = null
        internal var progressEnabled: Boolean = false
        internal var showTitleBar: Boolean = true
        internal var showTitleBarBg: Boolean = false
        internal var showTitle: Boolean = false
        internal var showTitleForce: Boolean = false
        internal var showPagePadding: Boolean = false
        internal var showTitleBelow: Boolean = false
        internal var showShare: Boolean = false
        internal var titleBarBgColor: Int = 0
        internal var titleBarElementColor: Int = 0

        fun setContext(context: Context?) = apply { this.context = context }

        /**
         * The IfNotNull setters let optional values be passed straight through: null keeps the
         * current value, so setShowTitleBarIfNotNull(null) leaves the default true. By contrast,
         * setContext stores null as given.
         */
        fun setUrlIfNotNull(url: String?) = apply {
            if (url != null) {
                this.url = url
            }
        }

        fun getCommonWebData(): String? = this.commonWebData

        fun setProgressEnabledIfNotNull(progressEnabled: Boolean?) = apply {
            if (progressEnabled != null) {
                this.progressEnabled = progressEnabled
            }
        }

        fun setShowTitleBarIfNotNull(showTitleBar: Boolean?) = apply {
            if (showTitleBar != null) {
                this.showTitleBar = showTitleBar
            }
        }

        fun setShowTitleIfNotNull(showTitle: Boolean?) = apply {
            if (showTitle != null) {
                this.showTitle = showTitle
            }
        }

        fun setShowPagePaddingIfNotNull(showMargin: Boolean?) = apply {
            if (showMargin != null) {
                this.showPagePadding = showMargin
            }
        }

        /**
         * Each call creates a new WebViewConfig, so one Builder can produce several configs.
         */
        fun build() = WebViewConfig(this)
    }

    /**
     * 启动WebViewActivity
     */
    fun navigate() {
        // Each field becomes an extra under a fixed key, so renaming a key here changes what the
        // route receives. The stored context, which may be null, is passed to navigation.
        ARouter.getInstance()
            .build("/webview/view/base_webview_activity")
            .withString("target_url", targetUrl)
            .withString("common_web_data", commonWebData)
            .withBoolean("progress_enabled", progressEnabled)
            .withBoolean("common_web_show_title_bar", showTitleBar)
            .withBoolean("common_web_show_title_bar_bg", showTitleBarBg)
            .withBoolean("common_web_show_title", showTitle)
            .withBoolean("common_web_show_title_force", showTitleForce)
            .withBoolean("common_web_show_page_padding", showPagePadding)
            .withBoolean("common_web_show_title_below", showTitleBelow)
            .withBoolean("common_web_show_share", showShare)
            .withInt("common_web_title_bar_bg_color", titleBarBgColor)
            .withInt("common_web_title_bar_element_color", titleBarElementColor)
            .navigation(context)
    }
}
