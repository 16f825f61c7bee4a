/*
 * Shows the name of the unit from the navigation arguments and a full-width button that records an
 * analytics event and then opens the link from `urlForBidding`. Close goes up the navigation
 * stack. The view binding exists only between `onCreateView` and `onDestroyView`. The analytics
 * logger is injected in `onAttach`, so it is set before any click can reach `confirm`.
 */
package no.talvevex.obosapp.scenes.zallatra.eltelin.confirmation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.callbacks.ConfirmationFragmentInjector
import app.deeplink.AppUtils
import app.deeplink.appendColon
import app.eltelin.ElteLinConfirmationBinding
import app.ui.components.ButtonAlign
import app.ui.components.ButtonTone
import dagger.hilt.android.internal.managers.FragmentComponentManager
import no.talvevex.obosapp.R

    /**
 * Before buying or bidding on a unit: what happens next, and the button that opens the seller's
 * purchase or bidding page. Close goes back to the unit.
     */
class ElteLinConfirmationFragment : Fragment() {

    /**
     * Read lazily from the fragment's arguments; `onViewCreated` uses `unitName` and `confirm`
     * uses `urlForBidding`.
     */
    val args by navArgs<ElteLinConfirmationFragmentArgs>()

    /**
     * Null outside the view's lifetime, so code that runs after `onDestroyView` finds no binding
     * and holds no destroyed views.
     */
    private var binding: ElteLinConfirmationBinding? = null

    /**
     * The analytics logger; the fragment component fills it in under this name.
     */
    lateinit var viewModelFactory: AnalyticsLogger
    /**
     * Guards the injection so it runs once per fragment instance, even when the fragment is
     * attached again.
     */
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (FragmentComponentManager(this).generatedComponent() as ConfirmationFragmentInjector)
                .injectElteLinConfirmationFragment(this)
                                            }
                                        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ElteLinConfirmationBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no view there is nothing to bind, so the method stops.
        val binding = binding ?: return
        binding.regardingText.text = getString(R.string.elteLinRegardingToFullName).appendColon()
        val unitName = args.unitName
        binding.unitText.text = unitName ?: ""
        // A null or empty name hides both the label and the name; for null the name text is first
        // set to "" so no stale text stays.
        binding.regardingText.visibility = if (unitName.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The name always takes the same visibility as its label, so one is never shown without
        // the other.
        binding.unitText.visibility = binding.regardingText.visibility
        binding.purchaseButton.apply {
                mode = ButtonTone.DARK
                text = getString(R.string.elteLinAssignedAfterButton)
                align = ButtonAlign.FULL_WIDTH
            modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 24.dp)
            onClick = { confirm() }
        }
        binding.closeButton.setOnClickListener { findNavController().navigateUp() }
    }

    /**
     * Logs the confirmation and opens the purchase or bidding page. Without a URL nothing
     * happens.
     */
    fun confirm() {
        val urlForBidding = args.urlForBidding
        // A missing URL returns before logging, so no confirm event is recorded for a click that
        // opens nothing.
        val url = urlForBidding.url ?: return
        // The event carries the link type, or "" when it is null, together with the URL; logging
        // comes before `openUrl`.
        viewModelFactory.logEvent(
            AnalyticsEvent.ONH_ELTELIN_PURCHASE_CONFIRM,
            mapOf("bidding_type" to (urlForBidding.urlType?.toString() ?: ""), "url" to url)
                    )
        AppUtils.openUrl(this, url)
    }
}
