/*
 * Runs one of several fragment callbacks chosen by an integer kind, with the stored fragment cast
 * to the type that callback needs. Kind 0 records terms acceptance, turns analytics on and moves
 * on to login. Kinds 1 and 2 ask view models to reload their lists, and kind 3 opens a privacy
 * policy URL. Any other kind may start an in-app review. A fragment that does not match its kind
 * makes the cast throw ClassCastException.
 */
package app.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.analytics.Analytics
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.base.reviewApp
import app.data.ReviewTrigger
import app.deeplink.AppUtils
import kotlinx.coroutines.launch
import no.talvevex.obosapp.enums.OnboardingContext
import no.talvevex.obosapp.scenes.benefits.BenefitFragment
import no.talvevex.obosapp.scenes.onboarding.terms.TermsFragment
import no.talvevex.obosapp.scenes.preemption.registeredpreemptions.RegisteredPreemptionsFragment
import no.talvevex.obosapp.scenes.preemption.starredpreemption.StarredPreemptionsFragment
import no.talvevex.obosapp.scenes.profile.settings.SettingsFragment

class FragmentActionLambda(
    private val kind: Int,
    private val fragment: Fragment
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val termsFragment = fragment as TermsFragment
                // The consent flag is stored first, then the analytics opt-out is cleared and the
                // logger is enabled before the acceptance event and message are logged.
                termsFragment.securePrefsWrapper.putBoolean("analytics_enabled", true)
                val analytics = termsFragment.analytics
                analytics.configuration.optOut = false
                Analytics.logScreenView(analytics, Analytics.Screen.Consents, null)
                termsFragment.logger.setEnabled(true)
                termsFragment.logger.logEvent(AnalyticsEvent.ONBOARDING_OBOSID_TOS_ACCEPT, null)
                termsFragment.logger.logMessage(termsFragment.getString(2131951656))
                // The onboarding context picks the login variant. LOGIN and SECRET both use the
                // same navigation action and differ only in their nav options and the
                // isSecretLogin flag, while SIGNUP throws IllegalStateException.
                when (termsFragment.onboardingContext) {
                    OnboardingContext.LOGIN -> {
                        val options = navOptions(LoginNavOptionsLambda(0))
                        val navController = termsFragment.findNavController()
                        // Only navigate when the action exists from the current destination
                        if (navController.currentDestination?.getAction(2131296379) != null) {
                            val bundle = Bundle()
                            bundle.putBoolean("isSecretLogin", false)
                            navController.navigate(2131296379, bundle, options, null)
                        }
                    }
                    OnboardingContext.SIGNUP -> throw IllegalStateException(
                        termsFragment.onboardingContext.name + " not supported in this app version."
                    )
                    OnboardingContext.SECRET -> {
                        val options = navOptions(SecretLoginNavOptionsLambda(0))
                        val navController = termsFragment.findNavController()
                        // This is the same guard as in the LOGIN branch: navigate throws if the
                        // action is not reachable from the current destination, for example when a
                        // second call arrives after the first has already navigated away.
                        if (navController.currentDestination?.getAction(2131296379) != null) {
                            val bundle = Bundle()
                            bundle.putBoolean("isSecretLogin", true)
                            navController.navigate(2131296379, bundle, options, null)
                        }
                    }
                }
            }
            // Kinds 1 and 2 only trigger a reload; the results come back through each view model.
            1 -> (fragment as RegisteredPreemptionsFragment).viewModel.loadPreemptions()
            2 -> (fragment as StarredPreemptionsFragment).viewModel.loadStarred()
            3 -> {
                val settingsFragment = fragment as SettingsFragment
                settingsFragment.logger.logEvent(AnalyticsEvent.OPEN_OBOS_TERMS, null)
                // The policy URL is read from remote config on each call rather than stored in the
                // fragment.
                val url = settingsFragment.remoteConfig.getString("url_privacy_policy")
                AppUtils.openUrl(settingsFragment, url)
            }
            else -> {
                val benefitFragment = fragment as BenefitFragment
                val trigger = ReviewTrigger.BENEFIT_DETAIL
                // onTrigger decides whether the review may show for this trigger. Only when it
                // returns true is the show event logged and the review started.
                if (benefitFragment.reviewManager.onTrigger(trigger)) {
                    benefitFragment.logger.logEvent(
                        AnalyticsEvent.IN_APP_REVIEW_DIALOG_SHOW,
                        mapOf("trigger" to "benefit_open")
                    )
                    val viewModel = benefitFragment.benefitsViewModel
                    // reviewApp suspends, so it is launched in the view model's scope.
                    viewModel.viewModelScope.launch { reviewApp(viewModel) }
                }
            }
        }
    }
}
