package onboarding

import android.text.TextUtils
import androidx.lifecycle.z_2
import app.analytics.AnalyticsLogger
import app.base.BaseViewModel
import app.data.AccessConfigSource
import app.deeplink.SingleLiveEvent
import callbacks.TokenResponseHandler
import checks.PreconditionChecks
import java.util.Collections
import java.util.LinkedHashMap
import no.talvevex.obosapp.models.AccessConfigDto
import oauth.AdditionalParams
import oauth.AuthResponse
import oauth.CodeVerifierChecks
import oauth.TokenExchangeRequest

class AuthViewModel(private val logger: AnalyticsLogger, val accessConfigService: AccessConfigSource) :
    BaseViewModel() {
    val authState = z_2<AuthState>()
    val intentEvents = SingleLiveEvent<IntentState>()
    val accessConfigEvents = SingleLiveEvent<AccessConfigDto>()

    fun exchangeAuthorizationCode(code: AuthResponse) {
        val service = authorizationService
        // Always empty, so the null check passes and no extra parameters reach the request.
        val additionalParameters = Collections.emptyMap<String, String>()
        PreconditionChecks.checkNotNull(additionalParameters, "additionalExchangeParameters cannot be null")
        // Without an authorization code, this throws before any request is built.
        val authorizationCode = code.authorizationCode
            ?: throw IllegalStateException("authorizationCode not available for exchange request")
        val request = code.request
        val configuration = request.configuration
        val clientId = request.clientId
        PreconditionChecks.checkNotEmpty(clientId, "clientId cannot be null or empty")
        LinkedHashMap<String, String>()
        PreconditionChecks.checkNotEmpty("authorization_code", "grantType cannot be null or empty")
        val redirectUri = request.redirectUri
        // A null redirect URI is let through here and rejected only after the verifier and
        // parameter checks.
        if (redirectUri != null) {
            PreconditionChecks.checkNotNull(redirectUri.scheme, "redirectUri must have a scheme")
        }
        val codeVerifier = request.codeVerifier
        if (codeVerifier != null) {
            CodeVerifierChecks.checkCodeVerifier(codeVerifier)
        }
        PreconditionChecks.checkNullOrNotEmpty(authorizationCode, "authorization code must not be empty")
        val parameters = AdditionalParams.checkAdditionalParams(additionalParameters, TokenExchangeRequest.BUILT_IN_PARAMS)
        // An empty nonce is sent as null, so empty and missing nonces behave the same.
        val nonce = if (TextUtils.isEmpty(request.nonce)) null else request.nonce
        if (redirectUri == null) {
            throw IllegalStateException("no redirect URI specified on token request for code exchange")
        }
        // The token response goes to a TokenResponseHandler bound to this view model.
        service.performTokenRequest(
            TokenExchangeRequest(
                configuration,
                clientId,
                nonce,
                "authorization_code",
                redirectUri,
                null,
                authorizationCode,
                null,
                codeVerifier,
                Collections.unmodifiableMap(parameters)
            ),
            TokenResponseHandler(this)
        )
    }
}
