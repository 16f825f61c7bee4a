/*
 * Holds one of two payloads with a kind code: kind 0 draws target as a ViewBomb, and any other
 * kind draws it as a facts block. A target of the wrong type for its kind throws
 * ClassCastException.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import app.module.content.FactsBlock
import no.talvevex.obosapp.compose.components.ViewBomb
import no.talvevex.obosapp.models.ModuleDto

internal class BombOrFactsContent(
    private val changed: Int,
    val kind: Int,
    private val target: Any,
) {
    @Composable
    operator fun invoke() {
        when (this.kind) {
            0 -> {
                (target as ViewBomb).Content()
            }

            else -> {
                FactsBlock(target as ModuleDto.FactsBlock)
            }
        }
    }
}
