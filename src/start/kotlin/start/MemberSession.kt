package start

import android.app.Application
import android.net.Uri
import app.data.AuthStateStore
import app.data.EncryptedPreferenceStore
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.TokenResponse
import stubs.server.StubServer

/**
 * What a member who signed in on an earlier run leaves behind: the AppAuth session (the stand-in's
 * tokens for that member) in the app's AuthStateStore, and the accepted terms of the finished
 * onboarding in its PreferenceStore.
 */
object MemberSession {
    fun store(application: Application, server: StubServer, member: String?) {
        val tokens = if (member == null) server.signIn() else server.signIn(member)
        val configuration = AuthorizationServiceConfiguration(Uri.parse(server.authorizationEndpoint), Uri.parse(server.tokenEndpoint))
        // The stand-in accepts any client; the redirect is the app's AppAuth scheme in the manifest.
        val request = AuthorizationRequest.Builder(
            configuration, application.packageName, ResponseTypeValues.CODE, Uri.parse(application.packageName + ":/oauth2redirect"),
        ).build()
        val authorization = AuthorizationResponse.Builder(request).setAuthorizationCode("earlier-run").build()
        val token = TokenResponse.Builder(authorization.createTokenExchangeRequest()).fromResponseJsonString(tokens.json).build()
        val preferences = EncryptedPreferenceStore(application)
        AuthStateStore(preferences).saveAuthState(AuthState(authorization, token, null))
        preferences.putBoolean("analytics_enabled", true)
    }
}
