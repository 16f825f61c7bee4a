/*
 * Reacts to LiveData action emissions for two screens, choosing between them by the position given
 * at construction rather than by the emitted value. Position 0 treats the bound fragment as the
 * registered-preemptions screen: it turns on the visible page's refresh spinner and starts an
 * asynchronous refetch through the view model. Any other position treats the value as an
 * account-settings result and either restarts into onboarding on success or shows a snackbar on
 * failure.
 */
package app.observers

import app.account.ActionState
import android.content.Intent

import androidx.lifecycle.Observer

import app.base.BaseBindingFragment
import app.housing.observers.ActionDispatcher
import app.housing.observers.EventDispatcher
import app.settings.AccountSettingsResult

import com.google.android.material.snackbar.Snackbar

import no.talvevex.obosapp.R
import no.talvevex.obosapp.scenes.onboarding.OnboardingActivity
import no.talvevex.obosapp.scenes.preemption.registeredpreemptions.RegisteredPreemptionsListFragment
import no.talvevex.obosapp.scenes.preemption.registeredpreemptions.RegisteredPreemptionsFragment
import no.talvevex.obosapp.scenes.profile.settings.accountsettings.AccountSettingsFragment

class PreemptionActionObserver(
    val binding: BaseBindingFragment<*>,
    val position: Int
) : Observer<Any?> {
    /**
     * For position 0 the emitted value is ignored, because the emission only triggers a reload.
     * The position must match the fragment type, or the casts throw ClassCastException.
     */
    override fun onChanged(result: Any?) = when (position) {
        0 -> observeRegisteredPreemptionActions(binding as RegisteredPreemptionsFragment)
        else -> observePreemptionAccountActions(result as AccountSettingsResult, binding as AccountSettingsFragment)
    }

    private fun observePreemptionAccountActions(
        action: AccountSettingsResult,
        fragment: AccountSettingsFragment,
    ) {
        // A result that is neither Success nor Failure passes through without effect.
        when (action) {
            is ActionState.Success -> {
                val i = Intent(fragment.requireActivity(), OnboardingActivity::class.java)
                // CLEAR_TASK together with NEW_TASK discards the existing task, so onboarding
                // becomes the new root and back navigation cannot return to settings.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                fragment.requireActivity().startActivity(i)
                // Zero for both animation resources suppresses the transition, so the switch looks
                // instant.
                fragment.requireActivity().overridePendingTransition(0, 0)
                fragment.requireActivity().finish()
            }
            is ActionState.Failure -> fragment.view?.let {
                Snackbar.make(
                    it,
                    fragment.getString(R.string.account_settings_logout_error),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * The page is looked up in viewCache by the pager's current item, and a missing page leaves
     * the spinner untouched.
     */
    private fun observeRegisteredPreemptionActions(
        fragment: RegisteredPreemptionsFragment,
    ) {
        (fragment.viewCache.get(fragment.binding?.viewPager?.currentItem) as RegisteredPreemptionsListFragment?)?.binding?.swipeRefreshLayout?.isRefreshing = true
        val viewModel = fragment.viewModel
        // FetchRegisteredPreemptions supplies the suspend work, and the two dispatchers built with
        // the same view model are passed alongside it.
        viewModel.runAsync(
            FetchRegisteredPreemptions(viewModel),
            ActionDispatcher(1, viewModel),
            EventDispatcher(1, viewModel)
        )
    }
}
