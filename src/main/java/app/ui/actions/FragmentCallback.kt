/*
 * Runs the action chosen by mode on target, cast to the type that mode needs, and returns the
 * result. Any mode above 3 casts target to a Context and returns the app-wide private shared
 * preferences named obosappen.
 */
package app.ui.actions

// Runs one of several fragment actions, chosen by mode.
class FragmentCallback(val mode: Int, val target: Any) : (() -> Any?) {
    override fun invoke() = when (mode) {
        0 -> {
            app.navigation.navController(target as no.talvevex.obosapp.scenes.onboarding.error.OnboardingErrorFragment).navigateUp()
            Unit
        }
        1 -> {
            val fragment = target as no.talvevex.obosapp.scenes.preemption.PreemptionFragment
            // The link opened is the remote config value stored under url_preemption_about.
            app.deeplink.AppUtils.openUrl(
                fragment,
                fragment.remoteConfig.getString("url_preemption_about"),
            )
        }
        2 -> (target as no.talvevex.obosapp.scenes.preemption.bridedex.housingfilter.HousingFilterFragment).viewModel.resetFilters()
        3 -> (target as no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionConfirmPersonFragment).state
        else -> (target as android.content.Context).applicationContext.getSharedPreferences(
            "obosappen",
            android.content.Context.MODE_PRIVATE,
        )
    }
}
