package app.typesystem

import captured.CapturedTypeKey
import types.ResolvedTypeRef

/**
 * Matches types whose key is a captured type key.
 */
internal object TypeParameterPredicate : (ResolvedTypeRef) -> Boolean{

    override fun invoke(type: ResolvedTypeRef): Boolean {

        // Only captured type keys match; every other key yields false.
        return type.typeKey is CapturedTypeKey
    }
}
