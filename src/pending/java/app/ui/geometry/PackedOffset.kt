/*
 * Wraps a 2D offset packed into a Long, with x float bits in the high 32 bits and y in the low 32.
 * The companion works directly on raw Longs. Unspecified is the NaN pair: getX and getY throw on
 * it, and so do minus, plus, times and getDistance, which call them. toText checks
 * Offsets.isSpecified first and prints the name instead.
 */
package app.ui.geometry

import formatting.FloatFormatter
import kotlin.math.sqrt
import points.Offsets

@JvmInline
value class PackedOffset(val packedValue: Long) {
    override fun toString(): String {
        return toText(packedValue)
    }

    companion object {
        const val ZeroInt = 0
        val Zero: Long = Offsets.of(0.0f, 0.0f)
        val Infinite: Long = Offsets.of(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
        val Unspecified: Long = Offsets.of(Float.NaN, Float.NaN)

        // Bit 1 keeps the x coordinate and bit 2 the y coordinate; a cleared bit yields 0.
        fun copy(mask: Int, value: Long): Long {
            // Mask 3 keeps both coordinates, and mask 1 on (3, 4) gives (3, 0).
            return Offsets.of(
                if ((mask and 1) != 0) getX(value) else 0.0f,
                if ((mask and 2) != 0) getY(value) else 0.0f
            )
        }

        /**
         * This compares bit patterns, so 0.0 and -0.0 differ while identical NaN patterns match.
         */
        fun packedEquals(a: Long, b: Long): Boolean = a == b

        fun getDistance(value: Long): Float {
            // For (3, 4) the result is 5.
            return sqrt(getX(value) * getX(value) + getY(value) * getY(value))
        }

        fun getX(value: Long): Float {
            // Only the exact bit pattern of Unspecified is rejected.
            if (value == Unspecified) error("Offset is unspecified")
            return Float.fromBits((value shr 32).toInt())
        }

        fun getY(value: Long): Float {
            if (value == Unspecified) error("Offset is unspecified")
            return Float.fromBits((value and 0xFFFFFFFFL).toInt())
        }

        fun minus(a: Long, b: Long): Long {
            return Offsets.of(getX(a) - getX(b), getY(a) - getY(b))
        }

        fun plus(a: Long, b: Long): Long {
            return Offsets.of(getX(a) + getX(b), getY(a) + getY(b))
        }

        fun times(scale: Float, value: Long): Long {
            return Offsets.of(getX(value) * scale, getY(value) * scale)
        }

        fun toText(value: Long): String {
            return if (Offsets.isSpecified(value)) {
                "Offset(${FloatFormatter.format(getX(value))}, ${FloatFormatter.format(getY(value))})"
            } else {
                "Offset.Unspecified"
            }
        }
    }
}
