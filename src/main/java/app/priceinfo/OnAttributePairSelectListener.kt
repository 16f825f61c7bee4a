package app.priceinfo

/**
 * Receives the id and the unit number of the chosen home.
 */
interface OnAttributePairSelectListener {

    fun onAttributePairSelected(id: String, displayId: String?)
}
