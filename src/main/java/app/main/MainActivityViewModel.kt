package app.main

import androidx.compose.runtime.mutableStateOf
import app.base.BaseViewModel
import app.data.PersonRepository
import app.data.PreferenceStore
import app.housing.listeners.MultiCallback
import app.ui.components.SwitchLambda

/**
 * Activity-wide state of the main screen: the session start data (the push token) sent to the
 * backend, and a one-shot destination signal that a tab screen reads and then resets.
 */
class MainActivityViewModel(
    private val personRepository: PersonRepository,
    val preferenceStore: PreferenceStore,
) : BaseViewModel() {
    val tag = "MainActivityViewModel"
    val logTag = tag

    val navigationResId = mutableStateOf<Int?>(null)

    fun resetNavigation() {
        navigationResId.value = null
    }

    /**
     * Sends the token as the session start data; null tells the backend that pushes are off.
     * Success and failure are only logged.
     */
    fun setPushToken(pushToken: String?) {
        runAsync(
            { personRepository.updateSessionStartData(it, pushToken) },
            { MultiCallback(8, this).invoke(it) },
            { SwitchLambda(4, this).invoke(it) },
        )
    }
}
