package app.ui.components

import android.util.Log
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.theme.ColorPalette

/**
 * Shared callback: kind 0 draws a filled circle, any other kind logs the session start update.
 */
class SwitchFunction1(private val kind: Int) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 needs a DrawScope argument, or the cast throws. Other kinds ignore arg.
                val drawScope = arg as DrawScope
                drawScope.drawCircle(ColorPalette.tealDark)
            }
            else -> {
                Log.i("PushViewModel", "Updated session start data")
            }
        }
    }
}
