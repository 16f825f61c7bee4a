package app.animation

import androidx.compose.runtime.mutableIntStateOf

/**
 * The horizontal offset of a shake; the graphics layer of the shaken element reads it.
 */
class ShakeState {
    val offsetState = mutableIntStateOf(0)
}
