package no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments

import zallatra.list.FilterItem

/**
 * UI state for the sales assignments page.
 */
sealed class SalesAssignmentsUiState {
    /**
     * Loaded state with available filter options and current selections
     */
    data class Loaded(
        val housingTypes: List<FilterItem>,
        val purchaseModels: List<FilterItem>,
        val numberOfRooms: List<FilterItem>,
        val selectedNumberOfRooms: List<FilterItem>,
        val selectedPurchaseModelFilter: List<FilterItem>,
        val selectedHousingTypes: List<FilterItem>
    ) : SalesAssignmentsUiState()
}
