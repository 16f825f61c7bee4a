/*
 * Records whether the user is subscribed to one subscription type.
 */
package no.talvevex.obosapp.models

import no.talvevex.obosapp.enums.SubscriptionType

data class SubscriptionDto(
    val subscriptionType: SubscriptionType,
    val subscribed: Boolean
)
