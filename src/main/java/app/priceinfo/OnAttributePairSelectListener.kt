package app.priceinfo

/**
 * Receives the display name and value of a chosen attribute.
 */
interface OnAttributePairSelectListener {

    fun onAttributePairSelected(attributeName: String, attributeValue: String)
}
