/*
 * Runs one of several deferred actions chosen by the type code, casting params to the type that
 * branch expects. Some branches return a value (shared preferences, the selected category, the
 * selected address), and the rest act for their side effects and return Unit. A params object of
 * the wrong type fails with a ClassCastException when invoked, not when constructed. Any code
 * other than 0 to 6 falls to the else branch, which treats params as a PushDialogFragment.
 */
package app.callbacks2

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.address.AddressTextFieldState
import app.benefits.BenefitsViewModel
import app.deeplink.navigateIfDestinationExists
import no.talvevex.obosapp.R
import no.talvevex.obosapp.scenes.zallatra.talvavio.housingprojectfilter.ZallaTraFilterSelectRegionFragment
import no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments.SalesAssignmentsFilterDialogFragment
import no.talvevex.obosapp.scenes.onboarding.PushDialogFragment
import no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionSelectFundingEvidenceFragment

class DeferredAction(val type: Int, val params: Any) : Function0<Any?> {
    override fun invoke(): Any? = when (type) {
        0 -> { val viewModel = params as PreemptionSelectFundingEvidenceFragment
                val permissions = PreemptionSelectFundingEvidenceFragment.PERMISSIONS
                // Only the first permission is checked. If it is granted, the camera destination
                // opens. Otherwise all of PERMISSIONS are requested with request code 10.
                val perm = permissions[0]
                if (
                    ContextCompat.checkSelfPermission(viewModel.requireContext(), perm) ==
                    PackageManager.PERMISSION_GRANTED
                ) {
                    viewModel.findNavController().navigateIfDestinationExists(R.id.actionGlobal_to_camera_preemption)
                } else {
                    viewModel.requestPermissions(permissions,10)
                }
                Unit
            }
        1 -> { val context = params as Context
            // The application context is used, so the preferences do not depend on the context
            // passed in.
            context.applicationContext.getSharedPreferences("obosappen", Context.MODE_PRIVATE)
        }
        2 -> { val viewModel = params as BenefitsViewModel
            viewModel.selectedCategory.value
        }
        3 -> { val visibility = params as MutableState<Boolean>
            // Setting the state to false hides whatever reads it.
            visibility.value = false
            Unit
        }
        4 -> { val state = params as AddressTextFieldState
            state.selectedAddress
        }
        5 -> { val fragment = params as ZallaTraFilterSelectRegionFragment
            fragment.sharedViewModel.doFilter()
            Unit
        }
        6 -> { val dialog = params as SalesAssignmentsFilterDialogFragment
            // The selection is stored before the trigger, so the triggered update reads it.
            dialog.viewModel.selectedPurchaseModels = dialog.firstOptionAdapter.selectedItems()
            dialog.debouncer.trigger()
            Unit
        }
        else -> { val fragment = params as PushDialogFragment
            fragment.declineAndContinue()
        }
    }

}
