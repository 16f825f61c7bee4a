/*
 * Preemption case states, read by Moshi without a generated adapter.
 */
package no.talvevex.obosapp.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PreemptionStatusType {
    DECIDED,
    UNKNOWN
}
