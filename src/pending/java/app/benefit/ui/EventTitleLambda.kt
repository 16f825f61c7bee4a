/*
 * Draws an event's hero title as text with eventTitleStyle, as a column-scoped block. It skips
 * when the change value masked by 0x51 equals 16 and s() returns true; otherwise it reads
 * event.hero.title again on each run.
 */
package app.benefit.ui

import no.talvevex.obosapp.api.benefit.dto.EventDto

import q0.G2_2
import q0.N2_2
import q0.O2_2
import theme.eventTitleStyle

class EventTitleLambda(
    val event: EventDto
) : f8.q_2<Any?, Any?, Any?, Any?> {
    override fun invoke(
        scope: Any?,
        composerArg: Any?,
        changedArg: Any?
    ): Any? {
        scope as e0.r_2
        val composer = composerArg as u0.h_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x51) == 16 && composer.s()) {
            composer.v()
        } else {
            val title = event.hero.title
            val style = eventTitleStyle(composer.H(O2_2.a_5) as N2_2)
            val modifier = androidx.compose.ui.f_2.a_2.w
            val padding = 16f
            // The value 16 is applied through two nested modifier calls on the base modifier, with
            // 0 in the other positions.
            G2_2.b(
                title,
                androidx.compose.foundation.layout.e_2.h(
                    androidx.compose.foundation.layout.e_2.j(modifier, 0.0f, padding, 0.0f, 0.0f, 13),
                    padding, 0.0f, 2
                ),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer,
                48, 0, 65532
            )
        }
        return S7.n_2.a
    }
}
