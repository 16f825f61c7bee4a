/*
 * Wraps a column-scoped content block so it can be the body of TitledCard's inner card. It adds
 * the scope's change bits, skips when the masks show nothing changed, and otherwise passes on only
 * the scope bits.
 */
package app.benefit.ui

class CardContentLambda(
    val content: f8.q_2<in e0.r_2, in u0.h_2, in Int, S7.n_2>
) : f8.q_2<Any?, Any?, Any?, Any?> {
    override fun invoke(
        scope: Any?,
        composerArg: Any?,
        changedArg: Any?
    ): Any? {
        val columnScope = scope as e0.r_2
        val composer = composerArg as u0.h_2
        var intValue = (changedArg as Number).toInt()
        // When the caller sent no scope bits, 4 is added if composer.G(columnScope) returns true,
        // else 2.
        if ((intValue and 0xe) == 0) {
            intValue = intValue or if (composer.G(columnScope)) 4 else 2
        }
        if ((intValue and 0x5b) == 18 && composer.s()) {
            composer.v()
        } else {
            content.invoke(columnScope, composer, intValue and 0xe)
        }
        return S7.n_2.a
    }
}
