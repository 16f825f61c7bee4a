/*
 * The two payment states that PaymentStatusDto can carry: UNKNOWN and CAPTURED.
 */
package no.talvevex.obosapp.models

enum class PaymentState {
    UNKNOWN,
    CAPTURED,
}
