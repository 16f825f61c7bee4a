package prinotro

import android.view.View
import no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments.SalesAssignmentsFilterDialogFragment

class ResetFiltersClickListener(
    private val fragment: SalesAssignmentsFilterDialogFragment
) : View.OnClickListener {
    /**
     * Resets the filters to their default values.
     *
     * @param view The view that was clicked on.
     */
    override fun onClick(view: View?) {
        fragment.viewModel.apply {
            loadingEvent.value = true
            errorEvent.value = true
            // Every selection goes back to its "all" item.
            selectedPurchaseModels = listOf(this.allPurchaseModels)
            selectedHousingTypes = listOf(this.allHousingTypes)
            selectedRooms = this.allRooms
            minPrice = 0
            // Matches the cap applied by PriceSliderListener.
            maxPrice = 10000000
            // Both bounds are set first, so a single range is emitted.
            emitPriceRange()
            searchQuery = ""

            // Runs last, after every selection and the query are reset.
            filterAssignments()
        }
    }
}
