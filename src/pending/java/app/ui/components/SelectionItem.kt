/*
 * Shows a ServiceMessage as an InfoboxStyled box inside ThemedContent. The title and severity come
 * from the message, and its body is rendered through InfoboxBodyContent. A null message emits
 * nothing and registers its own restart.
 */
package app.ui.components

import androidx.compose.ui.Modifier
import app.base.ServiceMessage
import app.style.ThemedContent
import u0.Composer

object SelectionItem {
    @JvmStatic
    fun ItemText(
        modifier: Modifier?,
        message: ServiceMessage?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.p(1095878977)
        var resolvedModifier = modifier
        // Bit 1 of defaults replaces the modifier with the plain Modifier; no other bit of
        // defaults is read.
        if ((defaults and 1) != 0) {
            resolvedModifier = Modifier
        }
        val msg = message
        // A null message returns early and registers ItemTextEmptyRestart, so a rerun gets the
        // same arguments.
        if (msg == null) {
            val updateScope = restartComposer.X()
            if (updateScope != null) {
                updateScope.d = ItemTextEmptyRestart(resolvedModifier, msg, changed, defaults)
            }
            return
        }
        val boxModifier = resolvedModifier
        ThemedContent(C0.b_2.b(restartComposer, 41524712, { innerComposer: Composer, flags: Int ->
            if ((flags and 0xb) == 2 && innerComposer.s()) {
                innerComposer.v()
            } else {
                val title = msg.title
                val content = C0.b_2.b(innerComposer, -2096862708, InfoboxBodyContent(msg))
                InfoboxStyled(
                    boxModifier, null, 0.0f, msg.severityLevel, title, null, content,
                    innerComposer, 1572864, 38
                )
            }
        }), restartComposer, 6)
        // The restart captures the resolved modifier, so a rerun sees that value rather than the
        // original argument.
        val updateScope = restartComposer.X()
        if (updateScope != null) {
            updateScope.d = ItemTextRestart(resolvedModifier, msg, changed, defaults)
        }
    }
}
