package app.viewmodels

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/**
 * Holds whether each of a screen's two switches is enabled.
 */
class SwitchesViewModel : ViewModel() {
    private val firstEnabled = mutableStateOf(false)
    private val secondEnabled = mutableStateOf(false)

    fun setFirstEnabled(enabled: Boolean) {
        firstEnabled.value = enabled
    }

    fun setSecondEnabled(enabled: Boolean) {
        secondEnabled.value = enabled
    }
}
