/*
 * Reports whether the scroll position in pixels has reached the threshold, reading it fresh from
 * ScrollState on each call.
 */
package app.ui.components

import androidx.compose.foundation.ScrollState

internal class ScrollAtEndPredicate(
    private val scrollState: ScrollState,
    private val threshold: Float
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return scrollState.value.toFloat() >= this.threshold
    }
}
