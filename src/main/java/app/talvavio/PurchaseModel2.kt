package app.talvavio

import no.talvevex.obosapp.enums.PurchaseModel

/**
 * Purchase-model choice of a filter: ALL, one of the known purchase models, or UNKNOWN for a name
 * that matches none of them.
 */
enum class PurchaseModel2(val purchaseModel: PurchaseModel?) {
    ALL(null),
    LIVING_START(PurchaseModel.LIVING_START),
    PART_OWN(PurchaseModel.PART_OWN),
    APARTMENT_SWAP(PurchaseModel.APARTMENT_SWAP),
    UNKNOWN(null);

    companion object {
        fun fromName(name: String?): PurchaseModel2 =
            PurchaseModel.fromString(name)?.let { model -> entries.first { it.purchaseModel == model } } ?: UNKNOWN
    }
}
