/*
 * Immutable rectangle given by its edges; every operation returns a new instance, and centers and
 * offsets use the packed Long layout of Offsets and PackedOffset.
 */
package app.ui.geometry

import formatting.FloatFormatter
import points.Offsets

data class FloatRect(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float
) {
    val width: Float get() = right - left
    val height: Float get() = bottom - top
    /**
     * For left 0, top 0, right 10, bottom 4 this packs the point (5, 2).
     */
    val center: Long get() = Offsets.of(left + width / 2f, top + height / 2f)

    /**
     * Disjoint rectangles give negative width or height, not Zero: (0,0,2,2) with (3,0,5,2) gives
     * left 3, right 2.
     */
    fun intersect(other: FloatRect): FloatRect {
        return FloatRect(
            maxOf(left, other.left),
            maxOf(top, other.top),
            minOf(right, other.right),
            minOf(bottom, other.bottom)
        )
    }

    fun translateBy(dx: Float, dy: Float): FloatRect {
        return FloatRect(left + dx, top + dy, right + dx, bottom + dy)
    }

    /**
     * The offset is unpacked with PackedOffset.getX and getY, which throw for Unspecified.
     */
    fun translateByOffset(offset: Long): FloatRect {
        return translateBy(PackedOffset.getX(offset), PackedOffset.getY(offset))
    }

    override fun toString(): String {
        return "Rect.fromLTRB(${FloatFormatter.format(left)}, ${FloatFormatter.format(top)}, ${FloatFormatter.format(right)}, ${FloatFormatter.format(bottom)})"
    }

    companion object {
        val Zero: FloatRect = FloatRect(0.0f, 0.0f, 0.0f, 0.0f)
    }
}
