/*
 * Watches connectivity; on a disconnect it shows a dialog on the top Activity that offers the
 * wireless settings, and on a reconnect it dismisses that dialog. One shared instance holds the
 * dialog and the Activity it was built with, both by weak reference, so either may be collected;
 * the dialog is then rebuilt on the next disconnect. No callbacks arrive until registerListener
 * has been called.
 */
package app.network.monitor

import android.app.Activity
import android.view.View
import app.dialog.CommonDialog
import app.dialog.CommonDialog.ButtonListener
import app.log2.LogUtil
import app.manager.ActivityStack
import app.text.span.ResSpanUtils
import com.blankj.utilcode.util.NetworkUtils
import com.welranex.cognition.common.R
import java.lang.ref.WeakReference

class NetworkMonitor private constructor() {

    private var networkDialog: java.lang.ref.WeakReference<CommonDialog>? = null

    /**
     * The Activity the current dialog was built with, held weakly.
     */
    private var dialogActivity: WeakReference<Activity>? = null

    private object Holder {
        val instance = NetworkMonitor()
    }

    companion object {
        // 使用懒加载，用到的时候才会进行初始化
        val lazyInstance by lazy {
            Holder.instance
        }


        @JvmStatic
        val instance get() = lazyInstance
    }

    private val networkListener = object : NetworkUtils.OnNetworkStatusChangedListener {
        override fun onConnected(networkType: NetworkUtils.NetworkType) {
            LogUtil.logDebug("onConnected")
            onNetworkChanged(true)
        }

        override fun onDisconnected() {
            LogUtil.logDebug("onDisconnected")
            onNetworkChanged(false)
        }
    }

    fun registerListener() {
        // Removing the listener first keeps repeated calls from registering the same listener
        // twice.
        NetworkUtils.unregisterNetworkStatusChangedListener(networkListener)
        NetworkUtils.registerNetworkStatusChangedListener(networkListener)
    }

    fun onNetworkChanged(connected: Boolean) {
        if (connected) {
            // Only a dialog that is still reachable is dismissed; if none was built or it was
            // collected, nothing happens.
            networkDialog?.get()?.dismiss()
        } else {
            // 显示网络断开对话框
            val currentActivity = ActivityStack.getInstance().currentActivity()
            // With no current Activity nothing is shown; otherwise building and showing the dialog
            // is posted to that Activity's UI thread.
            currentActivity?.runOnUiThread {
                showDisconnectDialog(currentActivity)
            }
        }
    }

    private fun showDisconnectDialog(context: Activity) {
        // An existing dialog is reused while still reachable and built with the current Activity.
        if(networkDialog?.get() == null || dialogActivity?.get() !== context) {
            dialogActivity = WeakReference(context)
            networkDialog = WeakReference(
                CommonDialog.Builder()
                    .setContext(context)
                    .setIconRes(R.mipmap.common_network_bear)
                    .setSubtitle(ResSpanUtils.getResString(R.string.network_disconnect_title))
                    .setTitle(ResSpanUtils.getResString(R.string.network_disconnect_content))
                    .setCenterStyle(false)
                    .setLeftButtonText(ResSpanUtils.getResString(R.string.common_cancel))
                    .setRightButtonText(ResSpanUtils.getResString(R.string.common_go_to_set))
                    .setListener(object : ButtonListener() {
                        override fun onRightClick(view: View, data: Any?) {
                            NetworkUtils.openWirelessSettings()
                        }
                    }).build()
            )
        }
        // Runs whether the dialog is freshly built or reused, so a repeated disconnect calls show
        // again on the same dialog.
        networkDialog?.get()?.show()
    }


}
