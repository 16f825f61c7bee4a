/*
 * Applies results from authentication, login, logout, projects, filters and sales listings to
 * their owners. Like the event handler beside it, it picks the behaviour from kind and casts the
 * owner and argument per branch. Wrong pairings throw at those casts. In the login flow, an auth
 * code is sent on for exchange, and a token starts an asynchronous login with its own handlers.
 * Cancellation and unauthenticated states call back into the fragment. Every branch returns Unit.
 */
package app.callbacks

import app.account.ActionState
import app.account.LogoutViewModel
import app.base.BaseViewModel
import app.base.CallbackHandler
import app.callbacks2.FragmentResultHandler
import app.deeplink.AppUtils
import onboarding.AuthState
import onboarding.AuthViewModel
import no.talvevex.obosapp.R
import no.talvevex.obosapp.base.PreconditionFailedError
import no.talvevex.obosapp.enums.ObosHttpError
import no.talvevex.obosapp.models.Person
import no.talvevex.obosapp.models.eltelin.ElteLinDto
import no.talvevex.obosapp.scenes.zallatra.ZallaTraViewModel
import no.talvevex.obosapp.scenes.zallatra.ProjectState
import no.talvevex.obosapp.scenes.zallatra.talvavio.housingprojectfilter.ZallaTraFilterFragment
import no.talvevex.obosapp.scenes.zallatra.eltelin.ElteLinViewModel
import no.talvevex.obosapp.scenes.zallatra.eltelin.salesassignments.SalesAssignmentsFragment
import no.talvevex.obosapp.scenes.preemption.reportpreemption.ReportPreemptionSharedViewModel
import no.talvevex.obosapp.scenes.preemption.reportpreemption.ReportPreemptionState
import onboarding.SignupState
import onboarding.login
import no.talvevex.obosapp.views.viewstate.LoadingState
import no.talvevex.obosapp.views.viewstate.MessageAction

/**
 * kind is chosen once and selects the branch; owner's expected type differs per branch.
 */
class LoginStateHandler(val kind: Int, val owner: Any?) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> {
            val authState = p0 as AuthState
            val loginFragment = owner as BaseLoginFragment
            when (authState) {
                is AuthState.HasAuthCode -> {
                    // Only the data of the auth-code state is passed on; this handler makes no
                    // state change of its own here.
                    loginFragment.authViewModel.exchangeAuthorizationCode(authState.data)
                }
                is AuthState.HasToken -> with(loginFragment.loginViewModel) {
                    // Loading is posted before runAsync starts, so the screen shows loading for
                    // the whole login call.
                    loginState.value = SignupState.Loading
                    // Both handlers take this view model as owner, with kinds 4 and 7 picking
                    // their branches.
                    runAsync(
                        { login(it) },
                        CallbackHandler(4, this),
                        FragmentResultHandler(7, this))
                }
                is AuthState.Completed -> {
                    // Completed shows a loading state with empty text, not a result screen.
                    loginFragment.binding?.viewStateHandler?.setState(LoadingState(""))
                }
                is AuthState.Cancelled -> {
                    // The fragment's own cancel hook runs first; the message is shown only when
                    // binding is not null.
                    loginFragment.onLoginCancelled()
                    loginFragment.binding?.viewStateHandler?.let {
                        it.setState(
                            MessageAction(loginFragment.getString(R.string.message_login_cancelled_header), loginFragment.getString(R.string.message_login_cancelled_body), SwitchSupplierTwo(0, loginFragment) )) }
                }
                is AuthState.Unauthenticated -> {
                    // This and the authenticating case delegate wholly to the fragment.
                    loginFragment.onUnauthenticated()
                }
                is AuthState.Authenticating -> {
                    loginFragment.onAuthenticating()
                }
            }
            Unit
        }

        1 -> {
            val person = p0 as Person
            val viewModel =  this.owner as ReportPreemptionSharedViewModel
            // person is assigned first, because the email argument below reads it back from
            // viewModel.person.
            viewModel.person = person
            // Phone and email are null when any link in their chains is null, and ConfirmInfo
            // receives those nulls as they are.
            viewModel.uiState.value =
                ReportPreemptionState.ConfirmInfo(
                    person.privateCustomer?.telephones?.personalMobile?.phoneNumber,
                    (viewModel.person.privateCustomer)?.email?.emailAddress
                )
            // isPersonLoaded turns true only after the state is posted, so observers of uiState
            // may still read false.
            viewModel.isPersonLoaded = true
            Unit
        }
        // Logout failure; the argument is ignored.
        2 -> {
            (this.owner as LogoutViewModel).logoutState.setValue(ActionState.Failure)
            Unit
        }

        // Marks the request successful whatever the argument holds.
        3 -> {
            (this.owner as BaseViewModel).requestState.setValue(ActionState.Success)
            Unit
        }

        // Always posts a network error, whatever p0 holds.
        4 -> {
            (this.owner as ZallaTraViewModel).projectState.setValue(
                ProjectState.Error(
                ObosHttpError.NETWORKERROR
            )
            )
            Unit
        }
        5 -> {
            val newText = p0 as String
            val filterFragment = (owner as ZallaTraFilterFragment)
            // Text without a digit resets maxPrice to the 10000000 ceiling and leaves the input
            // text as it is.
            if (!AppUtils.containsDigit(newText)) {
                // For example, an empty field or "kr" alone gives maxPrice 10000000.
                filterFragment.maxPrice = 10000000L

            } else {
                // Whatever digitsFilter matches is removed, and the rest must parse as a Long; if,
                // say, digitsFilter removes every non-digit, then "2 500 000" gives 2500000, while
                // a number longer than Long allows makes toLong throw.
                val price = filterFragment.digitsFilter.replace(newText, "")
                filterFragment.maxPrice = price.toLong()
                val price2 = filterFragment.maxPrice
                // The stored value is read back and written to the input in kroner format, so only
                // input with a digit is reformatted.
                filterFragment.includeBinding?.maxPriceInput?.setFormattedText(AppUtils.formatKroner(price2))
            }
            Unit
        }
        6 -> {
            // The whole DTO is handed to the view model.
            val dto = p0 as ElteLinDto
            (this.owner as ElteLinViewModel).updateFromDto(dto)
            Unit
        }
        7 -> {
            with(this.owner as SalesAssignmentsFragment) {
                // The query is cleared without submitting it.
                searchView?.setQuery("", false)
            }
            Unit
        }
        else -> {
            // A PreconditionFailedError moves to Unauthenticated; any other exception counts as a
            // cancelled login.
            val e = p0 as Exception
            with(this.owner as AuthViewModel) {
                if (e is  PreconditionFailedError) {
                    authState.value = AuthState.Unauthenticated
                } else {
                    authState.value = AuthState.Cancelled
                }
            }
            Unit
        }
    }
}
