package no.talvevex.obosapp.scenes.preemption.housingad

import app.analytics.AnalyticsLogger
import androidx.lifecycle.z_2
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

    val housingAdLiveData = z_2<HousingAdResult>()

    val caseNumberEvents = SingleLiveEvent<CaseNumberResult>()

    val preemptionStatusEvents = SingleLiveEvent<PreemptionStatusUpdate>()

    fun fetchHousingAd(housingAdId: String) {
        // Loading is set before runAsync starts, so it always comes before this fetch's own
        // result.
        housingAdLiveData.j(HousingAdResult.Loading)
        // Each call starts another background fetch; nothing here cancels an earlier one still
        // running.
        runAsync(
            background = { preemptionService.fetchPreemptionHousingAd(it, housingAdId) },
            onBackgroundFinish = HousingCallbackHandler(0, this),
            onForegroundFinish = HousingResultHandler(0, this)
        )
    }
}
