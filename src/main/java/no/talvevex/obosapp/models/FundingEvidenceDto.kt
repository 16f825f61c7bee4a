package no.talvevex.obosapp.models

/**
 * Represents the funding evidence details.
 *
 * @property name The name of the funding evidence.
 * @property file The file of the funding evidence.
 * @property fileType The type of the file.
 */
data class FundingEvidenceDto(
    val name: String,
    val file: String,
    val fileType: FundingEvidenceFileType)
