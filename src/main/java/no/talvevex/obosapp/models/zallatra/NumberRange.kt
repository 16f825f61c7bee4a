/*
 * Holds a minimum and maximum area and renders them as a square-metre label.
 */
package no.talvevex.obosapp.models.zallatra

import app.deeplink.AppUtils

data class NumberRange(val min: Double,
                       val max: Double) {
    fun toReadableAreaRange(): String {
        // Equal bounds print one value; otherwise both are joined by an en dash.
        return if (min == max) {
            AppUtils.formatDecimal(min) + " m²"
        } else {
            AppUtils.formatDecimal(min) + "–" + AppUtils.formatDecimal(max) + " m²"
        }
    }
}
