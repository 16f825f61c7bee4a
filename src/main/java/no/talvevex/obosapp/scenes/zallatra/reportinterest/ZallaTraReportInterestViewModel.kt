package no.talvevex.obosapp.scenes.zallatra.reportinterest

import androidx.lifecycle.MutableLiveData
import com.squareup.moshi.Moshi
import no.talvevex.obosapp.enums.ObosLeadError
import no.talvevex.obosapp.enums.ObosLeadErrorCode
import no.talvevex.obosapp.models.zallatra.LeadDto
import app.data.ZallaTraSource
import app.data.PersonRepository
import app.base.BaseViewModel
import app.zallatra.reportinterest.ReportInterestContinuation
import retrofit2.HttpException

class ZallaTraReportInterestViewModel(
    private val personService: PersonRepository,
    val zallaTraService: ZallaTraSource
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

    /**
     * Sends the lead. Pending is set before the request starts; success moves reportState to Done,
     * and a failure is posted as a lead error.
     */
    fun reportInterest(leadDto: LeadDto) {
        submitState.value = SubmitResult.Pending
        runAsync(
            { token -> ReportInterestContinuation(this, leadDto).invoke(token) },
            {
                postError(null)
                reportState.value = ReportState.Done
            },
            { e -> postError(leadErrorOf(e)) },
        )
}

    /**
     * Only an HTTP 400 carries a body parsed as ObosLeadError. Other failures, and a 400 without a
     * body, give LEAD_GENERIC with an empty message.
     */
    private fun leadErrorOf(e: Exception): ObosLeadError {
        val body = (e as? HttpException)?.takeIf { it.code() == 400 }?.response()?.errorBody()
        val parsed = body?.let { runCatching { Moshi.Builder().build().adapter(ObosLeadError::class.java).fromJson(it.string()) }.getOrNull() }
        return parsed ?: ObosLeadError(ObosLeadErrorCode.LEAD_GENERIC, "")
    }
}
