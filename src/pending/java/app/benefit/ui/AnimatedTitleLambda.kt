/*
 * Draws the title text for TitledCard's animated title slot. It reads the string kept in the
 * shared titleState holder and draws it only when that holder is non-null, using subtitleStyle,
 * AppColors.surface and padding values 16 and 12.
 */
package app.benefit.ui

import q0.G2_2
import q0.N2_2
import q0.O2_2
import theme.AppColors
import theme.subtitleStyle

class AnimatedTitleLambda(
    val titleState: b1.e0_2<*>
) : f8.q_2<Any?, Any?, Any?, Any?> {
    override fun invoke(
        scope: Any?,
        composerArg: Any?,
        changedArg: Any?
    ): Any? {
        scope as Y.s_2
        val composer = composerArg as u0.h_2
        (changedArg as Number).toInt()
        // titleState.a can be older than the current title: TitledCard writes it only when a
        // non-null title arrives, so while the title animates out this still reads the last one.
        val value = titleState.a
        if (value != null) {
            val text = value as String
            composer.e(-1935567431)
            val style = subtitleStyle(composer.H(O2_2.a_5) as N2_2)
            val color = AppColors.surface
            G2_2.b(
                text,
                androidx.compose.foundation.layout.e_2.g(androidx.compose.foundation.layout.f_2.a, 16f, 12f),
                color,
                0L,
                null,
                null,
                null,
                0L,
                null,
                u1.h_2(3),
                0L,
                0,
                false,
                0,
                0,
                null,
                style,
                composer,
                432,
                0,
                65016
            )
            composer.E()
        }
        return S7.n_2.a
    }
}
