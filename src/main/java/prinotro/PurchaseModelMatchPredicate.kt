package prinotro

import no.talvevex.obosapp.models.zallatra.ElteLinPreview

/**
 * Matches when at least one selected name equals one of the assignment's purchase model names. An
 * empty selection never matches. For example, [A, B] and [B, C] match on B.
 */
class PurchaseModelMatchPredicate : (List<*>, ElteLinPreview) -> Boolean {
    /**
     * Does the list of purchase models in the sales assignment match the selected list of purchase
     * models in the filter?
     *
     * @param purchaseModelChoices The selected purchase model names.
     * @param elteLin The ElteLin object that we're checking.
     */
    override fun invoke(purchaseModelChoices: List<*>, elteLin: ElteLinPreview) =
        purchaseModelChoices.intersect(
            elteLin.purchaseModels.map { it.purchaseModelName }
        ).isNotEmpty()
}
