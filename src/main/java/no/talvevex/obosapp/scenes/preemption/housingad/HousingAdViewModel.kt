/*
 * Loads one preemption housing ad into housingAdLiveData. It also exposes single-delivery event
 * streams for case number and preemption status results. fetchHousingAd hands the repository call
 * to runAsync along with two handlers built around this view model.
 */
package no.talvevex.obosapp.scenes.preemption.housingad

import app.analytics.AnalyticsLogger
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.data.HousingRepository
import app.deeplink.PermissionState
import app.deeplink.SingleLiveEvent
import app.housing.listeners.HousingCallbackHandler
import app.housing.listeners.HousingResultHandler

class HousingAdViewModel(
    val preemptionService: HousingRepository,
    val logger: AnalyticsLogger,
    val preferenceStorage: PermissionState
) : BaseViewModel() {

    val housingAdLiveData = MutableLiveData<HousingAdResult>()

    val caseNumberEvents = SingleLiveEvent<CaseNumberResult>()

    val preemptionStatusEvents = SingleLiveEvent<PreemptionStatusUpdate>()

    fun fetchHousingAd(housingAdId: String) {
        // Set before the async call starts, so observers see Loading before any result arrives.
        housingAdLiveData.value = HousingAdResult.Loading
        runAsync(
            { preemptionService.fetchPreemptionHousingAd(it, housingAdId) },
            HousingCallbackHandler(0, this),
            HousingResultHandler(0, this)
        )
    }
}
