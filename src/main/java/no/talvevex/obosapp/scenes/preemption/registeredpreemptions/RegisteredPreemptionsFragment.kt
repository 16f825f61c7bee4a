/*
 * Shows the user's registered pre-emptions and routes list actions to other screens. onCreate sets
 * the fragment-scoped view model as baseViewModel and starts loading. onActivityCreated then
 * observes its state and effects, plus a dismiss event on a second, activity-scoped instance of
 * the same view model type. onResume shows the main loading view and hides it at once if a Success
 * result is already held. Retry reruns the fetch through the view model's async runner. Selection
 * and report navigate only when the current destination offers the matching action.
 */
package no.talvevex.obosapp.scenes.preemption.registeredpreemptions

import app.analytics.AnalyticsLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import no.talvevex.obosapp.R
import no.talvevex.obosapp.databinding.FragmentRegisteredPreemptionsBinding
import no.talvevex.obosapp.models.Preemption
import app.injection.RegisteredPreemptionsFragmentBase
import app.housing.observers.ActionDispatcher
import app.housing.observers.EventDispatcher
import app.observers.FetchRegisteredPreemptions
import app.observers.PreemptionActionObserver
import app.observers.PreemptionStateObserver
import app.observers.StateObserver
import app.deeplink.AppUtils

class RegisteredPreemptionsFragment : RegisteredPreemptionsFragmentBase<FragmentRegisteredPreemptionsBinding>(),
    RegisteredPreemptionsListFragment.PreemptionListener {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRegisteredPreemptionsBinding =
        FragmentRegisteredPreemptionsBinding::inflate


    /**
     * Two instances of one type: viewModel lives with this fragment and remoteViewModel with the
     * activity, so they hold separate state.
     */
    val viewModel: PreemptionViewModel by viewModels()
    val remoteViewModel: PreemptionViewModel by activityViewModels()
    lateinit var remoteConfig: FirebaseRemoteConfig
    val viewCache = mutableMapOf<Any?, Any>()

    /**
     * Passes the case number and CRM case number under the keys caseNumber and crmCaseNumber; if
     * the action is missing, the tap is ignored.
     */
    override fun onPreemptionSelected(preemption: Preemption) {
        val caseNumber = preemption.caseNumber
        val requireReferenceNumber = preemption.crmCaseNumber
        val nav = findNavController()
        // Navigate only when the action is available from the current destination
        if (nav.currentDestination?.getAction(R.id.nav_registered_preemption_details) != null) {
            val bundle = Bundle()
            bundle.putString("caseNumber", caseNumber)
            bundle.putString("crmCaseNumber", requireReferenceNumber)
            nav.navigate(R.id.nav_registered_preemption_details, bundle, null, null)
        }
    }

    lateinit var analyticsLogger: AnalyticsLogger

    /**
     * Walks the view tree depth first and gives every TextView the manroperegular font; views that
     * are neither TextView nor ViewGroup are skipped.
     */
    fun applyTypefaceRecursively(viewGroup: ViewGroup) {
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            when (child) {
                is TextView -> {
                    child.typeface = ResourcesCompat.getFont(requireContext(), R.font.manroperegular)
                }

                is ViewGroup -> {
                    applyTypefaceRecursively(child)
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding?.content?.title?.run {
            text = getString(R.string.preemption_fragment_title)
        }
        view?.elevation = 0f

        viewModel.uiState.observe(viewLifecycleOwner, StateObserver(this, 0))
        viewModel.effects.observe(viewLifecycleOwner, PreemptionStateObserver(this, 0))
        remoteViewModel.dismissEvent.observe(viewLifecycleOwner, PreemptionActionObserver(this, 0))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseViewModel = viewModel
        viewModel.loadPreemptions()
    }

    override fun onDismiss() {
        // The URL comes from remote config; remoteConfig is lateinit, so it must be assigned
        // before this runs or the access throws.
        val url = remoteConfig.getString("url_preemption_about")
        AppUtils.openUrl(this, url)
    }

    override fun onDetach() {
        // Empties viewCache when the fragment leaves its activity.
        viewCache.clear()
        super.onDetach()
    }

    override fun onRetry() {
        val vm = viewModel
        // Starts the same fetch again through runAsync rather than loadPreemptions, passing
        // dispatchers that both wrap vm.
        vm.runAsync(FetchRegisteredPreemptions(vm), ActionDispatcher(1, vm), EventDispatcher(1, vm))
    }

    override fun onReport() {
        val bundle = Bundle()
        // Opens the new-case screen with an empty bundle, only when that action exists from the
        // current destination.
        val nav = findNavController()
        if (nav.currentDestination?.getAction(R.id.nav_new_case) != null) {
            nav.navigate(R.id.nav_new_case, bundle, null, null)
        }
    }

    override fun onResume() {
        super.onResume()
        AppUtils.showMainLoadingView(this)
        // Pre-emptions already on screen (back to this page, or back to the app) are not loaded again.
        if (viewModel.uiState.value is PreemptionsResult.Success) AppUtils.hideMainLoadingView(this)
    }


}
