/*
 * Connects the account settings screen to its view model: the logout button calls logout directly,
 * the delete button goes through a SettingsClickListener, and two observers react to the logout
 * state and the screen state.
 */
package no.talvevex.obosapp.scenes.profile.settings.accountsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.account.AccountViewModel
import app.analytics.AnalyticsLogger
import app.bindings.FragmentAccountSettingsBinding
import app.callbacks2.ScreenObserver
import app.callbacks2.SettingsClickListener
import app.observers.PreemptionActionObserver

/**
 * Logout and account deletion. Both end in onboarding; a failure shows a snackbar.
 */
class AccountSettingsFragment : AccountSettingsFragmentBase<FragmentAccountSettingsBinding>() {
    lateinit var logger: AnalyticsLogger

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAccountSettingsBinding =
        FragmentAccountSettingsBinding::inflate

    /**
     * viewModels scopes this to the fragment, and onCreate hands the same instance to the base
     * class as baseViewModel.
     */
    val accountViewModel: AccountViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseViewModel = accountViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are tied to viewLifecycleOwner, so they stop with the view and are added
        // again for each new view.
        accountViewModel.logoutState.observe(viewLifecycleOwner, PreemptionActionObserver(this, 1))
        accountViewModel.state.observe(viewLifecycleOwner, ScreenObserver(this, 2))
        binding?.logoutButton?.setOnClickListener { accountViewModel.logout() }
        // Deleting asks for confirmation first.
        binding?.deleteAccountButton?.setOnClickListener(SettingsClickListener(2, this))
    }
}
