/*
 * Purchase models with names; fromString maps a name back through a prebuilt map.
 */
package no.talvevex.obosapp.enums

enum class PurchaseModel(val purchaseModelName: String) {
    LIVING_START("Bostart"),
    PART_OWN("Deleie"),
    APARTMENT_SWAP("Boligbytte");

    companion object {
        private val map = PurchaseModel.values().associateBy(PurchaseModel::purchaseModelName)
        /**
         * Returns null for a null or unmatched name; "Deleie" gives PART_OWN.
         */
        fun fromString(type: String?) = map[type]
    }
}
