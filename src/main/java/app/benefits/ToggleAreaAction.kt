/*
 * Updates the shared area selection when this area's checkbox changes.
 */
package app.benefits

import androidx.compose.runtime.MutableState
import no.talvevex.obosapp.models.benefit.IdAndNameDto

internal class ToggleAreaAction(
    private val area: IdAndNameDto,
    private val selectedAreas: MutableState<List<IdAndNameDto>>
    ) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        // Checking appends the area, while unchecking drops every entry with its id, so unchecking
        // id 1 turns [1, 2] into [2].
        selectedAreas.value = if (checked) selectedAreas.value + area else selectedAreas.value.filter { it.id != area.id }
    }
}
