package no.talvevex.obosapp.models

/**
 * Represents the type of funding evidence file.
 */
enum class FundingEvidenceFileType {
    /**
     * JPG and JPEG are separate constants; matching one does not match the other.
     */
    JPG,
    JPEG,
    PNG,
    PDF,
    DOC,
    DOCX
}
