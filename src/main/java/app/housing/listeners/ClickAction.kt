/*
 * Runs one of four click handlers chosen by kind; receiver and argument must have the types that
 * branch casts them to.
 */
package app.housing.listeners

import androidx.compose.foundation.ScrollState
import app.benefits.BenefitsViewModel
import app.deeplink.dialPhone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import no.talvevex.obosapp.models.benefit.BenefitListItemDto
import no.talvevex.obosapp.scenes.preemption.housingad.HousingAdFragment

// kind selects which of the captured actions runs
class ClickAction(
  private val receiver: Any,
  private val kind: Int,
  private val argument: Any
) : () -> Unit {
  override fun invoke() {
    when (kind) {
      0 -> with(receiver as HousingAdFragment) {
        dialPhone(argument as String)
      }
      1 -> {
        val viewModel = receiver as BenefitsViewModel
        val id = argument as String
        viewModel.fetchContest(id)
      }
      2 -> {
        val coroutineScope = receiver as CoroutineScope
        val scrollState = argument as ScrollState
        // Launches in the captured scope because animateScrollTo is a suspend function; offset 0
        // scrolls back to the top.
        coroutineScope.launch { scrollState.animateScrollTo(0) }
      }
      else -> {
        @Suppress("UNCHECKED_CAST")
        val onClick = receiver as (Any?, Any?) -> Any?
        val benefit = argument as BenefitListItemDto
        // Passes the benefit's id and slug as the two arguments, and ignores the callback's
        // result.
        onClick(benefit.id, benefit.slug)
      }
    }
  }
}
