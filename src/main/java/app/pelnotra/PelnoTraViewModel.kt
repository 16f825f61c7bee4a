package app.pelnotra

import androidx.compose.runtime.mutableStateOf
import app.analytics.AnalyticsLogger
import app.base.BaseViewModel
import app.data.PersonRepository
import app.deeplink.Resource

class PelnoTraViewModel(
    val personService: PersonRepository,
    val logger: AnalyticsLogger
): BaseViewModel() {
    /**
     * Starts as Loading; typed Any? so each step can store a placeholder, status or error.
     */
    val state = mutableStateOf<Resource<Any?>>(Resource.Loading)
}
