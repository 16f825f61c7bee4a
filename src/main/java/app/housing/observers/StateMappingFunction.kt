/*
 * Dispatches a single argument by the kind given at construction. Error branches map exceptions to
 * failure states, kind 2 logs analytics and starts contact confirmation, and kind 4 posts a loaded
 * benefits response. Kind 5 builds a message string, the navigation branches move between screens,
 * and the final branch returns whether a listing meets a room filter. Kind 5 and the else branch
 * return the value they compute, and every other branch returns Unit. The target's type must match
 * the kind, or the first cast throws.
 */
package app.housing.observers

import androidx.navigation.fragment.findNavController
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.benefits.BenefitsViewModel
import app.deeplink.Resource
import app.talvavio.NumberOfRoomsType
import contactinfo.ContactInfo
import app.deeplink.AppUtils
import app.talvavio.HousingFilter
import kotlinx.coroutines.launch
import app.navigation.BenefitDirections
import no.talvevex.obosapp.di.ObosMedlemApplication
import no.talvevex.obosapp.enums.AppCountryCode
import no.talvevex.obosapp.enums.ObosHttpError
import no.talvevex.obosapp.models.benefit.BenefitsResponseDto
import no.talvevex.obosapp.models.zallatra.ElteLinPreview
import no.talvevex.obosapp.scenes.benefits.BenefitFragment
import no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments.SalesAssignmentsViewModel
import no.talvevex.obosapp.scenes.preemption.bridedex.BrideDexResult
import no.talvevex.obosapp.scenes.preemption.bridedex.BrideDexViewModel
import no.talvevex.obosapp.scenes.preemption.registeredpreemptions.PreemptionViewModel
import no.talvevex.obosapp.scenes.preemption.registeredpreemptions.PreemptionsResult
import app.address.phoneLength
import app.pelnotra.PelnoTraViewModel

class StateMappingFunction(val kind: Int, val target: Any?) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val exception: Exception = p1 as Exception
                val vm: BrideDexViewModel = target as BrideDexViewModel
                val result: BrideDexResult.Failure = when {
                    AppUtils.isServerError(exception) -> BrideDexResult.Failure(ObosHttpError.INTERNALERROR)
                    else -> BrideDexResult.Failure(ObosHttpError.NETWORKERROR)
                }
                vm.searchResult.value = result
                return Unit
            }
            1 -> {
                val exception: Exception = p1 as Exception
                val vm: PreemptionViewModel = target as PreemptionViewModel
                // This uses the same server-or-network split as the BrideDex branch, but the
                // failure goes to uiState as a PreemptionsResult.
                val result: PreemptionsResult.Failure = when {
                    AppUtils.isServerError(exception) -> PreemptionsResult.Failure(ObosHttpError.INTERNALERROR)
                    else -> PreemptionsResult.Failure(ObosHttpError.NETWORKERROR)
                }
                vm.uiState.value = result
                return Unit
            }
            2 -> {
                val info: ContactInfo = p1 as ContactInfo
                val vm: PelnoTraViewModel = target as PelnoTraViewModel
                // The event is recorded twice, once through the static Analytics logger and once
                // through the view model's tracker, before the confirmation coroutine starts.
                Analytics.logEvent(ObosMedlemApplication.amplitude, Analytics.Event.PelnoTraConfirm)
                vm.analytics.track(AnalyticsEvent.VERIFY_CONTACT_INFO_CONFIRM, null)
                vm.viewModelScope.launch { vm.confirmContactInfo() }
                return Unit
            }
            3 -> {
                val benefitId: String = p1 as String
                @Suppress("UNCHECKED_CAST")
                val onNavigateToBenefit: (String) -> Any? = target as (String) -> Any?
                onNavigateToBenefit(benefitId)
                return Unit
            }
            4 -> {
                val result: BenefitsResponseDto = p1 as BenefitsResponseDto
                val vm: BenefitsViewModel = target as BenefitsViewModel
                // The Success value is assigned from a coroutine on viewModelScope rather than
                // directly, so it is not applied if that scope has already been cancelled.
                vm.viewModelScope.launch { vm.benefitListState.value = Resource.Success(result) }
                return Unit
            }
            5 -> {
                val phone: String = p1 as String
                val ctx: Context = target as Context
                // The outer string resource is formatted with two arguments. The first is an inner
                // string formatted with phoneLength, and the second is either an extra string or
                // empty, depending on the country condition.
                val text = ctx.getString(
                    2131951953,
                    ctx.getString(2131951869, phoneLength.toString()),
                    // The extra text is only shown for Sweden
                    if (AppCountryCode.NORWAY == AppCountryCode.SWEDEN) ctx.getString(2131952898) else ""
                )
                return text
            }
            6 -> {
                val benefitId: String = p1 as String
                val fragment: BenefitFragment = target as BenefitFragment
                fragment.findNavController().navigate(BenefitDirections.toBenefit(benefitId))
                return Unit
            }
            7 -> {
                val articleId: String = p1 as String
                val fragment: no.talvevex.obosapp.scenes.contentfeed.BenefitFragment =
                    target as no.talvevex.obosapp.scenes.contentfeed.BenefitFragment
                fragment.findNavController().navigate(BenefitDirections.toBenefit(articleId))
                return Unit
            }
            else -> {
                val property: ElteLinPreview = p1 as ElteLinPreview
                val vm: SalesAssignmentsViewModel = target as SalesAssignmentsViewModel
                // A selected filter that is not a NumberOfRooms is treated the same as no filter.
                val selectedFilter = vm.selectedRooms.filter as? HousingFilter.NumberOfRooms

                // ALL stands for all room counts
                val housingType = selectedFilter?.type
                if (housingType != null && housingType == NumberOfRoomsType.ALL)
                    return true

                // With no usable filter or type the minimum is 0, and a type without a rooms count
                // also gives 0. A listing matches when its room count reaches the minimum: with a
                // minimum of 3, a listing with 4 rooms passes and one with 2 fails. A listing with
                // no room count is treated as 0 rooms and passes only when the minimum is 0.
                val minRooms = if (selectedFilter == null || housingType == null) 0 else housingType.rooms ?: 0

                return minRooms <= (property.numberOfRooms ?: 0)
            }
        }
    }
}
