/*
 * Shows an alert about notification permission with two buttons: cancel runs the caller's
 * callback, and the other opens system settings. The title and message are chosen according to
 * whether notifications are currently enabled for the app.
 */
package app.deeplink

import android.app.AlertDialog
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import no.talvevex.obosapp.R

class NotificationPermissionDialog() {

  /**
   * The no-argument constructor leaves context unset. Every method below reads context, so it must
   * be assigned first, or the call throws UninitializedPropertyAccessException.
   */
  constructor(context: Context) : this() {
    this.context = context
  }

  lateinit var context: Context

  fun areNotificationsEnabled(): Boolean {
    return NotificationManagerCompat.from(context).areNotificationsEnabled()
  }

  fun isNotificationsEnabled(): Boolean = areNotificationsEnabled()

  fun hasPermission(): Boolean = areNotificationsEnabled()

  fun showPermissionDialog(onCancel: () -> Unit) {
    val notificationEnabled = areNotificationsEnabled()

    val alertDialog = AlertDialog.Builder(context, R.style.AlertDialogTheme)
      .setNegativeButton(R.string.general_no, CancelClickListener(onCancel))
      .setPositiveButton(R.string.text_go_to_settings, OpenSettingsClickListener(this))
      .create()

    // When notifications are enabled, the dialog uses the _deleted title and message; when they
    // are disabled, it uses the _active ones.
    if (notificationEnabled) {
      alertDialog.setTitle(R.string.notification_permission_android_title_deleted)
      alertDialog.setMessage(context.getString(R.string.notification_permission_message_deleted))
    } else {
      alertDialog.setTitle(R.string.notification_permission_android_title_active)
      alertDialog.setMessage(context.getString(R.string.notification_permission_message_active))
    }

    alertDialog.show()
    AppUtils.styleDialogMessage(dialog = alertDialog, context = context)
  }
}
