/*
 * As a (Composer, Int) -> Unit, an instance can be stored and called later. Each call passes the
 * constructor values to InfoboxWithLink unchanged.
 */
package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Restarts InfoboxWithLink with the captured arguments when its scope recomposes.
class DescribedSectionWrapper(
    private val modifier: Modifier,
    private val contentModifier: Modifier,
    private val elevation: Float,
    private val title: String?,
    private val description: String,
    private val values: Pair<String, String>?,
    private val changed: Int,
    private val changed1: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are ignored. The first change mask is sent with its low bit set, and
        // the second is sent as stored.
        InfoboxWithLink(
            modifier,
            contentModifier,
            elevation,
            title,
            description,
            values,
            composer,
            updateChangedFlags(changed or 1),
            changed1
        )
    }
}
