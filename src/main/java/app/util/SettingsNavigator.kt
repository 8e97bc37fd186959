/*
 * Opens this app's page in the system application-details settings, and does nothing when no
 * activity resolves the intent.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import com.blankj.utilcode.util.Utils

object SettingsNavigator {

    fun canHandle(context: Context, intent: Intent): Boolean {
        val pm = context.applicationContext.packageManager
        val list = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        return list.size > 0
    }

    fun openAppSettings() {
        val context = Utils.getApp()
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.parse("package:" + context.packageName)
        if (!canHandle(context, intent)) return
        // NEW_TASK is needed because the start comes from the application context, not from an
        // Activity.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

}
