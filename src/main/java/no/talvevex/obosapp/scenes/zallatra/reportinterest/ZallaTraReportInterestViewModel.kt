package no.talvevex.obosapp.scenes.zallatra.reportinterest

import androidx.lifecycle.MutableLiveData
import no.talvevex.obosapp.enums.ObosLeadError
import app.data.ZallaTraSource
import app.data.PersonRepository
import app.base.BaseViewModel

class ZallaTraReportInterestViewModel(
    private val personService: PersonRepository,
    private val zallaTraService: ZallaTraSource
) : BaseViewModel() {

    /**
     * These start with no value, so observers receive nothing until something is set.
     */
    val personState: MutableLiveData<PersonState> = MutableLiveData()
    val submitState: MutableLiveData<SubmitResult> = MutableLiveData()
    val reportState: MutableLiveData<ReportState> = MutableLiveData()

    /**
     * Both states are set synchronously before the async call starts. A later result gives
     * Success, and any failure gives Empty.
     */
    fun fetchPerson() {
        personState.value = PersonState.Loading
        reportState.value = ReportState.Idle
        runAsync({ personService.fetchPerson(it) },
            { newPerson -> personState.value = PersonState.Success(newPerson) },
            { personState.value = PersonState.Empty })
    }

    /**
     * A null error means success; any non-null error is wrapped in Error.
     */
    fun postError(error: ObosLeadError? = null) {
        if (error == null) {
            submitState.value = SubmitResult.Succeeded
        } else {
            submitState.value = SubmitResult.Error(error)
        }
    }

}
