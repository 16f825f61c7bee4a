package app.sort

import androidx.compose.ui.node.e_2

/**
 * Order depends on _typeId: 0 compares byte arrays and any other value compares e_2 nodes, so a
 * mismatched type throws ClassCastException.
 */
class MixedComparator(val _typeId: Int) : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int {
        when (_typeId) {
            0 -> { // Byte arrays: shorter first, then by the first differing byte
                a as ByteArray
                b as ByteArray
                if (a.size != b.size) {
                    // Sizes are never negative, so this subtraction cannot overflow.
                    return a.size - b.size
                }
                for (i in a.indices) {
                    val aByte = a[i]
                    val bByte = b[i]
                    if (aByte != bByte) {
                        // Bytes compare as signed values, so -1 sorts before 1. Widened to Int,
                        // their difference cannot overflow.
                        return aByte - bByte
                    }
                }
                return 0
            }
            else -> { // Nodes: by their float key, ties broken by their int order
                a as e_2
                b as e_2
                val aKey = a.V.o.U
                val bKey = b.V.o.U
                if (aKey == bKey) {
                    return a.v().compareTo(b.v())
                }
                return aKey.compareTo(bKey)
            }
        }
    }
}
