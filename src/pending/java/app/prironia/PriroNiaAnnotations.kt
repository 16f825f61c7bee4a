/*
 * Shared ClassIdAnnotation instances for the enhanced nullability and enhanced mutability
 * annotation names.
 */
package app.prironia

import app.javaload.EnhancementAnnotationNames

object PriroNiaAnnotations {
    val nullabilityAnnotation = ClassIdAnnotation(EnhancementAnnotationNames.ENHANCED_NULLABILITY_ANNOTATION)
    val mutabilityAnnotation = ClassIdAnnotation(EnhancementAnnotationNames.ENHANCED_MUTABILITY_ANNOTATION)
}
