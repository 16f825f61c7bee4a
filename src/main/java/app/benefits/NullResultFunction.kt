/*
 * A function that ignores its argument and always returns null.
 */
package app.benefits

object NullResultFunction : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = null
}
