/*
 * Keeps every argument of a ClickableCard call, including its column content lambda, and replays
 * that call whenever invoked with a Composer. The flags it receives are ignored.
 */
package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

// Restarts ClickableCard with the captured arguments when its scope recomposes.
class LabeledFieldHost(
    private val changed: Int,
    private val changed1: Int,
    private val shape: Shape,
    private val border: BorderStroke?,
    private val modifier: Modifier,
    private val interactionSource: MutableInteractionSource?,
    private val onClick: () -> Unit,
    private val content: @Composable ColumnScope.() -> Unit,
    private val colors: CardColors,
    private val elevation: CardElevation,
    private val enabled: Boolean,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // The constructor order differs from ClickableCard's, so the fields are reordered here
        // into modifier, onClick, enabled, shape, colors, elevation, border, interactionSource,
        // content. Any change to ClickableCard's parameters must be mirrored here. The first
        // change mask goes out with its low bit set.
        ClickableCard(
            modifier,
            onClick,
            enabled,
            shape,
            colors,
            elevation,
            border,
            interactionSource,
            content,
            composer,
            updateChangedFlags(changed or 1),
            changed1
        )
    }
}
