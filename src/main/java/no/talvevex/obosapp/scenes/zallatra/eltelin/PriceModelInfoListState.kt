/*
 * Separates an empty price-model state from one holding a PriceModelItem list.
 */
package no.talvevex.obosapp.scenes.zallatra.eltelin

sealed class PriceModelInfoListState {
    object EmptyPriceModelInfoList : PriceModelInfoListState()
    data class Regular(val priceModelInfoList: List<PriceModelItem>) : PriceModelInfoListState()
}
