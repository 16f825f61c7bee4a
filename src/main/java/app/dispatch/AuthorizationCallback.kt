package app.dispatch

import android.net.Uri
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues
import onboarding.AuthState
import onboarding.AuthViewModel
import onboarding.IntentState

/**
 * Receives the identity provider's configuration fetched from the access config's URL and builds
 * the authorization request from it. The intent that starts the browser step goes out through
 * intentEvents; without a configuration the flow ends as Cancelled.
 */
class AuthorizationCallback(private val viewModel: AuthViewModel) :
    AuthorizationServiceConfiguration.RetrieveConfigurationCallback {

    override fun onFetchConfigurationCompleted(
        serviceConfiguration: AuthorizationServiceConfiguration?,
        ex: AuthorizationException?,
    ) {
        if (serviceConfiguration == null) {
            viewModel.authState.value = AuthState.Cancelled
            return
        }
        // The redirect URI's scheme is the one the manifest registers for AppAuth's
        // RedirectUriReceiverActivity.
        val request = AuthorizationRequest.Builder(
            serviceConfiguration,
            CLIENT_ID,
            ResponseTypeValues.CODE,
            Uri.parse(REDIRECT_URI),
        ).setScope("openid").build()
        val intent = viewModel.authorizationService.getAuthorizationRequestIntent(request)
        viewModel.intentEvents.value = IntentState.HasIntent(intent)
    }

    companion object {
        const val CLIENT_ID = "no.talvevex.obosapp"
        const val REDIRECT_URI = "no.talvevex.obosapp:/oauth2redirect"
    }
}
