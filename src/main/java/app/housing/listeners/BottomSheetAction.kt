/*
 * Runs one of three actions chosen by kind, casting receiver to that branch's type; a kind paired
 * with the wrong receiver throws ClassCastException when invoked.
 */
package app.housing.listeners

import androidx.navigation.fragment.findNavController
import app.viewmodels.SwitchesViewModel
import no.talvevex.obosapp.scenes.benefits.BenefitFragment
import no.talvevex.obosapp.scenes.preemption.housingad.HousingAdFragment

// kind selects which of the captured actions runs
class BottomSheetAction(
  private val kind: Int,
  private val receiver: Any
) : () -> Unit {
  override fun invoke() {
    when (kind) {
      0 -> with(receiver as HousingAdFragment) {
        // Restores the bottom sheet to the fragment's stored sheetState, and does nothing when the
        // behavior is null.
        bottomSheetBehavior?.state = sheetState
      }
      1 -> {
        val viewModel = receiver as SwitchesViewModel
        viewModel.setFirstEnabled(true)
        viewModel.setSecondEnabled(true)
      }
      else -> {
        val benefitFragment = receiver as BenefitFragment
        benefitFragment.findNavController().navigateUp()
      }
    }
  }
}
