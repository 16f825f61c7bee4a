package no.talvevex.obosapp.models.zallatra

import format.NumberFormatting

data class NumberRange(val min: Double,
                       val max: Double) {
    fun toReadableAreaRange(): String {
        // Equal bounds print one area; otherwise min and max are joined by an en dash.
        return if (min == max) {
            NumberFormatting.formatDecimal(min) + " m²"
        } else {
            NumberFormatting.formatDecimal(min) + "–" + NumberFormatting.formatDecimal(max) + " m²"
        }
    }
}
