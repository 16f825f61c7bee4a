package app.benefits

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch
import no.talvevex.obosapp.models.benefit.IdAndNameDto
import support.ThreadLocalSupplier

internal class ConfirmAreasAction(
    private val viewModel: BenefitsViewModel,
    private val onClose: () -> Unit,
    private val selectedAreasDelegate: MutableState<List<IdAndNameDto>>
) : () -> Unit {
    override fun invoke() {
        // Read the selection before launching, so later edits to the state don't change which
        // areas are requested.
        val areas = selectedAreasDelegate.value
       ThreadLocalSupplier.getOrCreateScope(viewModel).launch {
            viewModel.getCategories(areas)
        }
        // Runs at once, without waiting for the category request to finish.
        onClose()
    }
}
