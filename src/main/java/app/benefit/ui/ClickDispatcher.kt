/*
 * Wraps a zero-argument callback whose action is chosen by switchIndex. The two captured values
 * are cast to the types that branch needs only when the callback is invoked.
 */
package app.benefit.ui

import no.talvevex.obosapp.models.benefit.IdAndNameDto
import app.benefits.BenefitsViewModel

// Index 0 forwards a category click; any other index reloads a partner.
class ClickDispatcher(
  val capturedA: Any?,
  val switchIndex: Int,
  val capturedB: Any?,
) : () -> Unit {
  override fun invoke() {
    when (this.switchIndex) {
        0 -> {
            val onCategoryClick: (IdAndNameDto) -> Unit = capturedA as (IdAndNameDto) -> Unit
            val idAndNameDto: IdAndNameDto = capturedB as IdAndNameDto
            onCategoryClick(idAndNameDto)
        }
        else -> {
            // PartnerFragment builds this as (viewModel, 1, id), so both retry and refresh land
            // here and fetch the partner again by id.
            val viewModel: BenefitsViewModel = capturedA as BenefitsViewModel
            val id: String = capturedB as String
            viewModel.fetchPartner(id)
        }
    }
  }
}
