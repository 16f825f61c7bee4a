package app.talvavio

import no.talvevex.obosapp.models.zallatra.ElteLinPreview

/**
 * Accepts a unit priced within the view model's chosen range; a maximum at the cap has no upper
 * bound, and a unit without a price is not accepted.
 */
class PriceRangePredicate(private val viewModel: TalvaVioViewModel) : (ElteLinPreview) -> Boolean {
    override fun invoke(elteLin: ElteLinPreview): Boolean {
        val price = elteLin.totalPrice ?: return false
        return price >= viewModel.minPrice && (viewModel.maxPrice >= 10000000L || price <= viewModel.maxPrice)
    }
}
