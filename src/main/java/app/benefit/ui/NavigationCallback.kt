package app.benefit.ui

/**
 * Passes a string id on to a navigation callback.
 */
class NavigationCallback(
    private val discriminator: Int,
    private val ref: (String) -> Unit
) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        // A null or non-String argument throws.
        val value = p0 as String
        // Both branches make the same call, so the discriminator never changes behaviour.
        when (discriminator) {
            // onNavigateToArticle
            0 -> ref.invoke(value)
            // onNavigateToBenefit
            else -> ref.invoke(value)
        }
    }
}
