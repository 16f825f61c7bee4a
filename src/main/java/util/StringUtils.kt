package util

object StringUtils {
    /** Removes the trailing whitespace of the builder in place. */
    fun removeAnyTrailing(builder: StringBuilder) {
        while (builder.isNotEmpty() && builder.last().isWhitespace()) builder.setLength(builder.length - 1)
    }
}
