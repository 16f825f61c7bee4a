/*
 * Replays ActionText with its stored modifiers, enabled flag, text, icon and onValueChange. It
 * passes E9.a_2.p of changedFlags with bit 0 set plus the unchanged defaultFlags, and ignores the
 * incoming changed.
 */
package app.ui.components

import androidx.compose.ui.Modifier

class TextContent(
    val modifier: Modifier?,
    val trailingModifier: Modifier?,
    val enabled: Boolean,
    val text: String,
    val icon: j1.A_2?,
    val onValueChange: ((String) -> Unit)?,
    val changedFlags: Int,
    val defaultFlags: Int,
) : (u0.h_2, Int) -> Unit {

    override fun invoke(composer: u0.h_2, changed: Int) {
        val flags = E9.a_2.p(changedFlags or 1)
        ActionText(modifier, trailingModifier, enabled, text, icon, onValueChange, composer, flags, defaultFlags)
    }
}
