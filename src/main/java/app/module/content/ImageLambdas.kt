/*
 * Exposes ImageContent's 80dp loading-state lambda under another name, as the same instance.
 */
package app.module.content

internal object ImageLambdas {

    val imageLambda = ImageContent.instance

}
