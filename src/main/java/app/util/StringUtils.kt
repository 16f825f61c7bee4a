package app.util

/**
 * Checks on texts that the screens share.
 */
object StringUtils {
    /** True for null, empty or only whitespace. */
    fun isBlankText(text: String?): Boolean = text.isNullOrBlank()
}
