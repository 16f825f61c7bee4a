/*
 * Opens the system screen where this app's notification settings can be changed, using the host
 * dialog's context.
 */
package app.deeplink

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

class OpenSettingsClickListener(
  val host: NotificationPermissionDialog
) : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface?, which: Int) {
    // The context comes from the host, so the host's lateinit context must be set before the
    // button is tapped.
    with(host) {
      val intent = Intent()
      val packageName = context.packageName

      // If android version is oreo or newer, open notification settings
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        // NEW_TASK lets startActivity succeed even when the context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
      } else { // for lower android versions, use the application details settings
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.putExtra("app_package", packageName)
        intent.putExtra("app_uid", context.applicationInfo.uid)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The package: URI selects this app's details page.
        intent.setData(Uri.parse("package:$packageName"))
      }

      context.startActivity(intent)
    }
  }
}
