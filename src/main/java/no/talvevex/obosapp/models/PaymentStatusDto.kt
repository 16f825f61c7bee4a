/*
 * Wraps one PaymentState, which can be neither null nor defaulted.
 */
package no.talvevex.obosapp.models

data class PaymentStatusDto(
    val paymentState: PaymentState
)
