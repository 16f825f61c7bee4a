/*
 * Runs the given lambda on any dialog button click, ignoring which button.
 */
package app.deeplink

import android.content.DialogInterface

class LambdaOnClickListener(private val action: () -> Unit) : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface?, which: Int) {
    action()
  }
}
