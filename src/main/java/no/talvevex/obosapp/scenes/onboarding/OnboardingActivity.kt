/*
 * Handles the result of the authorization request: the response or exception in the returned
 * Intent is merged into the stored auth state and saved. Success then starts the code exchange,
 * and failure is logged and turned into an AuthState on the view model. The view model supplies
 * the state manager, the logger and the authState holder used here.
 */
package no.talvevex.obosapp.scenes.onboarding

import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.viewModels
import app.analytics.AnalyticsEvent
import app.bindings.ActivityOnboardingBinding
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import onboarding.AuthState
import onboarding.AuthViewModel
import core.InjectingBindingActivity

class OnboardingActivity : InjectingBindingActivity<ActivityOnboardingBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityOnboardingBinding
        get() = ActivityOnboardingBinding::inflate
    // R.id resource
    override val layoutId: Int get() = 2131296977

    /**
     * Created lazily by viewModels() on first access and scoped to this activity, so it survives
     * configuration changes such as rotation.
     */
    private val viewModel: AuthViewModel by viewModels()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
      super.onActivityResult(requestCode, resultCode, data)

      // 100 is the request code of the authorization request
      if (requestCode == 100 && data != null) {
          // Both are read from the same Intent, and AppAuth's fromIntent returns null when the
          // matching extra is absent.
          val resp = AuthorizationResponse.fromIntent(data)
          val ex = AuthorizationException.fromIntent(data)

          //AppAuth impl. only returns one of the 2. This is to satisfy precondition
          viewModel.run {
              // The state is updated and saved before branching, so the stored state reflects this
              // result whether the flow succeeded or failed.
              val appAuthState = authStateManager.getAuthState()
              appAuthState.update(resp, ex)
              authStateManager.saveAuthState(appAuthState)

              when {
                  resp != null -> {
                      logger.logEvent(AnalyticsEvent.ONBOARDING_OBOSID_AUTH_SUCCESS, null)
                      exchangeAuthorizationCode(resp)
                  }
                  ex != null -> {
                      logger.logEvent(AnalyticsEvent.ONBOARDING_OBOSID_AUTH_FAILURE, mapOf("error_code" to ex.code))

                      // A cancelled flow or a network error still counts in the failure event but is
                      // not reported through logException.
                      if ((ex != AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW && ex != AuthorizationException.GeneralErrors.NETWORK_ERROR)) {

                          logger.logException(
                              "Acme ID error ${ex.error ?: "unknown error"} with code: ${ex.code}",
                              Exception("Acme ID errorCode: ${ex.code}, error: ${ex.toJson().toString()}")
                          )
                      }

                      // AppAuth gives general errors type 0, so a user cancel (type 0) sets
                      // Authenticating, while an OAuth authorization error (type 1) sets
                      // Cancelled.
                      authState.value = when (ex.type) {
                          0 -> AuthState.Authenticating
                          else -> AuthState.Cancelled
                      }
                  }
              }
          }
      }
  }
}
