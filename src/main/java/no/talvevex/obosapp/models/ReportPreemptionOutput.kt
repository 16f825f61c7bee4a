/*
 * Holds a case number together with its list of funding evidence documents.
 */
package no.talvevex.obosapp.models

data class ReportPreemptionOutput(
    val caseNumber: String,
    val documents: List<FundingEvidenceDto>
)
