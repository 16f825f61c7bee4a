package app.typesystem

import captured.CapturedTypeKey
import types.TypeKey
import types.TypeProjection
import types.TypeProjectionImpl
import types.TypeSubstitution

/**
 * Replaces a captured type key with its projection.
 */
internal class TypeParameterSubstitution : TypeSubstitution() {

    public override fun get(key: TypeKey): TypeProjection? {

        val capturedTypeKey = key as? CapturedTypeKey

        // Returning null leaves any key that is not captured unsubstituted.
        if (capturedTypeKey == null) {
            return null
        }

        // A projection that is not a star projection is returned unchanged, keeping its variance.
        return if (capturedTypeKey.projection.isStarProjection)
            // a star projection becomes a plain projection of its type
            TypeProjectionImpl(
                3,
                capturedTypeKey.projection.type)
        else
            capturedTypeKey.projection
    }
}
