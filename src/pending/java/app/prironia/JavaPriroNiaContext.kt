/*
 * Context for one enhancement pass. It holds the nullability annotations, strict and warn-only
 * flags, resolver context and annotation owner, and extends SelectionState over AnnotationEntry.
 * It returns the enhancement state from the container's components and can find the fully
 * qualified name of a type's class.
 */
package app.prironia

import app.annotations.AnnotatedElement
import app.annotations.AnnotationEntry
import app.descriptors.ClassDescriptor
import app.descriptors.DescriptorNames
import app.javaload.ApplicabilityType
import app.javaload.PriroNiaState
import app.naming.FqNameUnsafe
import app.resolve.ResolverContext
import app.types.KotlinType
import app.types.TypeUtils

class JavaPriroNiaContext(
    val nullabilityAnnotations: AnnotatedElement?,
    val strictMode: Boolean,
    val containerContext: ResolverContext,
    val annotationOwner: ApplicabilityType?,
    val warnOnly: Boolean,
) : SelectionState<AnnotationEntry>() {
    fun getDefaultTypeQualifier(): PriroNiaState = containerContext.components.enhancementState

    fun findContainingClass(type: KotlinType): FqNameUnsafe? {
        // Read only so that TypeUtils is initialized
        TypeUtils.placeholderType
        // Only a ClassDescriptor yields a name; any other descriptor, or none, gives null.
        val resolve = when (val resolve = type.typeConstructor().declarationDescriptor()) {
            is ClassDescriptor -> DescriptorNames.fqNameOf(resolve)
            else -> null
        }
        return resolve
    }
}
