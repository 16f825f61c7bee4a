/*
 * Wraps sheet content so that it is laid out inside e0.n_2.a through BoxConstraintsContent, which
 * receives a height, the modifier and the caller's content.
 */
package app.ui.components

import androidx.compose.ui.Modifier
import u0.Composer

// Remembers an inset height taken from the window insets; uses 50 when that height is zero.
class ModalBottomSheetContent(
    @JvmField val modifier: Modifier?,
    @JvmField val content: (e0.r_2, Composer, Int) -> Unit
) : (e0.r_2, Composer, Int) -> Unit {
    override fun invoke(scope: e0.r_2, composer: Composer, flags: Int) {
        if ((flags and 0x51) == 16 && composer.s()) {
            composer.v()
        } else {
            composer.e(-282936756)
            val insets = e0.J0_2.a_2.c(composer)
            composer.E()
            val density = composer.H(c1.i0_2.e_4) as x1.c_2
            composer.e(1152958321)
            var remembered = composer.f()
            // The height is converted with density.k from insets.g.e().b only on the first pass;
            // later changes to the insets leave the remembered value as it was.
            if (remembered === Composer.a_2.a) {
                val insetHeight = density.k(insets.g.e().b)
                remembered = x1.f_2(insetHeight)
                composer.A(remembered)
            }
            val sheetHeight = (remembered as x1.f_2).w
            composer.E()
            var height: x1.f_2? = x1.f_2(sheetHeight)
            // When x1.f_2.b(sheetHeight, 0f) is true, height becomes null and the 50f fallback
            // applies; any other height is passed through.
            if (x1.f_2.b(sheetHeight, 0f)) {
                height = null
            }
            val safeHeight = if (height != null) height.w else 50f
            e0.n_2.a(
                null, null, false,
                C0.b_2.b(composer, 120735751, BoxConstraintsContent(safeHeight, modifier, content)),
                composer, 3072, 7
            )
        }
    }
}
