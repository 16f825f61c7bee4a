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
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.data.PreferenceStore
import deeplink.spannableLink
import javax.inject.Inject
import app.base.BaseBindingFragment
import app.navigation.TermsFragmentArgs
import no.talvevex.obosapp.BuildConfig
import no.talvevex.obosapp.R
import no.talvevex.obosapp.databinding.FragmentSignupTermsBinding
import no.talvevex.obosapp.di.ObosMedlemApplication
import no.talvevex.obosapp.enums.OnboardingContext
import app.ui.components.ButtonAlign

class TermsFragment : BaseBindingFragment<FragmentSignupTermsBinding>() {

    @Inject
    lateinit var viewModelFactory: AnalyticsLogger

    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig

    @Inject
    lateinit var tracker: PreferenceStore

    lateinit var onboardingContext: OnboardingContext

    private var termsChecked = false
    private var privacyChecked = false

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSignupTermsBinding =
        FragmentSignupTermsBinding::inflate
    private val navArgs: TermsFragmentArgs by navArgs()

    private val preferences= ObosMedlemApplication.Companion.amplitude

    /**
     * The confirm button is enabled only when both the terms and the privacy checkbox are checked.
     * Unchecking either one disables it again.
     */
    private fun updateContinueButton() {
        val enable = termsChecked && privacyChecked
        binding?.confirmButton?.setEnable(enable)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding?.termsCheckbox?.setOnCheckedChangeListener { _, isChecked ->
            termsChecked = isChecked
            updateContinueButton()
        }
        binding?.privacyCheckbox?.setOnCheckedChangeListener { _, isChecked ->
            privacyChecked = isChecked
            updateContinueButton()
        }
        binding?.optionsGroup?.setVisibility(View.GONE)
        binding?.confirmButton?.let {
            // Starts disabled to match the two false flags. The checkbox listeners fire only on a
            // change, so nothing else sets the initial state.
            it.setEnable(false)
            it.setOnClick { findNavController().navigate(R.id.push_toOnboardingCompletion) }
            it.setText(getString(R.string.cmn_confirm))
            it.setAlign(ButtonAlign.FULL_WIDTH)
            // No top padding, only sides and bottom
            it.setModifier(Modifier.padding(start = 16.dp, end = 16.dp, bottom = 32.dp))
        }

        binding?.tvTitleTerms?.setText(getString(R.string.cmn_get_offer))
        // This path reaches onboarding completion without the checkbox gate.
        binding?.underlinedAction?.setOnClickListener {
            findNavController().navigate(R.id.action_termsFragment_to_onboardingCompletionFragment)
        }

        val highlightColor = ContextCompat.getColor(requireContext(), R.color.orange)

        // The link text is put into the full sentence, so spannableLink can find the same string
        // inside total. It must stay identical to the value on the next line.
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

        val termsAndConditionsSpannable = spannableLink(
            total = termsTextTotal,
            link = termsTextLink,
            highlightColor = highlightColor,
            listener = { findNavController().navigate(R.id.action_termsFragment_to_termsDialogFragment) })

        val customerInformationSpannable = spannableLink(
            total = costumerInformationTextTotal,
            link = costumerInformationTextLink,
            highlightColor = highlightColor,
            listener = {
                try {
                    // navigate throws if the action is not valid from the current destination, for
                    // example on a second tap after leaving. The error is swallowed, and the trace
                    // is printed only in debug builds.
                    findNavController().navigate(R.id.action_termsFragment_to_privacyFragment)
                }catch (t: Throwable){
                    if (BuildConfig.DEBUG) t.printStackTrace()
                }

            })

        binding?.termsText?.text = termsAndConditionsSpannable
        // Without LinkMovementMethod, the clickable span gets no taps.
        binding?.termsText?.movementMethod = LinkMovementMethod.getInstance()
        binding?.customerInformationText?.text = customerInformationSpannable
        binding?.customerInformationText?.movementMethod = LinkMovementMethod.getInstance()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onActivityCreated, so the lateinit is set before any view setup
        // reads it.
        onboardingContext = navArgs.onboardingContext
    }
}
