/*
 * Shows the onboarding terms screen: two checkboxes, a confirm button and two texts with tappable
 * links to the terms and privacy screens. Android calls onCreate first, which reads the onboarding
 * context from the navigation arguments. onActivityCreated then wires the checkbox listeners, sets
 * up the button and builds the linked texts. The button stays disabled until updateContinueButton
 * finds both termsChecked and privacyChecked true.
 */
package no.talvevex.obosapp.scenes.onboarding.terms

import app.analytics.AnalyticsLogger
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.consent.ConsentFragmentInjector
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.data.PreferenceStore
import app.deeplink.LinkUtils
import javax.inject.Inject
import app.base.InjectingBindingFragment
import app.navigation.FragmentActionLambda
import app.navigation.TermsAnalyticsToggleListener
import app.navigation.TermsFragmentArgs
import app.navigation.TermsMarketingToggleListener
import no.talvevex.obosapp.BuildConfig
import no.talvevex.obosapp.R
import no.talvevex.obosapp.databinding.FragmentSignupTermsBinding
import no.talvevex.obosapp.di.ObosMedlemApplication
import no.talvevex.obosapp.enums.OnboardingContext
import app.ui.components.ButtonAlign

class TermsFragment : InjectingBindingFragment<FragmentSignupTermsBinding>() {

    @Inject
    lateinit var logger: AnalyticsLogger

    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig

    @Inject
    lateinit var securePrefsWrapper: PreferenceStore

    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var onboardingContext: OnboardingContext

    /**
     * Both flags start false, so the confirm button stays disabled until both are set and
     * updateContinueButton runs again.
     */
    var termsChecked = false
    var privacyChecked = false

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSignupTermsBinding =
        FragmentSignupTermsBinding::inflate
    private val navArgs: TermsFragmentArgs by navArgs()

    /**
     * Read once, when the fragment is constructed, rather than on each use.
     */
    val analytics = ObosMedlemApplication.Companion.amplitude

    override fun inject() {
        (generatedComponent() as ConsentFragmentInjector).injectTermsFragment(this)
    }

    /**
     * Only both flags true enable the button, so one unchecked box keeps it off. The safe call
     * means nothing happens when the binding is null.
     */
    fun updateContinueButton() {
        val enable = termsChecked && privacyChecked
        binding?.confirmButton?.enable = enable
    }

    /**
     * Every view access uses binding?, so with a null binding the whole setup is silently skipped.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Each listener gets the fragment itself, so it can reach the fragment's public flags and
        // methods.
        binding?.termsCheckbox?.setOnCheckedChangeListener(TermsAnalyticsToggleListener(this))
        binding?.privacyCheckbox?.setOnCheckedChangeListener(TermsMarketingToggleListener(this))
        binding?.optionsGroup?.setVisibility(View.GONE)
        binding?.confirmButton?.let {
            it.enable = false
            // Accepting stores the consent and goes on to the sign-in of this onboarding context.
            it.onClick = FragmentActionLambda(0, this)
            it.text = getString(R.string.cmn_confirm)
            it.align = ButtonAlign.FULL_WIDTH
            // No top padding, only sides and bottom
            it.modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 32.dp)
        }

        binding?.tvTitleTerms?.setText(getString(R.string.cmn_get_offer))
        // This secondary action goes straight to the completion screen.
        binding?.underlinedAction?.setOnClickListener {
            findNavController().navigate(R.id.action_termsFragment_to_onboardingCompletionFragment)
        }

        val highlightColor = ContextCompat.getColor(requireContext(), R.color.orange)

        // The link string is formatted into the full sentence and also passed on its own below, so
        // the two texts always match. The helper gets both, plus the highlight colour and a click
        // action.
        val termsTextTotal = getString(
            R.string.onboarding_terms_text,
            getString(R.string.onboarding_terms_text_link)
        )
        val termsTextLink = getString(R.string.onboarding_terms_text_link)

        val costumerInformationTextTotal = getString(
            R.string.onboarding_terms_customer_information,
            getString(R.string.onboarding_terms_customer_information_link)
        )
        val costumerInformationTextLink = getString(R.string.onboarding_terms_customer_information_link)

        val termsAndConditionsSpannable = LinkUtils.spannableLink(
            termsTextTotal,
            termsTextLink,
            highlightColor,
        ) { findNavController().navigate(R.id.action_termsFragment_to_termsDialogFragment) }

        val customerInformationSpannable = LinkUtils.spannableLink(
            costumerInformationTextTotal,
            costumerInformationTextLink,
            highlightColor,
        ) {
                // navigate throws if the action is not valid from the current destination, for
                // example on a second tap. The error is caught and printed only in debug builds.
                // The terms link above has no such guard.
                try {
                    findNavController().navigate(R.id.action_termsFragment_to_privacyFragment)
                }catch (t: Throwable){
                    if (BuildConfig.DEBUG) t.printStackTrace()
                }

            }

        binding?.termsText?.text = termsAndConditionsSpannable
        // LinkMovementMethod lets the TextView pass taps to clickable spans; without it, tapping
        // the link text does nothing.
        binding?.termsText?.movementMethod = LinkMovementMethod.getInstance()
        binding?.customerInformationText?.text = customerInformationSpannable
        binding?.customerInformationText?.movementMethod = LinkMovementMethod.getInstance()

    }

    /**
     * Runs before onActivityCreated, so onboardingContext is ready before the views are set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onboardingContext = navArgs.onboardingContext
    }
}
