/*
 * Handles one-argument results for six owners chosen by kind, casting arg and owner to the types
 * of that branch. Kinds 0 and 1 turn exceptions into failures for the housing-ad and benefits view
 * models. Kind 2 forwards member-service inquiry information, kind 3 opens a URL, and the last
 * kind marks interest reporting as done. Kind 4 is a predicate. It returns whether a project
 * preview matches the selected housing-type filters and also trims the preview's sales assignments
 * in place.
 */
package app.housing.listeners

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.benefits.BenefitsViewModel
import app.deeplink.openUrl
import app.deeplink.isServerError
import app.talvavio.FilterOption
import app.talvavio.FilterLabel
import app.talvavio.HousingFilter
import app.talvavio.TalvaVioViewModel
import kotlinx.coroutines.launch
import app.address.ContactMemberServiceViewModel
import no.talvevex.obosapp.api.memberService.dto.MemberServiceInquiryInformation
import no.talvevex.obosapp.enums.ObosHttpError
import no.talvevex.obosapp.models.zallatra.PropertyProjectPreview
import no.talvevex.obosapp.scenes.contentfeed.BenefitFragment
import no.talvevex.obosapp.scenes.zallatra.reportinterest.ReportState
import no.talvevex.obosapp.scenes.zallatra.reportinterest.ZallaTraReportInterestViewModel
import no.talvevex.obosapp.scenes.preemption.housingad.HousingAdResult
import no.talvevex.obosapp.scenes.preemption.housingad.HousingAdViewModel

class HousingResultHandler(
    val kind: Int,
    val owner: Any
) : Function1<Any?, Any> {
    override fun invoke(arg: Any?): Any = when (kind) {
        0 -> {
            val exception = arg as Exception
            val viewModel = owner as HousingAdViewModel
            // A server error maps to INTERNALERROR. Any other exception is reported as
            // NETWORKERROR.
            val result = if (exception.isServerError()) {
                HousingAdResult.Failure(ObosHttpError.INTERNALERROR)
            } else {
                HousingAdResult.Failure(ObosHttpError.NETWORKERROR)
            }
            viewModel.housingAdLiveData.postValue(result)
            Unit
        }
        1 -> {
            val error = arg as Exception
            val viewModel = owner as BenefitsViewModel
            // The error is handled later, inside viewModelScope. If the view model is cleared
            // before the coroutine runs, the error is dropped.
            viewModel.viewModelScope.launch { viewModel.onSearchError(error) }
            Unit
        }
        2 -> {
            // The cast allows null, so a missing result reaches onInquiryInformation as null
            // instead of throwing.
            val information = arg as MemberServiceInquiryInformation?
            val viewModel = owner as ContactMemberServiceViewModel
            viewModel.viewModelScope.launch { viewModel.onInquiryInformation(information) }
            Unit
        }
        3 -> {
            val url = arg as String
            (owner as BenefitFragment).openUrl(url)
            Unit
        }
        4 -> {
            val propertyProject = arg as PropertyProjectPreview
            val viewModel = owner as TalvaVioViewModel
            // Every selected sales-card filter must be a HousingType filter. Any other filter
            // makes this cast throw before a match is tried.
            val housingTypes = viewModel.selectedSalesCardFilters.map {
                (it.filter as HousingFilter.HousingType).type
            }
            // When AnyOption is selected, the project matches and its sales assignments are left
            // untouched.
            if (housingTypes.contains(FilterOption.AnyOption)) {
                true
            } else {
                // Filters whose label is not a TextLabel add a null entry to this list.
                val selectedTypes = viewModel.selectedSalesCardFilters.map { (it.label as? FilterLabel.TextLabel)?.text }
                // Keep only sales assignments whose housing type matches one of the selected filters
                propertyProject.filteredSalesAssignments =
                    propertyProject.filteredSalesAssignments?.filter { elteLin ->
                        selectedTypes.find { it.equals(elteLin.housingType, ignoreCase = true) } != null
                    }
                // Example: with selected labels ["Apartment"] and assignments typed "apartment"
                // and "House", only the first assignment is kept and the result is true. With no
                // match, or with a null assignment list, the result is false. A null label matches
                // only an assignment whose housing type is null.
                !propertyProject.filteredSalesAssignments.isNullOrEmpty()
            }
        }
        else -> {
            (owner as ZallaTraReportInterestViewModel).reportState.value = ReportState.Done
            Unit
        }
    }
}
