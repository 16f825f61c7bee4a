/*
 * Suspending callback that ignores its argument and writes the captured areas into the view
 * model's selectedAreas.
 */
package app.benefits

import no.talvevex.obosapp.models.benefit.IdAndNameDto

class AreasUpdateContinuation(
    private val _viewModel: BenefitsViewModel,
    private val _areas: List<IdAndNameDto>,
) : suspend (Any) -> Unit {
    override suspend operator fun invoke(it: Any) {
        _viewModel.selectedAreas.value = _areas
    }
}
