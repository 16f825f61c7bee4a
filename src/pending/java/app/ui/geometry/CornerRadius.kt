/*
 * Reads and formats corner radii packed into a Long in the same layout TextLayoutHelper.packFloats
 * makes: x radius bits in the high 32 bits, y radius bits in the low 32.
 */
package app.ui.geometry

import formatting.FloatFormatter

object CornerRadius {
    const val ZeroInt = 0
    @JvmField
    val ZeroPacked: Long = TextLayoutHelper.packFloats(0.0f, 0.0f)

    fun isEqual(a: Long, b: Long): Boolean = a == b

    fun getRadiusX(value: Long): Float {
        return Float.fromBits((value shr 32).toInt())
    }

    fun getRadiusY(value: Long): Float {
        return Float.fromBits((value and 0xFFFFFFFFL).toInt())
    }

    /**
     * Equal radii print in the circular form with one value, so packFloats(4f, 4f) gives one
     * number and packFloats(4f, 2f) gives both.
     */
    fun toText(value: Long): String {
        return if (getRadiusX(value) == getRadiusY(value)) {
            "CornerRadius.circular(${FloatFormatter.format(getRadiusX(value))})"
        } else {
            "CornerRadius.elliptical(${FloatFormatter.format(getRadiusX(value))}, ${FloatFormatter.format(getRadiusY(value))})"
        }
    }
}
