/*
 * Bundles unrelated single-argument callbacks in one class: discriminator picks the branch, and
 * ref is cast to that branch's target. The branches forward a string to a navigation function,
 * clear focus on two text field state types, filter and sort a view model's projects, or match a
 * push status.
 */
package app.benefit.ui

import app.address.AddressTextFieldState
import app.talvavio.TalvaVioViewModel
import app.talvavio.ProjectsLoadState
import app.ui.components.TextFieldState
import no.talvevex.obosapp.models.zallatra.PropertyProjectPreview
import no.talvevex.obosapp.scenes.onboarding.PushStatusViewModel

/**
 * Single-argument callback whose action is chosen by [discriminator].
 */
class MultiStateCallback(
    private val discriminator: Int,
    private val ref: Any
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (discriminator) {
            0 -> {
                // onNavigateToBenefit
                (ref as (String) -> Unit).invoke(p1 as String)
            }
            1 -> {
                (ref as TextFieldState).onFocusChanged(false)
            }
            2 -> {
                (ref as AddressTextFieldState).onFocusChanged(false)
            }
            3 -> {
                // This list cast is unchecked, so wrong element types fail only when an element is
                // used.
                val projects = p1 as List<PropertyProjectPreview>
                val vm = ref as TalvaVioViewModel
                vm.filteredProjects.setValue(
                    projects.filter { project ->
                        // Reset the filtered assignments before the predicate runs
                        project.filteredSalesAssignments = project.elteLinPreviews
                        // A project stays only if every sales predicate accepts it, so with no
                        // predicates every project stays. The reset runs for each project that is
                        // tested, whether or not it is kept.
                        vm.salesPredicates.value.all { predicate -> predicate(project) }
                    }
                )
                // Sorting runs only after the filtered list is published.
                vm.sortProjects()
                // The fetch state is set last, after filtering and sorting.
                vm.fetchState.setValue(ProjectsLoadState.Empty)
            }
            else -> {
                val status = p1 as PushStatusViewModel.Status
                when (status) {
                    PushStatusViewModel.Status.Idle -> {}
                    PushStatusViewModel.Status.Done -> {}
                }
            }
        }
    }
}
