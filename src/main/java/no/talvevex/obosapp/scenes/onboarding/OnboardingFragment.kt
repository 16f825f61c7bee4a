/*
 * Builds the onboarding screen: a four-page pager linked to a tab indicator, a hidden login
 * button, and a sign-up button that navigates to the signup terms screen with the SECRET
 * onboarding context. Setup runs in onActivityCreated and reads the injected preference store and
 * logger, which inject fills in; reading a lateinit field before that throws. The same navigation
 * is reached from the button and from page callbacks through OnboardingPage.OnboardingListener.
 */
package no.talvevex.obosapp.scenes.onboarding

import app.analytics.AnalyticsLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import app.base.BaseBindingActivity
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.components.ButtonAlign
import app.ui.components.ButtonType
import app.data.PreferenceStore
import app.bindings.FragmentOnboardingBinding
import app.deeplink.AppUtils
import javax.inject.Inject
import no.talvevex.obosapp.R
import no.talvevex.obosapp.enums.OnboardingContext
import app.base.InjectingBindingFragment
import app.callbacks2.HomeFragmentInjector
import onboarding.ActionOnboardingFragmentToSignupTermsFragment
import page.OnboardingPage
import pager.ViewPagerAdapter

class OnboardingFragment : InjectingBindingFragment<FragmentOnboardingBinding>(), OnboardingPage.OnboardingListener {


    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentOnboardingBinding
        get() = FragmentOnboardingBinding::inflate

    @Inject
    lateinit var securePrefsWrapper: PreferenceStore

    @Inject
    lateinit var logger: AnalyticsLogger

    /**
     * Throws ClassCastException if the generated component does not implement
     * HomeFragmentInjector.
     */
    override fun inject() {
        (generatedComponent() as HomeFragmentInjector).injectOnboardingFragment(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        logger.setAppCountry(getString(R.string.app_country))

        // Clears the did_logout flag once onboarding is shown, so it reads false afterwards; when
        // it is already false nothing is written.
        if (securePrefsWrapper.getBoolean("did_logout")) {
            securePrefsWrapper.putBoolean("did_logout", false)
        }

        // The binding is nullable, so each step here is skipped when it is null.
        with(binding?.onboardingViewPagerViewPager2) {
            this?.currentItem = 0
            this?.adapter = object : ViewPagerAdapter(this@OnboardingFragment) {
                override fun getItemCount(): Int = 4
            }
        }

        binding?.onboardingViewPagerTabLayout?.let { tabLayout ->
            binding?.onboardingViewPagerViewPager2?.let { viewPager2 ->
                TabLayoutMediator(tabLayout, viewPager2) { _, _ -> }.run { attach() }
            }
        }

        with(binding?.onboardingLoginButton) {
            this?.visibility = View.GONE
        }

        binding?.onboardingSignUpButton?.run {
            type = ButtonType.PRIMARY
            align = ButtonAlign.FULL_WIDTH
            text = getString(R.string.create_bankid_button_text)
            onClick = { navigateToSecretOnboarding() }
            // The order is start, top, end, bottom: 16dp on three sides and 32dp below.
            modifier = Modifier.padding(16.dp, 16.dp, 16.dp, 32.dp)
        }
    }

    override fun navigateToSecretOnboarding() {
        AppUtils.navigateIfActionExists(
            navController = findNavController(),
            directions = ActionOnboardingFragmentToSignupTermsFragment(
                onboardingContext = OnboardingContext.SECRET,
            ),
            navOptions = null,
        )
    }

    /**
     * The as? cast leaves a host of another type untouched; for a BaseBindingActivity its blocker
     * is cleared when this view goes away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (requireActivity() as? BaseBindingActivity<*>)?.blocker = null
    }
}
