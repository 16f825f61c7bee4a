/*
 * Runs one of six unrelated callback handlers, chosen by the branch number given at construction.
 * Each branch casts p1 and target to the types it expects without checking, so a wrong pairing
 * throws ClassCastException. Branches either write a state value on a view model, start a
 * coroutine, navigate, or start an OpenID discovery fetch. Every branch returns Unit.
 */
package app.callbacks

import android.net.Uri
import app.account.AccountState
import app.account.AccountViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import app.base.removeToken
import app.navigation.BenefitDirections
import kotlinx.coroutines.launch
import app.deeplink.AppUtils
import app.dispatch.AuthorizationCallback
import app.person.PersonErrorTask
import app.person.PersonViewModel
import onboarding.AuthState
import no.talvevex.obosapp.enums.ObosHttpError
import no.talvevex.obosapp.models.AccessConfigDto
import no.talvevex.obosapp.scenes.benefits.BenefitFragment
import no.talvevex.obosapp.scenes.zallatra.eltelin.ElteLinState
import no.talvevex.obosapp.scenes.zallatra.eltelin.ElteLinViewModel
import no.talvevex.obosapp.scenes.preemption.reportpreemption.ReportPreemptionSharedViewModel
import no.talvevex.obosapp.scenes.preemption.reportpreemption.ReportPreemptionState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.connectivity.DefaultConnectionBuilder

/**
 * Any branch value other than 0 to 4 falls to the last handler, which treats target as an
 * ElteLinViewModel.
 */
class SwitchCallbackOne(val branch: Int, val target: Any) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        return when (branch) {
            0 -> {
                val accessConfig = p1 as AccessConfigDto
                val owner = target as BaseLoginFragment
                val viewModel = owner.authViewModel
                val isSecret = owner.isSecretLogin()
                // Auth state is marked Completed before the discovery fetch starts, so it is set
                // before any discovery result exists.
                viewModel.authState.value = AuthState.Completed
                // The fragment's secret-login flag chooses the address: true uses secretLoginUrl,
                // false uses loginUrl.
                val urlString = if (isSecret) accessConfig.secretLoginUrl else accessConfig.loginUrl
                val discoveryUri = Uri.parse(urlString)
                // The discovery result is delivered to the view model through this callback, not
                // returned from invoke.
                val callback = AuthorizationCallback(viewModel)
                val connectionFactory = DefaultConnectionBuilder.INSTANCE
                // fetches the OpenID Connect discovery document in the background
                AuthorizationServiceConfiguration.fetchFromUrl(discoveryUri, callback, connectionFactory)
                Unit
            }
            // p1 is ignored here; the branch only resets the shared report state to Idle.
            1 -> {
                val owner = target as ReportPreemptionSharedViewModel
                owner.uiState.value = ReportPreemptionState.Idle
                Unit
            }
            2 -> {
                val error = p1 as Exception
                val owner = target as PersonViewModel
                // The error is handled in a coroutine on viewModelScope, so the handling stops
                // once the view model is cleared.
                owner.viewModelScope.launch(block = PersonErrorTask(owner, error))
                Unit
            }
            3 -> {
                val owner = target as AccountViewModel
                // The push token and the auth state are both cleared before Success is published,
                // so observers reacting to Success find them empty.
                removeToken(owner)
                owner.state.setValue(AccountState.Success)
                Unit
            }
            4 -> {
                val it = p1 as String
                val owner = target as BenefitFragment
                // p1 must be a String; it becomes the argument of the toBenefit direction.
                NavHostFragment.findNavController(owner).navigate(BenefitDirections.toBenefit(it))
                Unit
            }
            else -> {
                val it = p1 as Exception
                val owner = target as ElteLinViewModel
                owner.detailsState.setValue(
                    if (AppUtils.isServerError(it)) {
                        ElteLinState.ElteLinError(ObosHttpError.INTERNALERROR)
                    } else {
                        ElteLinState.ElteLinError(ObosHttpError.NETWORKERROR)
                    },
                )
                Unit
            }
        }
    }
}
