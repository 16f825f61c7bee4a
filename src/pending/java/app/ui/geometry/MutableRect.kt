/*
 * Rectangle whose four edges start at zero and are changed in place, so repeated clipping updates
 * the same object.
 */
package app.ui.geometry

import formatting.FloatFormatter

class MutableRect {
    @JvmField var left: Float = 0.0f
    @JvmField var top: Float = 0.0f
    @JvmField var right: Float = 0.0f
    @JvmField var bottom: Float = 0.0f

    /**
     * Each edge can only move inward, so calls can be chained to clip against several rectangles.
     */
    fun intersect(l: Float, t: Float, r: Float, b: Float) {
        left = maxOf(l, left)
        top = maxOf(t, top)
        right = minOf(r, right)
        bottom = minOf(b, bottom)
    }

    /**
     * Zero or negative width or height counts as empty, so a new instance and any disjoint clip
     * are empty.
     */
    val isEmpty: Boolean get() = left >= right || top >= bottom

    override fun toString(): String {
        return "MutableRect(${FloatFormatter.format(left)}, ${FloatFormatter.format(top)}, ${FloatFormatter.format(right)}, ${FloatFormatter.format(bottom)})"
    }
}
