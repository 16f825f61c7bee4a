/*
 * Observes a value and acts on the fixed kind given at construction. Kind 0 restarts into the
 * onboarding activity on a fresh task and finishes the current activity. Any other kind treats the
 * value as a region list. That list is loaded into the owner fragment's region adapter with the
 * shared sort preference, and the adapter's selection is then pushed to the shared view model.
 */
package app.base

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.navigation.OnboardingEvent
import no.talvevex.obosapp.scenes.zallatra.talvavio.housingprojectfilter.ZallaTraFilterSelectRegionFragment
import no.talvevex.obosapp.scenes.onboarding.OnboardingActivity

class FragmentObserver(private val kind: Int, private val owner: Fragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // Kind 0 needs an OnboardingEvent and a BaseBindingFragment owner. Other kinds need a list
        // and ZallaTraFilterSelectRegionFragment. A mismatch throws ClassCastException.
        when (kind) {
            0 -> {
                // Only the type is checked here, and the event's contents go unused.
                t as OnboardingEvent

                val context = owner as BaseBindingFragment<*>
                val intent = Intent(context.requireActivity(), OnboardingActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                context.requireActivity().startActivity(intent)
                // Zero for both animation resources switches with no transition animation.
                context.requireActivity().overridePendingTransition(0,0)
                context.requireActivity().finish()
            }
            else -> {
                val regions = t as List<*>
                val fragment = owner as ZallaTraFilterSelectRegionFragment
                fragment.regionAdapter.setItems(
                    regions,
                    fragment.sharedViewModel.sortPreference
                )
                // This runs after setItems, so the view model receives the adapter's selection as
                // it stands after the reload.
                regions.let { fragment.sharedViewModel.updateSelectedRegions(fragment.regionAdapter.getSelectedItems()) }
            }
        }
    }
}
