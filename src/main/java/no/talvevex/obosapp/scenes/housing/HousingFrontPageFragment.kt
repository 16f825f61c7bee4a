/*
 * Builds the housing front page: it sets the title and fills two cards whose taps log an analytics
 * event and then navigate to another screen. It also logs a screen view on every resume. inject()
 * supplies the logger that the click lambdas later use. The cards are set up in onActivityCreated,
 * once the view binding exists. Because binding is nullable, every assignment is a safe call and
 * quietly does nothing when there is no binding.
 */
package no.talvevex.obosapp.scenes.housing

import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import app.base.InjectingBindingFragment
import app.housing.observers.HousingFragmentInjector
import javax.inject.Inject
import no.talvevex.obosapp.R
import no.talvevex.obosapp.databinding.FragmentHousingFrontpageBinding
import no.talvevex.obosapp.di.ObosMedlemApplication

class HousingFrontPageFragment :
    InjectingBindingFragment<FragmentHousingFrontpageBinding>() {

    /**
     * Set by inject() and read only inside the card click lambdas, so it must be injected before
     * any card can be tapped.
     */
    @Inject
    lateinit var navigator: AnalyticsLogger

    /**
     * The base class calls this to inflate the layout's binding.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHousingFrontpageBinding =
        FragmentHousingFrontpageBinding::inflate

    /**
     * Casts the generated component to HousingFragmentInjector; this throws ClassCastException if
     * the component does not implement that interface.
     */
    override fun inject() = (generatedComponent() as HousingFragmentInjector).injectHousingFrontPageFragment(this)

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)

        binding?.housingTitle?.title?.text = getString(R.string.title_housing)
        binding?.propertyCard?.run {
            name = getString(R.string.housing_front_property_title)
            description = getString(R.string.housing_front_property_description)
            // The event is logged before navigate is called, so it is recorded even if navigation
            // then fails.
            onClick = {
                navigator.logEvent(AnalyticsEvent.HOUSING_PREEMPTION_OPEN, null)
                findNavController().navigate(HousingFrontPageFragmentDirections.actionHousingFrontPageFragmentToPropertyFragment())
            }
            image = R.drawable.ic_property_stack
            // The padding order is start, top, end, bottom: 16dp on every edge except 8dp at the
            // bottom. The project card mirrors this with an 8dp top.
            modifier = Modifier.padding(16.dp, 16.dp, 16.dp, 8.dp)
        }
        binding?.projectCard?.run {
            name = getString(R.string.housing_front_project_title)
            description = getString(R.string.housing_front_project_description)
            onClick = {
                navigator.logEvent(AnalyticsEvent.HOUSING_ONH_OPEN, null)
                findNavController().navigate(HousingFrontPageFragmentDirections.actionHousingFrontPageFragmentToProjectFragment())
            }
            image = R.drawable.ic_apartment_stack
            modifier = Modifier.padding(16.dp, 8.dp, 16.dp, 16.dp)
        }
    }

    override fun onResume() {
        super.onResume()

        // This runs in onResume, so it fires each time the fragment comes back to the foreground,
        // not only when it is first created.
        Analytics.logScreen(
            ObosMedlemApplication.amplitude,
            Analytics.Screen.Housing,
            null
        )
    }
}
