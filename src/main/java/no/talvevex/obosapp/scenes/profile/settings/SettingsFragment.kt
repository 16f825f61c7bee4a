/*
 * Builds the settings screen: a tracking switch, five styled buttons, a logout row and the build
 * version text. onActivityCreated first ties the switch to settingsState. It then runs a task
 * through the view model's runAsyncTask that reads the stored analytics choice, or stores and
 * enables tracking if no choice exists yet. The task posts a Success state, and the observer
 * copies it into the switch. onCreate hands the view model to the base class before any view
 * exists, and onResume logs a screen view.
 */
package no.talvevex.obosapp.scenes.profile.settings

import app.analytics.Analytics
import app.analytics.AnalyticsLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.components.ButtonAlign
import app.ui.components.ButtonType
import android.view.View
import app.callbacks2.SettingsClickListener
import app.navigation.FragmentActionLambda
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.data.PersonRepository
import app.data.PushTokenStore
import no.talvevex.obosapp.BuildConfig
import no.talvevex.obosapp.R
import no.talvevex.obosapp.databinding.FragmentSettingsBinding
import no.talvevex.obosapp.di.ObosMedlemApplication
import app.settings.SettingsFragmentBase
import screens.SettingsViewModel
import app.deeplink.runDelayed
import app.deeplink.sendEmail

class SettingsFragment : SettingsFragmentBase<FragmentSettingsBinding>() {
    lateinit var logger: AnalyticsLogger
    lateinit var personRepository: PersonRepository
    lateinit var pushTokenStore: PushTokenStore
    lateinit var remoteConfig: FirebaseRemoteConfig

    /**
     * The base class inflates the view through this. binding is read with ?. everywhere below, so
     * each call does nothing while no view exists.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSettingsBinding =
        FragmentSettingsBinding::inflate
    val settingsViewModel: SettingsViewModel by viewModels()
    var needsRefresh: Boolean = true


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // late post from the task below never reaches a dead binding.
        settingsViewModel.settingsState.observe(viewLifecycleOwner, this::handleSettingsState)
        binding?.logoutLayout?.setOnClickListener {
            // Logout and account deletion live on the account settings screen.
            findNavController().navigate(R.id.action_settingsFragment_to_accountSettingsFragment)
        }
        // The row takes the click; the switch itself only shows the state.
        binding?.trackingLayout?.setOnClickListener(SettingsClickListener(1, this))
        setupButtons()

        // With VERSION_NAME "2.4.0" and VERSION_CODE 120, the text reads as the build_version_text
        // label followed by "2.4.0 (120)".
        val buildVersion =  "${getString(R.string.build_version_text)} ${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})"
        binding?.versionText?.text = buildVersion


        // activity?. leaves the title unset if the fragment has no activity by the time the
        // delayed block runs.
        runDelayed(150L) {
            activity?.title = getString(R.string.profile_screen_settings_button)
        }
        val settingsViewModel = settingsViewModel
        // postValue is used because LiveData accepts it from any thread and delivers the value to
        // the observer on the main thread.
        settingsViewModel.runAsyncTask {
            if (settingsViewModel.securePrefsWrapper.hasAnalyticsSetting()) {
                val trackingAccepted = settingsViewModel.securePrefsWrapper.getBoolean("analytics_enabled")
                settingsViewModel.settingsState.postValue(SettingsState.Success(trackingAccepted))
            } else {
                // On first run no choice is stored, so tracking defaults to on. The stored
                // preference, the tracker's opt-out flag and the analytics switch are all set to
                // enabled before true is posted, keeping the three in agreement.
                settingsViewModel.securePrefsWrapper.putBoolean("analytics_enabled", true)
                settingsViewModel.tracker.configuration.optOut = false
                settingsViewModel.analytics.setEnabled(true)
                settingsViewModel.settingsState.postValue(SettingsState.Success(true))
            }
        }

        binding?.changePasswordItem?.title?.text = getString(R.string.change_password)

    }

    /**
     * This only sets the switch's checked state. Changes to tracking come from the row's click
     * listener, not from this method.
     */
    fun handleSettingsState(state: SettingsState) {
        if (state is SettingsState.Success) {
            binding?.trackingSwitch?.isChecked = state.trackingAccepted
        }
    }

    /**
     * All five buttons share text colour, type, alignment, padding and icon colour and differ only
     * in text, action and icon. The chevron icon is used for in-app navigation, and the
     * external-link icon for the privacy policy and contact email buttons.
     */
    fun setupButtons() {
        binding?.notificationSettingsButton?.apply {
            text = getString(R.string.HousingCoop_Settings_NotificationSettings_Title)
            textColor = R.color.default_text_color_grey_dark
            type = ButtonType.TEXT
            align = ButtonAlign.FULL_WIDTH_SPACE_BETWEEN
            contentPadding = PaddingValues(16.dp)
            onClick = {
                findNavController().navigate(R.id.action_settingsFragment_to_userNotificationSettingsFragment)
            }
            iconRight = R.drawable.ic_arrow_right_chevron
            iconColor = R.color.default_link_text_color_blue_medium
        }
        binding?.privacyPolicyButton?.apply {
            text = getString(R.string.privacy_policy)
            textColor = R.color.default_text_color_grey_dark
            type = ButtonType.TEXT
            align = ButtonAlign.FULL_WIDTH_SPACE_BETWEEN
            contentPadding = PaddingValues(16.dp)
            onClick = FragmentActionLambda(3, this@SettingsFragment)
            iconRight = R.drawable.ic_external_link
            iconColor = R.color.default_link_text_color_blue_medium
        }
        binding?.licensesButton?.apply {
            text = getString(R.string.opensource_licenses)
            textColor = R.color.default_text_color_grey_dark
            type = ButtonType.TEXT
            align = ButtonAlign.FULL_WIDTH_SPACE_BETWEEN
            contentPadding = PaddingValues(16.dp)
            onClick = {
                findNavController().navigate(R.id.action_settingsFragment_to_licenseDialogFragment)
            }
            iconRight = R.drawable.ic_arrow_right_chevron
            iconColor = R.color.default_link_text_color_blue_medium
        }
        binding?.faqButton?.apply {
            text = getString(R.string.faq)
            textColor = R.color.default_text_color_grey_dark
            type = ButtonType.TEXT
            align = ButtonAlign.FULL_WIDTH_SPACE_BETWEEN
            contentPadding = PaddingValues(16.dp)
            onClick = {
                findNavController().navigate(R.id.faqFragment)
            }
            iconRight = R.drawable.ic_arrow_right_chevron
            iconColor = R.color.default_link_text_color_blue_medium
        }
        binding?.contactUsButton?.apply {
            text = getString(R.string.obos_contact_us)
            textColor = R.color.default_text_color_grey_dark
            type = ButtonType.TEXT
            align = ButtonAlign.FULL_WIDTH_SPACE_BETWEEN
            contentPadding = PaddingValues(16.dp)
            onClick = {
                sendEmail(SettingsConstants.CONTACT_EMAIL, SettingsConstants.EMAIL_SUBJECT)
            }
            iconRight = R.drawable.ic_external_link
            iconColor = R.color.default_link_text_color_blue_medium
        }
    }

    /**
     * onCreate runs before onCreateView and onActivityCreated, so baseViewModel is already set
     * when the view is built and observed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseViewModel = settingsViewModel
    }

    override fun onResume() {
        super.onResume()
        // This is logged on every resume, so coming back from any sub-screen opened above counts
        // as another Settings screen view.
        Analytics.logScreenView(ObosMedlemApplication.amplitude, Analytics.Screen.Settings, null)
    }
}
