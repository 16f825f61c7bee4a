/*
 * Records where a tab sits in a row: its left edge, full width and content width, with equality
 * and hashing over those three values.
 */
package unnamed

import androidx.compose.ui.unit.Dp

class TabPosition(
    val left: Dp,
    val width: Dp,
    val contentWidth: Dp,
) {

    /**
     * Derived as left + width, so left 16.dp with width 90.dp gives 106.dp; it is used only in
     * toString.
     */
    private val right: Dp
        get() = left + width

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabPosition) return false
        if (left != other.left) return false
        if (width != other.width) return false
        if (contentWidth != other.contentWidth) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashes the same three fields that equals compares, so equal positions hash alike.
        var result = left.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + contentWidth.hashCode()
        return result
    }

    override fun toString(): String {
        return "TabPosition(left=$left, right=$right, width=$width, " +
                "contentWidth=$contentWidth)"
    }
}
