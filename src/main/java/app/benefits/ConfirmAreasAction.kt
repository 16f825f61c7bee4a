package app.benefits

import androidx.compose.runtime.MutableState
import no.talvevex.obosapp.models.benefit.IdAndNameDto

internal class ConfirmAreasAction(
    private val viewModel: BenefitsViewModel,
    private val onClose: () -> Unit,
    private val selectedAreasDelegate: MutableState<List<IdAndNameDto>>
) : () -> Unit {
    override fun invoke() {
        // Read the selection before confirming, so later edits to the state don't change which
        // areas are stored.
        val areas = selectedAreasDelegate.value
        viewModel.confirmAreas(areas)
        // Runs at once, without waiting for the stored selection to update.
        onClose()
    }
}
