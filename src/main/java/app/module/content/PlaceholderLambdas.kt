/*
 * Exposes PlaceholderContent's full-width loading-state lambda under another name, as the same
 * instance.
 */
package app.module.content

internal object PlaceholderLambdas {

    val placeholderLambda = PlaceholderContent.instance

}
