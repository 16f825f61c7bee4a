package app.listeners

import android.content.DialogInterface
import app.base.BaseToolbarFragment
import app.base.MultiFunction
import app.base.removeToken
import no.talvevex.obosapp.scenes.profile.settings.accountsettings.AccountSettingsFragment

/**
 * Positive button of two dialogs, selected by kind: 0 confirms deleting the account on the account
 * settings screen, any other kind is the OK of the dialog a toolbar fragment shows when a request
 * is refused (401), which signs the member out as the binding fragments' dialog does.
 */
class ForceUpdateDismissListener(private val kind: Int, private val target: Any) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> (target as AccountSettingsFragment).accountViewModel.deleteAccount()
            else -> (target as BaseToolbarFragment).baseViewModel?.let { viewModel ->
                viewModel.runAsyncWithoutAuthorization({ removeToken(viewModel) }, { }, MultiFunction(0))
            }
        }
    }
}
