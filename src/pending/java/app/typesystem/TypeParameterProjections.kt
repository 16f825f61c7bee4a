package app.typesystem

import declarations.TypeParameterKey
import types.TypeRef

/**
 * Holds a type parameter together with its in and out projections.
 */
internal class TypeParameterProjections (
    val typeParameter: TypeParameterKey,
    val inProjection: TypeRef,
    val outProjection: TypeRef
)
