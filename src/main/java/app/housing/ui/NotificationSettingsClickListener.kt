/*
 * Click handler that stores the fragment's checkbox state, opens the system settings for this app,
 * then dismisses the fragment. On API 26 and later it opens the app's notification settings page.
 * On older versions it opens the app details page, addressed by a package: URI.
 */
package app.housing.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View

class NotificationSettingsClickListener(val fragment: NotificationSettingsFragment):
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Nothing is stored when the binding or checkbox is null; the settings screen still opens.
        fragment.binding?.checkBox?.let { checkBox ->
            fragment.preferenceStorage.setLoading(checkBox.isChecked)
        }
        fragment.apply {
            val currentContext = context
            if (currentContext != null) {
                Intent().apply {
                    val packageName = currentContext.applicationInfo.packageName
                    if (Build.VERSION.SDK_INT >= 26) {
                        action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                    } else {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        putExtra("app_package", packageName)
                        putExtra("app_uid", requireActivity().applicationInfo.uid)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        data = Uri.parse("package:$packageName")
                    }
                    currentContext.startActivity(this@apply)
                }
            }
            // Runs even when the fragment has no context, so the fragment closes whether or not
            // settings opened.
            dismiss()
        }
    }
}
