/*
 * Runs a stored click chosen by kind. Kind 0 casts target to a showing row and argument to its
 * card data, and passes a non-null registration URL to the row's listener. Every other kind casts
 * target to the push dialog. The dialog continues at once when notifications are already on.
 * Otherwise it requests POST_NOTIFICATIONS on API 33 and up, or opens the settings below that.
 */
package adapters

import android.os.Build
import app.deeplink.OpenSettingsClickListener
import no.talvevex.obosapp.compose.components.ViewButton
import no.talvevex.obosapp.models.eltelin.ShowingsCardDto
import no.talvevex.obosapp.scenes.onboarding.PushDialogFragment

class ClickHandler(
    val target: Any,
    val kind: Int,
    val argument: Any
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val holder = target as HousingEventAdapter.ShowingViewHolder
                val dto = argument as ShowingsCardDto
                dto.registerUrl?.let { holder.listener?.onItemSelected(it) }
            }
            else -> {
                val dialog = target as PushDialogFragment
                val button = argument as ViewButton
                if (dialog.helper.isNotificationsEnabled()) {
                    dialog.acceptAndContinue()
                } else if (Build.VERSION.SDK_INT >= 33) {
                    // The flag is set before the request starts, so it is already true when the
                    // permission result comes back.
                    dialog.declinePending = true
                    dialog.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                } else {
                    // Below API 33 there is no runtime request: the app's notification settings
                    // are opened, and the dialog's onResume continues (or declines) on return.
                    OpenSettingsClickListener(dialog.helper).onClick(null, 0)
                    dialog.declinePending = true
                }
            }
        }
    }
}
