package no.talvevex.obosapp.scenes.housing

import app.analytics.Analytics
import app.analytics.AnalyticsLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import app.base.BaseBindingFragment
import javax.inject.Inject
import no.talvevex.obosapp.R
import no.talvevex.obosapp.databinding.FragmentHousingFrontpageBinding
import no.talvevex.obosapp.di.ObosMedlemApplication

class HousingFrontPageFragment :
    BaseBindingFragment<FragmentHousingFrontpageBinding>() {

    @Inject
    lateinit var navigator: AnalyticsLogger

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHousingFrontpageBinding =
        FragmentHousingFrontpageBinding::inflate

    /**
     * Fills the title and both cards; every binding access is null-safe, so nothing is set while
     * binding is null.
     */
    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)

        binding?.housingTitle?.title?.text = getString(R.string.title_housing)
        binding?.propertyCard?.run {
            setName(getString(R.string.housing_front_property_title))
            setDescription(getString(R.string.housing_front_property_description))
            setOnClick {
                findNavController().navigate(HousingFrontPageFragmentDirections.actionHousingFrontPageFragmentToPropertyFragment())
            }
            setImage(R.drawable.ic_property_stack)
            // Padding is start, top, end, bottom. The 8dp bottom here plus the project card's 8dp
            // top gives a 16dp gap, matching the outer edges.
            setModifier(Modifier.padding(16.dp, 16.dp, 16.dp, 8.dp))
        }
        binding?.projectCard?.run {
            setName(getString(R.string.housing_front_project_title))
            setDescription(getString(R.string.housing_front_project_description))
            setOnClick {
                findNavController().navigate(HousingFrontPageFragmentDirections.actionHousingFrontPageFragmentToProjectFragment())
            }
            setImage(R.drawable.ic_apartment_stack)
            setModifier(Modifier.padding(16.dp, 8.dp, 16.dp, 16.dp))
        }
    }

    /**
     * Logs the housing screen with no extra parameters each time this runs, after the base call.
     */
    override fun onResume() {
        super.onResume()

        Analytics.logScreen(
            ObosMedlemApplication.instance(),
            Analytics.Screen.Housing,
            null
        )
    }
}
