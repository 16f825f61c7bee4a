/*
 * Subscription kinds, with toEventType giving each a text label.
 */
package no.talvevex.obosapp.enums

enum class SubscriptionType {
    NEWSLETTER_NO,
    NEWSLETTER_SE,
    OBOS_MAGAZINE_NO,
    UNKNOWN;
}

fun SubscriptionType.toEventType() : String {
    // UNKNOWN falls to the else branch and yields an empty string.
    return when (this) {
        SubscriptionType.NEWSLETTER_NO -> "Nyhetsbrev fra Acme"
        SubscriptionType.NEWSLETTER_SE -> "Nyhetsbrev fra Acme - Sverige"
        SubscriptionType.OBOS_MAGAZINE_NO -> "Acme-bladet"
        else -> ""
    }
}
