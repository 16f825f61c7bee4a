/*
 * Media source kinds, each mapped to a string label, including UNKNOWN.
 */
package no.talvevex.obosapp.enums

enum class MediaResourceType(val value: String) {
    CLOUDINARY_IMAGE("CloudinaryImage"),
    CLOUDINARY_VIDEO("CloudinaryVideo"),
    YOUTUBE("Youtube"),
    VIMEO("Vimeo"),
    UNKNOWN("Unknown")
}
