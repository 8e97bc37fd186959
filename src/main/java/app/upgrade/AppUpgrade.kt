/*
 * Collects the texts, target url, force flag and version label of an upgrade prompt in a Builder,
 * then opens the prompt screen through ARouter. build() needs setContext to have been called
 * first. The AppUpgrade constructor copies the builder's values, so later builder changes do not
 * reach an existing instance. show() sends every value as an extra of the /common/appupgrade route
 * and navigates with the stored context.
 */
package app.upgrade

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

class AppUpgrade(context: Context, builder: Builder) {

    private var title: String?
    private var targetUrl: String?
    private var description: String?
    private var buttonText: String?
    private var buttonText2: String?
    private var force = false
    private var versionDisplay: String?
    private var builder: Builder? = null
    private var context: Context? = null

    /**
     * Copies each builder value into its own field once, at construction time.
     */
    init {
        this.title = builder.title
        this.targetUrl = builder.targetUrl
        this.description = builder.description
        this.buttonText = builder.buttonText
        this.buttonText2 = builder.buttonText2
        this.force = builder.force
        this.versionDisplay = builder.versionDisplay

        this.builder = builder
        this.context = context
    }

    fun show() {
        // Null strings are put into the extras unchanged.
        ARouter.getInstance().build("/common/appupgrade")
            .withString("params_title", title)
            .withString("params_target_url", targetUrl)
            .withString("params_description", description)
            .withString("params_button_text", buttonText)
            .withString("params_button_text2", buttonText2)
            .withBoolean("params_force", force)
            .withString("params_version_display", versionDisplay)
            .navigation(context)
    }

    /**
     * Each property has a private setter, so values change only through the chained set methods,
     * each of which returns this builder.
     */
    open class Builder {

        var targetUrl: String? = null
            private set
        var title: String? = null
            private set
        var description: String? = null
            private set
        var buttonText: String? = null
            private set
        var buttonText2: String? = null
            private set
        var force = false
            private set
        var versionDisplay: String? = null
            private set
        private var context: Context? = null

        fun setTargetUrl(targetUrl: String?): Builder {
            this.targetUrl = targetUrl
            return this
        }

        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun setDescription(description: String?): Builder {
            this.description = description
            return this
        }

        fun setButtonText(buttonText: String?): Builder {
            this.buttonText = buttonText
            return this
        }

        fun setButtonText2(buttonText2: String?): Builder {
            this.buttonText2 = buttonText2
            return this
        }

        fun setForce(force: Boolean?): Builder {
            // A null flag is stored as false, so the prompt is forced only when true is passed.
            this.force = force ?: false
            return this
        }

        fun setVersionDisplay(versionDisplay: String?): Builder {
            this.versionDisplay = versionDisplay
            return this
        }

        fun setContext(context: Context): Builder {
            this.context = context
            return this
        }

        fun build(): AppUpgrade {
            // Throws a NullPointerException if setContext was never called, since context starts
            // as null.
            return AppUpgrade(context!!, this)
        }

        override fun toString(): String {
            // Lists every stored value except targetUrl.
            return "Builder(title=$title, description=$description, buttonText=$buttonText, buttonText2=$buttonText2, force=$force, versionDisplay=$versionDisplay, context=$context)"
        }
    }

    companion object {
    }
}
