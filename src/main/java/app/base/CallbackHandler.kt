/*
 * Runs one of five unrelated callbacks, chosen by the integer type given at construction, against
 * a context object that each branch casts to the class it expects. The argument p1 is cast in the
 * same way, so a type, context or argument that does not match throws ClassCastException. Only
 * type 2 returns a value of its own; every other branch returns Unit.
 */
package app.base

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.analytics.AnalyticsEvent
import app.ui.components.DropdownDefaults
import kotlinx.coroutines.launch
import no.talvevex.obosapp.api.memberService.dto.Topic
import no.talvevex.obosapp.models.PersonPreviewDto
import no.talvevex.obosapp.scenes.benefits.BenefitFragment
import onboarding.ObosIdLoginViewModel
import onboarding.SignupState

class CallbackHandler(private val type: Int, private val ctx : Any) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        // type selects which callback this instance stands for
        when(type) {
            0 -> {
                val error = p1 as Exception
                val viewModel = ctx as ServiceMessagesViewModel
                viewModel.viewModelScope.launch { ServiceMessagesErrorContinuation(viewModel, error).invokeSuspend() }
            }
            1 -> (ctx as DropdownDefaults.ValidatedFieldState).expandedState = p1 as Boolean
            // Returns true when a Topic is selected and false when the state holds null.
            2 -> return (ctx as MutableState<Topic?>).value != null
            3 -> (ctx as BenefitFragment).findNavController().navigate(Uri.parse(p1 as String))
            else -> {
                val response = p1 as PersonPreviewDto
                val instance = ctx as ObosIdLoginViewModel
                // When activeMembership is false or null, the login state becomes SignupNeeded and
                // carries the response. Otherwise login is complete, and only notification
                // permission decides between Accepted and Unknown.
                when (response.activeMembership) {
                    true -> {
                        instance.logger.logEvent(AnalyticsEvent.ONBOARDING_OBOSID_LOGIN_COMPLETE, null)
                        if (instance.permissionFixer.areNotificationsEnabled()) {
                            instance.loginState.value = SignupState.Accepted
                        } else {
                            instance.loginState.value = SignupState.Unknown
                        }
                    }
                    else -> instance.loginState.value = SignupState.SignupNeeded(response)
                }
            }
        }
        return Unit
    }
}
