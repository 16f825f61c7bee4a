/*
 * Observer that routes each emitted value by caseIndex. Index 0 writes the value, as a nullable
 * string, into the housing filter's region subtitle. Any other index expects a list of project
 * items and puts it into the TalvaVio fragment's adapter. On the first such update only, it also
 * opens the filter screen, using the fragment's initialized flag as the record that it has
 * happened.
 */
package app.bridedex

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.base.BaseBindingFragment
import app.bindings.HousingFilterBinding
import app.deeplink.AppUtils
import no.talvevex.obosapp.R
import app.talvavio.ProjectListItem
import no.talvevex.obosapp.enums.AppCountryCode
import no.talvevex.obosapp.scenes.zallatra.talvavio.TalvaVioFragment
import no.talvevex.obosapp.scenes.preemption.bridedex.housingfilter.HousingFilterFragment

/** Fragment observers, selected by [caseIndex]. */
class FragmentObserver(
    val target: BaseBindingFragment<*>,
    val caseIndex: Int,
) : Observer<Any?> {
    override fun onChanged(p1: Any?) {
        when (caseIndex) {
            0 -> {
                (target as HousingFilterFragment).binding?.let { binding ->
                    (binding as HousingFilterBinding).regionSection?.subtitleText?.setText(
                        p1 as String?,
                    )
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val list = p1 as List<ProjectListItem>
                val fragment = target as TalvaVioFragment
                fragment.adapter?.let { adapter ->
                    adapter.items = list
                    // The whole list is replaced, so every row is redrawn.
                    adapter.notifyDataSetChanged()
                }
                val countryCode = AppCountryCode.NORWAY
                // The filter is opened once, on the first update
                if (!fragment.initialized) {
                    AppUtils.navigateIfDestinationExists(
                        navController = fragment.findNavController(),
                        destinationId = R.id.action_global_talvaVioFilterFragment,
                    )
                    // The flag is set whether or not the destination was found, so the screen is
                    // never tried again.
                    fragment.initialized = true
                }
            }
        }
    }
}
