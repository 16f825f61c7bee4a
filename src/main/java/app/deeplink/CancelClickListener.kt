/*
 * Wraps a Kotlin lambda as a dialog button listener; the dialog and the button index are ignored.
 */
package app.deeplink

import android.content.DialogInterface

class CancelClickListener(
  val onCancel: () -> Unit
): DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface?, which: Int) {
    onCancel()
  }
}
