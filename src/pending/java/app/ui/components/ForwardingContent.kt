/*
 * Holds every argument of one ButtonSurface call and repeats that call with the supplied Composer
 * when invoked, ignoring the Int argument that invoke receives.
 */
package app.ui.components

import androidx.compose.ui.Modifier
import u0.Composer

/**
 * Re-invokes [ButtonSurface] with the captured arguments.
 */
class ForwardingContent(
    @JvmField val modifier: Modifier?,
    @JvmField val onClick: (() -> Unit)?,
    @JvmField val modifier2: Modifier?,
    @JvmField val enabled: Boolean,
    @JvmField val shape: M0.M0_2?,
    @JvmField val colorA: Long,
    @JvmField val colorB: Long,
    @JvmField val border: a0.o_2?,
    @JvmField val elevation: Float,
    @JvmField val arrangement: e0.e_2.d_2?,
    @JvmField val alignment: G0.b_2.c_2?,
    @JvmField val flags: Int,
    @JvmField val content: (Any, Composer, Int) -> Unit,
    @JvmField val changed: Int,
    @JvmField val changed1: Int,
    @JvmField val changed2: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, unused: Int) {
        // Arguments go back in their captured order: changed gets bit 0 set and passes through p,
        // changed1 passes through p as it is, and changed2 is passed raw.
        ButtonSurface(
            modifier,
            onClick,
            modifier2,
            enabled,
            shape,
            colorA,
            colorB,
            border,
            elevation,
            arrangement,
            alignment,
            flags,
            content,
            composer,
            E9.a_2.p(changed or 1),
            E9.a_2.p(changed1),
            changed2,
        )
    }
}
