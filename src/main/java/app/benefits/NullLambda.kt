/*
 * Shared function that ignores its argument and returns null.
 */
package app.benefits

object NullLambda : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? { return null }
}
