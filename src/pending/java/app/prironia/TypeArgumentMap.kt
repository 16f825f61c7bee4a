/*
 * Holds type arguments keyed by zero-based position, as SignatureBuilder fills them.
 */
package app.prironia

class TypeArgumentMap(
    val argumentMap: Map<Int, EnhancedTypeArgument>,
)
