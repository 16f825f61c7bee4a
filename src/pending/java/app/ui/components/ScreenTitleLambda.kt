/*
 * Holds the arguments of a NavScaffolds.animateScrollableContent call, including the row content,
 * scroll state and offset, so Compose can re-run it on recomposition. The captured changed flags
 * get bit 0 set, and flags pass through unchanged.
 */
package app.ui.components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.status.NavController

internal class ScreenTitleLambda(
    private val navController: NavController,
    private val title: String,
    private val enabled: Boolean,
    private val content: Function3<RowScope, Composer, Int, Unit>,
    private val scrollState: ScrollState,
    private val offset: Float,
    private val changed: Int,
    private val flags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, p1: Int) {
        NavScaffolds.animateScrollableContent(
            navController,
            title,
            enabled,
            content,
            scrollState,
            offset,
            composer,
            updateChangedFlags(changed or 1),
            flags
        )
    }
}
