/*
 * Exchanges an AppAuth authorization code for a token and exposes LiveData for the auth flow:
 * authState, plus one-shot intentEvents and accessConfigEvents. exchangeAuthorizationCode takes
 * the client id, configuration, redirect URI, code verifier and nonce from the request stored on
 * the AuthorizationResponse. It validates them and builds a TokenRequest with grant type
 * authorization_code. It hands that request to performTokenRequest with a TokenResponseHandler
 * built around this view model, so the result comes back through that handler.
 */
package onboarding

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsLogger
import app.base.BaseViewModel
import app.data.AccessConfigSource
import app.deeplink.SingleLiveEvent
import callbacks.TokenResponseHandler
import java.util.Collections
import java.util.LinkedHashMap
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.CodeVerifierUtil
import net.openid.appauth.Preconditions
import net.openid.appauth.TokenRequest
import no.talvevex.obosapp.models.AccessConfigDto

class AuthViewModel(val logger: AnalyticsLogger, val accessConfigService: AccessConfigSource) :
    BaseViewModel() {
    val authState = MutableLiveData<AuthState>()
    val intentEvents = SingleLiveEvent<IntentState>()
    val accessConfigEvents = SingleLiveEvent<AccessConfigDto>()

    /**
     * Every check runs before the request is sent, so bad input throws here and
     * performTokenRequest is never called.
     */
    fun exchangeAuthorizationCode(code: AuthorizationResponse) {
        val service = authorizationService
        val additionalParameters = Collections.emptyMap<String, String>()
        Preconditions.checkNotNull(additionalParameters, "additionalExchangeParameters cannot be null")
        // A response without a code cannot be exchanged and fails with IllegalStateException.
        val authorizationCode = code.authorizationCode
            ?: throw IllegalStateException("authorizationCode not available for exchange request")
        val request = code.request
        val configuration = request.configuration
        val clientId = request.clientId
        Preconditions.checkNotEmpty(clientId, "clientId cannot be null or empty")
        LinkedHashMap<String, String>()
        Preconditions.checkNotEmpty("authorization_code", "grantType cannot be null or empty")
        val redirectUri = request.redirectUri
        if (redirectUri != null) {
            Preconditions.checkNotNull(redirectUri.scheme, "redirectUri must have a scheme")
        }
        val codeVerifier = request.codeVerifier
        if (codeVerifier != null) {
            CodeVerifierUtil.checkCodeVerifier(codeVerifier)
        }
        Preconditions.checkNullOrNotEmpty(authorizationCode, "authorization code must not be empty")
        // TextUtils.isEmpty is true for both null and "", so either becomes null and the builder
        // never gets an empty nonce.
        val nonce = if (TextUtils.isEmpty(request.nonce)) null else request.nonce
        // A missing redirect URI fails with IllegalStateException, because the exchange needs the
        // same URI the authorization used.
        if (redirectUri == null) {
            throw IllegalStateException("no redirect URI specified on token request for code exchange")
        }
        service.performTokenRequest(
            TokenRequest.Builder(configuration, clientId)
                .setNonce(nonce)
                .setGrantType("authorization_code")
                .setRedirectUri(redirectUri)
                .setAuthorizationCode(authorizationCode)
                .setCodeVerifier(codeVerifier)
                .setAdditionalParameters(Collections.unmodifiableMap(additionalParameters))
                .build(),
            TokenResponseHandler(this)
        )
    }
}
