/*
 * Holds the state shared by the report preemption screens: the case being reported, the loaded
 * person and a list of funding evidence files. It publishes screen states through uiState and
 * one-shot results through validationEvents. setReportPreemption must run before reportPreemption,
 * because reportPreemption reads the lateinit case. If the person is already loaded,
 * setReportPreemption emits ConfirmInfo; otherwise it emits LoadingPerson and fetches the person
 * asynchronously. Files go through addFundingEvidence, which enforces limits, and reportPreemption
 * sends the case number and files to the housing repository in a coroutine, handing the result to
 * a callback.
 */
package no.talvevex.obosapp.scenes.preemption.reportpreemption

import app.base.BaseViewModel
import app.base.CancelableTaskLauncher
import app.callbacks.LoginStateHandler
import app.callbacks.SwitchCallbackOne
import app.callbacks.SwitchCallbackThree
import app.callbacks2.ReportPreemptionCallback
import app.callbacks2.fetchPerson
import app.data.HousingRepository
import app.data.PersonRepository
import app.deeplink.SingleLiveEvent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import no.talvevex.obosapp.models.FundingEvidence
import no.talvevex.obosapp.models.Person
import no.talvevex.obosapp.models.ReportPreemption
import no.talvevex.obosapp.models.ReportPreemptionOutput

class ReportPreemptionSharedViewModel(
    val personService: PersonRepository,
    private val preemptionService: HousingRepository,
) : BaseViewModel() {
    /**
     * Reading this before assignment throws; setReportPreemption reads it only when isPersonLoaded
     * is true, so person must be assigned before that flag is set.
     */
    lateinit var person: Person

    lateinit var reportPreemption: ReportPreemption
        private set
    internal var isLoading = false
    internal var isPersonLoaded = false
    internal var submitJob: Job? = null

    val fundingEvidences: ArrayList<FundingEvidence> = ArrayList()

    val uiState: MutableLiveData<ReportPreemptionState> = MutableLiveData()
    val validationEvents = SingleLiveEvent<SelectionState>()
    val navigationEvents2: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * Checks run on a copy that already holds the new file, so the real list changes only when
     * every check passes. For example, seven files totalling 9 000 000 bytes plus one of 2 000 000
     * gives a count of 8, which is allowed, but a total of 11 000 000 emits Empty and nothing is
     * added. reduce cannot fail on an empty list here, because the copy always holds at least the
     * new file.
     */
    fun addFundingEvidence(it: FundingEvidence) {
        // The same file may only be added once
        if (fundingEvidences.any { evi -> evi.fileUri == it.fileUri }) {
            validationEvents.value = SelectionState.Idle
            return
        }
        val newList = ArrayList(fundingEvidences)
        newList.add(it)
        // At most 8 files and 10 000 000 bytes in total
        if (newList.count() > 8) {
            validationEvents.value = SelectionState.MaxCount()
        } else if (newList.map { evidence -> evidence.fundingEvidence.file.length }
                .reduce { sum, nextLength -> sum + nextLength } > 10_000_000)
            validationEvents.value = SelectionState.Empty
        else {
            this.fundingEvidences.add(it)
            uiState.value = ReportPreemptionState.AddFundingEvidence(
                this.fundingEvidences
            )
        }
    }

    fun reportPreemption() {
        uiState.value = ReportPreemptionState.SubmittingReport

        // Captured before launching, so the callback gets the moment of submission rather than
        // when the request completes.
        val reportPreemptionTime = System.currentTimeMillis()
        val reports = reportPreemption
        var crmNumber = reports.crmCaseNumber
        // Falls back to the numeric case number as text, so caseNumber 1234 gives "1234".
        if (crmNumber == null) {
            crmNumber = reports.caseNumber.toString()
        }
        // The map builds a new list at call time, so files added or removed afterwards do not
        // change this submission.
        val preemptionInput = ReportPreemptionOutput(
            crmNumber,
            fundingEvidences.map { evidence ->
                evidence.fundingEvidence
            })
        submitJob = viewModelScope.launch {
            CancelableTaskLauncher(
                this@ReportPreemptionSharedViewModel,
                { token ->
                    preemptionService.reportPreemption(token, preemptionInput)
                },
                ReportPreemptionCallback(reportPreemptionTime, this@ReportPreemptionSharedViewModel),
                { SwitchCallbackThree(2, this@ReportPreemptionSharedViewModel).invoke(it) }
            ).run()
        }
    }

    fun setReportPreemption(reportPreemption: ReportPreemption) {
        this.reportPreemption = reportPreemption
        if (isPersonLoaded) {
            val phoneNumber =
                person.privateCustomer?.telephones?.personalMobile?.phoneNumber
            val email = person.privateCustomer?.email?.emailAddress

            uiState.value = ReportPreemptionState.ConfirmInfo(phoneNumber, email)
        } else {
            uiState.value = ReportPreemptionState.LoadingPerson
            runAsync(
                { token -> fetchPerson(token) },
                LoginStateHandler(1, this),
                SwitchCallbackOne(1, this),
            )
        }
    }

    val isPersonLoading = MutableLiveData<Boolean>()

    /**
     * Removal matches by equality; if nothing matches, the list is unchanged but the state is
     * still emitted.
     */
    fun removeFundingEvidence(fundingEvidence: FundingEvidence) {
        fundingEvidences.remove(fundingEvidence)
        uiState.value = ReportPreemptionState.AddFundingEvidence(fundingEvidences)
    }
}
