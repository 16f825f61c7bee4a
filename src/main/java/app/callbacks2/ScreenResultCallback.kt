/*
 * Runs a one-argument callback chosen by kind, casting both the argument and target to the types
 * that branch needs. Some branches update UI or view model state and return Unit. Kind 2 and the
 * default branch instead return a Boolean that says whether a project or sales-assignment preview
 * passes the selected filters. A mismatched argument or target throws ClassCastException.
 */
package app.callbacks2

import app.benefits.BenefitsViewModel
import app.benefits.ScreenActionSwitch
import app.deeplink.hide
import app.deeplink.show
import app.talvavio.HousingFilter
import app.talvavio.TalvaVioViewModel
import app.deeplink.Resource
import app.deeplink.toHttpError
import app.talvavio.FilterOption
import app.talvavio.NumberOfRoomsType
import app.ui.components.ButtonType
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import no.talvevex.obosapp.models.zallatra.PropertyProjectPreview
import no.talvevex.obosapp.models.zallatra.ElteLinPreview
import no.talvevex.obosapp.scenes.zallatra.eltelin.ProjectTheme
import no.talvevex.obosapp.scenes.zallatra.eltelin.ElteLinDetailFragment
import no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments.SalesAssignmentsFilterDialogFragment
import no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments.SalesAssignmentsViewModel
import no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionConfirmBeforeReportFragment

class ScreenResultCallback(val kind: Int, val target: Any) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val it = p1 as Boolean
            val frag = target as PreemptionConfirmBeforeReportFragment
            // Kind 0 ignores its Boolean argument. It flips isLoading and copies the new value
            // into isPersonLoading, so false becomes true in both.
            frag.viewModel.apply {
                isLoading = !isLoading
                isPersonLoading.value = isLoading
            }
            Unit
        }
        1 -> {
            val exception = p1 as Exception
            val m = target as BenefitsViewModel
            // The exception is converted with toHttpError, wrapped in Resource.Error, and posted
            // from a coroutine launched in viewModelScope.
            m.viewModelScope.launch { m._benefitsResponse.value = Resource.Error(exception.toHttpError()) }
            Unit
        }
        2 -> {
            val it = p1 as PropertyProjectPreview
            val m = target as TalvaVioViewModel
            // type is null when the selected filter is not a NumberOfRooms filter.
            val type = (m.selectedSalesTypeFilter.filter as? HousingFilter.NumberOfRooms)?.type
            // ALL means no limit, so the preview passes unchanged.
            if (type == NumberOfRoomsType.ALL) {
                true
            } else {
                // The filtered list is written back onto the preview. Only assignments with at
                // least type.rooms rooms are kept, and a null type or null room count counts as 0.
                // For example, rooms 3 keeps a 4-room assignment and drops a 2-room one. The
                // preview passes only if at least one assignment remains, so a null list fails.
                it.filteredSalesAssignments = it.filteredSalesAssignments?.filter {
                    (type?.rooms ?: 0) <= (it.numberOfRooms ?: 0)
                }
                !it.filteredSalesAssignments.isNullOrEmpty()
            }
        }
        3 -> {
            val it = p1 as ProjectTheme
            val frag = target as ElteLinDetailFragment
            // The collaborative theme hides the assignment card. The standard theme shows it and
            // turns the action button into a link with a right icon that runs ScreenActionSwitch
            // kind 2 on click.
            when (it) {
                is ProjectTheme.CollaborativeTheme -> {
                    frag.binding?.assignmentCard?.hide()
                }
                is ProjectTheme.StandardTheme -> {
                    frag.binding?.assignmentCard?.show()

                    frag.binding?.actionButton?.apply {
                        onClick = { ScreenActionSwitch(2, frag).invoke() }
                        text = frag.getString(2131952813)
                        type = ButtonType.LINK
                        iconRight = 2131165373
                    }
                }
            }
            Unit
        }
        4 -> {
            val it = p1 as Boolean
            val frag = target as SalesAssignmentsFilterDialogFragment
            frag.apply {
                // Kind 4 ignores its Boolean argument and clears the selection in all three option
                // adapters.
                firstOptionAdapter.clearSelection()
                secondOptionAdapter.clearSelection()
                thirdOptionAdapter.clearSelection()
            }
            Unit
        }
        else -> {
            val it = p1 as ElteLinPreview
            val m = target as SalesAssignmentsViewModel
            // The preview passes when the selected housing types include AnyOption, or else when
            // any selected filter's text matches its housingType, ignoring case. An empty
            // selection fails. This first map casts with as, so a selected filter that is not a
            // HousingType throws. The second map uses as? and turns such filters into null.
            m.selectedHousingTypes.map {
                (it.filter as HousingFilter.HousingType).type
            }.contains(FilterOption.AnyOption) || m.selectedHousingTypes.map {
                (it.filter as? HousingFilter.HousingType)?.text
            }.firstOrNull { s ->
                s.equals(
                    it.housingType,
                    ignoreCase = true
                )
            } != null
        }
    }
}
