/*
 * Lists the screen states the report preemption flow can be in, published through the shared view
 * model's uiState. Data classes carry what each step shows: person confirmation, the evidence
 * list, contact details, a summary before sending, and the sent or failed outcome. Objects mark
 * the loading, submitting and idle states, which carry no data. Because the class is sealed, a
 * when over these states can be exhaustive.
 */
package no.talvevex.obosapp.scenes.preemption.reportpreemption

import app.callbacks2.ReportPreemptionError
import no.talvevex.obosapp.models.BuildingType
import no.talvevex.obosapp.models.FundingEvidence
import no.talvevex.obosapp.models.Person

sealed class ReportPreemptionState {
    data class ConfirmPerson(
        val streetName: String?,
        val fullName: String,
        val personId: String,
        val hasInternalPreemptionRight: Boolean,
        val buildingType: BuildingType
    ) : ReportPreemptionState()

    data class AddFundingEvidence(val fundingEvidences: List<FundingEvidence>) :
        ReportPreemptionState()

    data class ConfirmInfo(val phoneNumber: String?, val email: String?) : ReportPreemptionState()

    /**
     * Carries both case numbers, because submission uses crmCaseNumber when it is not null and
     * otherwise caseNumber as text.
     */
    data class ConfirmReport(
        val person: Person,
        val hasInternalPreemptionRight: Boolean,
        val streetName: String?,
        val caseNumber: Long,
        val crmCaseNumber: String?,
        val fundingEvidences: List<FundingEvidence>,
    ) : ReportPreemptionState()

    /**
     * caseNumber is text here, unlike the Long in ConfirmReport.
     */
    data class PreemptionReportSent(
        val streetName: String?,
        val caseNumber: String,
        val buildingType: BuildingType,
        val email: String?,
    ): ReportPreemptionState()

    data class PreemptionReportFailed(val error: ReportPreemptionError) : ReportPreemptionState()

    object LoadingPerson : ReportPreemptionState()
    object SubmittingReport: ReportPreemptionState()

    object Idle : ReportPreemptionState()
}
