/*
 * Pairs a full HousingAd with its numeric case number and preemption status.
 */
package no.talvevex.obosapp.models

data class HousingAdWrapper(
    val caseNumber: Long,
    val status: PreemptionStatus,
    val ad: HousingAd,
    val internalPreemptionRight: Boolean = false
)
