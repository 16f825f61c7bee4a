/*
 * Dispatches one callback shape, a single argument in and a value out, to one of eight behaviours
 * chosen by kind. The behaviours cover login-failure navigation, loading a person, finishing
 * logout, following a deep link, applying a project, and filling two lists. The last behaviour
 * stores access configuration. Each branch casts the owner given at construction, and usually the
 * argument, to the types that branch expects. A kind paired with the wrong owner or argument type
 * therefore throws at the cast. Every branch returns Unit.
 */
package app.callbacks

import android.view.View
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.account.ActionState
import app.account.LogoutViewModel
import app.bindings.FragmentSalesassignmentsBinding
import app.bindings.ElteLinDetailBinding
import app.deeplink.AppUtils
import app.obrafen.ListItem
import onboarding.AuthViewModel
import onboarding.LoginState
import app.person.PersonViewModel
import no.talvevex.obosapp.views.viewstate.MessageHidden
import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import prinotro.ActionSalesAssignmentsFragmentToSalesAssignmentsFilterFragment
import no.talvevex.obosapp.R
import no.talvevex.obosapp.models.AccessConfigDto
import no.talvevex.obosapp.models.OnboardingError
import no.talvevex.obosapp.models.Person
import no.talvevex.obosapp.models.zallatra.PropertyProject
import no.talvevex.obosapp.scenes.benefits.BenefitFragment
import no.talvevex.obosapp.scenes.zallatra.ZallaTraViewModel
import no.talvevex.obosapp.scenes.zallatra.eltelin.ElteLinDetailFragment
import no.talvevex.obosapp.scenes.zallatra.eltelin.SalesCardsState
import no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments.SalesAssignmentsFragment
import no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments.SalesAssignmentsListState
import no.talvevex.obosapp.scenes.onboarding.openid.ObosIdLoginFragment

/**
 * kind is fixed at construction and picks the branch on every call; owner is typed Any? and only
 * gets its real type inside the chosen branch.
 */
class LoginEventHandler(val kind: Int, val owner: Any?) : (Any?) -> Any? {

    /**
     * Kinds 0 to 6 have their own branches; any other value, negative ones included, falls through
     * to the else branch.
     */
    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> {
            val loginState = p0 as LoginState
            val loginFragment: ObosIdLoginFragment = owner as ObosIdLoginFragment

            // Idle follows the ending of the login session of a member without an active
            // membership. Both that and a failure to end it lead to the membership-not-found
            // error.
            when (loginState) {
                // Any other LoginState leaves the screen as it is.
                LoginState.Idle, LoginState.Failed -> {
                    // Pops the back stack to the destination with this id and keeps that
                    // destination, because inclusive is false.
                    val navOptions = NavOptions.Builder().setPopUpTo(2131297016, false).build()
                    val onboardingError =
                        OnboardingError.LOGIN_MEMBERSHIP_NOT_FOUND
                    val directions = (ToErrorOnboardingDirections(onboardingError))
                    // The directions put the error into the argument bundle under
                    // "onboardingError", as ToErrorOnboardingDirections builds it.
                    AppUtils.navigateIfActionExists(loginFragment.findNavController(), directions, navOptions)
                }
            }
            Unit
        }

        1 -> {
            val person = p0 as Person

            val viewModel = owner as PersonViewModel
            // The work runs in viewModelScope, so it is cancelled once the view model is cleared.
            viewModel.viewModelScope.launch(block = PersonViewModel.FetchPersonSuccess(viewModel, person))
            Unit
        }

        2 -> {
            val viewModel = (owner as LogoutViewModel)

            // The flag is written before Success is posted, so anything reacting to the new logout
            // state can already read did_logout as true.
            viewModel.preferences.putBoolean("did_logout", true)
            viewModel.logoutState.setValue(ActionState.Success)

            Unit
        }

        3 -> {

            val deeplink = p0 as String

            val ft = this.owner as BenefitFragment
            // The string is parsed as a Uri and resolved through the fragment's nav graph; a link
            // that matches no destination makes navigate throw.
            ft.findNavController().navigate(deeplink.toUri())
            Unit
        }

        4 -> {
            // The cast value shadows the parameter for the rest of the branch.
            val p0 = p0 as PropertyProject

            (this.owner as ZallaTraViewModel).applyProject(p0)
            Unit
        }


        5 -> {
            val state = p0 as SalesCardsState

            // binding and eventsAdapter below resolve on the fragment.
            with(this.owner as ElteLinDetailFragment) {
                // Empty hides the list but leaves the adapter's items as they were.
                when (state) {
                    is SalesCardsState.SalesCardsEmpty -> {
                        (binding as ElteLinDetailBinding?)?.eventsList?.setVisibility(View.GONE)
                    }
                    is SalesCardsState.Regular -> {
                        (binding as ElteLinDetailBinding?)?.eventsList?.setVisibility(View.VISIBLE)

                        // A local copy lets the null check and the later use read the same adapter
                        // reference.
                        val adapter = eventsAdapter
                        if (adapter != null) {
                            // Items are assigned before the adapter is notified.
                            adapter.items = state.items
                            // Every row is rebound, since no finer change is reported.
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }

            Unit
        }
        6 -> {
            val state = p0 as SalesAssignmentsListState
            // Whichever state arrives, the fragment's view-state message is hidden afterwards.
            with(this.owner as SalesAssignmentsFragment) {

                // Empty carries its own items, and they replace the adapter's list just as in
                // Regular; only Regular updates the search hint and the filter button.
                when (state) {
                    is SalesAssignmentsListState.Empty -> {
                        val listAdapter = adapter
                        if (listAdapter != null) {
                            listAdapter.items = state.items
                            listAdapter.notifyDataSetChanged()
                        }
                    }
                    is SalesAssignmentsListState.Regular -> {
                        // Only ListItem.Regular entries are counted, so for five items of which
                        // three are Regular, the hint receives "3".
                        val elteLinCount =
                            state.items.count { it is ListItem.Regular }

                        searchView?.setQueryHint(
                            getString(
                                R.string.salesassignments_search_hint,
                                elteLinCount.toString()
                            )
                        )

                        // As in the empty case, the list is replaced only when the adapter exists;
                        // with a null adapter the new items are dropped.
                        val listAdapter = adapter
                        if (listAdapter != null) {
                            listAdapter.items = state.items
                            listAdapter.notifyDataSetChanged()
                        }
                        (binding as FragmentSalesassignmentsBinding?)?.filterButton?.setOnClickListener {
                            // The listener is set again on each Regular state, and the filter is
                            // read from the view model when the button is clicked, not when the
                            // state arrives.
                            findNavController().navigate(ActionSalesAssignmentsFragmentToSalesAssignmentsFilterFragment(viewModel.currentFilter()))
                        }
                    }

                }
                (binding as FragmentSalesassignmentsBinding?)?.viewStateHandler?.setState(MessageHidden)
            }
            Unit
        }

        else -> {

            // A null argument fails the non-null cast to AccessConfigDto before anything is
            // assigned.
            with(owner as AuthViewModel) {
                (p0 as AccessConfigDto).let { accessConfigEvents.value = it }
            }
            Unit
        }
    }

}
