package no.talvevex.obosapp.models

/**
 * Represents a funding evidence document.
 *
 * @property readableName The human-readable name of the document.
 * @property size The size of the document.
 * @property fileUri The URI of the document file.
 * @property fundingEvidence The funding evidence information.
 */
data class FundingEvidence(
    val readableName: String,
    val size: Long,
    val fileUri: String,
    val fundingEvidence: FundingEvidenceDto)
