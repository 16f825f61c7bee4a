package app.talvavio

/**
 * The chosen regions as one line of text, or Empty when none is chosen.
 */
sealed class FilterSummary {
    data class Summary(val text: String) : FilterSummary()
    object Empty : FilterSummary()
}
