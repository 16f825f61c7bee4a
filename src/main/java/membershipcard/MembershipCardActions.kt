package membershipcard

import android.os.Build
import androidx.navigation.fragment.findNavController
import callbacks.PermissionCallback
import no.talvevex.obosapp.scenes.zallatra.talvavio.housingprojectfilter.ZallaTraFilterSelectRegionFragment
import no.talvevex.obosapp.scenes.onboarding.PushDialogFragment
import app.person.PersonViewModel

/**
 * Dispatches on kind: 0 refreshes a PersonViewModel, 1 applies the region filter, and any other
 * value handles the push dialog. target must be the type its branch casts to, or invoke throws
 * ClassCastException.
 */
class MembershipCardActions(val kind: Int, val target: Any) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = target as PersonViewModel
                viewModel.fetchPerson(true)
            }
            1 -> {
                val fragment = target as ZallaTraFilterSelectRegionFragment
                val viewModel = fragment.viewModel.value
                val adapter = fragment.regionAdapter
                // The adapter's selections and sort preference are copied into the view model
                // before the debouncer and navigation calls.
                viewModel.setSelectedFilters(adapter.selectedItems)
                viewModel.sortPreference = adapter.viewState
                fragment.clickDebouncer.onClick()
                fragment.findNavController().q()
            }
            else -> {
                val fragment = target as PushDialogFragment
                val isEnabled = fragment.helper.isNotificationsEnabled()
                if (isEnabled) {
                    if (Build.VERSION.SDK_INT >= 33) {
                        fragment.declineAndContinue()
                    } else {
                        fragment.acceptPending = true
                        fragment.helper.requestPermission(PermissionCallback(4, fragment))
                    }
                } else {
                    fragment.acceptPending = true
                    fragment.declineAndContinue()
                }
            }
        }
    }
}
