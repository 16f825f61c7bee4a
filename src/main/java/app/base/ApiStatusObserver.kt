/*
 * Reacts to an API status in a fragment. Success calls the fragment's openForceUpdate. Error shows
 * a non-cancelable alert with the service-unavailable message, and ReviewPromptClickListener
 * handles its OK button.
 */
package app.base

import android.app.AlertDialog
import androidx.lifecycle.Observer
import app.deeplink.AppUtils
import no.talvevex.obosapp.R

class ApiStatusObserver(private val fragment: BaseBindingFragment<*>): Observer<ApiStatus> {
    override fun onChanged(apiStatus: ApiStatus){
        when (apiStatus) {
            is ApiStatus.Success -> fragment.openForceUpdate()
            is ApiStatus.Error -> {
                // Since the dialog is not cancelable, back presses and outside taps leave it open,
                // so OK is the only way out.
                val dialog = AlertDialog.Builder(fragment.requireContext())
                    .setCancelable(false)
                    .setMessage(fragment.getString(R.string.service_not_available_description))
                    .setPositiveButton(R.string.ok, ReviewPromptClickListener(fragment))
                    .create()
                dialog.show()
                AppUtils.styleDialogMessage(dialog, fragment.requireContext())
            }
        }

    }
}
