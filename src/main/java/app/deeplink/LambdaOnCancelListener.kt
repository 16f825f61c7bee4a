/*
 * Runs the given lambda on dialog cancel; the dialog is ignored.
 */
package app.deeplink

import android.content.DialogInterface

class LambdaOnCancelListener(private val action: () -> Unit) : DialogInterface.OnCancelListener {
  override fun onCancel(dialog: DialogInterface?) {
    action()
  }
}
