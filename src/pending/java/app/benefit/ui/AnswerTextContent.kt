/*
 * Draws a contest answer's text as the content slot of a radio-button row, using Compose's
 * changed-flag bookkeeping to decide whether the text needs drawing again.
 */
package app.benefit.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import no.talvevex.obosapp.api.benefit.dto.ContestDto

class AnswerTextContent(
    private val answer: ContestDto.AnswerDto,
) : (RowScope, Modifier, Composer, Int) -> Unit {
    @Composable
    override fun invoke(
        `$this$RadioButton`: RowScope,
        modifier: Modifier,
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        var textModifier = modifier
        var dirty = `$changed`
        // When the bits under 0x70 are zero, the composer is asked whether the modifier changed,
        // and 0x20 or 0x10 is recorded to match its answer.
        if (dirty and 0x70 == 0) {
            dirty = dirty or
                if (`$composer`.changed(textModifier)) 0x20 else 0x10
        }
        // The previous output is kept only when the masked flags equal 0x90 and the composer
        // reports it may skip.
        if (dirty and 0x2D1 == 0x90 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            Text(text = answer.text, modifier = textModifier)
        }
    }
}
