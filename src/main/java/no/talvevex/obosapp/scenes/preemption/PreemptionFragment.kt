/*
 * Builds the pre-emption screen by filling the toolbar, a service message, information cards,
 * bullet points and a payment button from string and drawable resources, then lists housing ads
 * from BrideDexViewModel through HousingAdAdapter. onCreate hands the view model to the inherited
 * baseViewModel before onActivityCreated sets up views. In onActivityCreated the adapter is
 * created and attached and the ad list is observed, and only after that is loading started. The
 * fragment is also the adapter's click listener, turning a tapped ad into navigation with its case
 * numbers, and each resume records an analytics event.
 */
package no.talvevex.obosapp.scenes.preemption

import app.analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ServiceMessageArea
import app.injection.PreemptionFragmentBase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.ui.components.ImageParams
import app.ui.decoration.OrientedSpacingDecoration
import no.talvevex.obosapp.R
import app.bindings.FragmentPreemptionBinding
import no.talvevex.obosapp.di.ObosMedlemApplication
import no.talvevex.obosapp.models.HousingAdPreview
import no.talvevex.obosapp.scenes.preemption.bridedex.BrideDexViewModel
import app.ui.actions.FragmentActionSupplier
import app.ui.actions.FragmentCallback
import app.ui.listeners.FragmentActionInvoker
import app.ui.listeners.FragmentAnalyticsInvoker
import app.ui.listeners.FragmentClickListener

class PreemptionFragment : PreemptionFragmentBase<FragmentPreemptionBinding>(),
    HousingAdAdapter.OnAdClickListener {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPreemptionBinding =
        FragmentPreemptionBinding::inflate

    /**
     * Scoped to this fragment by viewModels(), so it outlives configuration changes but not the
     * fragment itself.
     */
    val viewModel: BrideDexViewModel by viewModels()

    /**
     * Assigned in onActivityCreated before the housingAds observer that uses it is registered;
     * touching it earlier throws an uninitialized property error.
     */
    lateinit var mPreemptionListAdapter: HousingAdAdapter

    lateinit var remoteConfig: FirebaseRemoteConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here, before any view setup, so the inherited baseViewModel refers to the same
        // instance that is used below.
        baseViewModel = viewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // binding is nullable, so each of these blocks is silently skipped when there is no
        // binding, rather than throwing.
        binding?.toolbar?.address?.let {
            it.text = getString(R.string.preemption_page_title)
        }

        binding?.serviceMessage?.let {
            it.setServiceMessage(serviceMessagesViewModel.getEntry(ServiceMessageArea.Preemption))
            it.setModifier(Modifier.padding(16.dp, 16.dp, 16.dp, 4.dp))
        }

        binding?.information?.apply {
            name = getString(R.string.preemption_information_bulletin)
            description = getString(R.string.preemption_information_description)
            image = ImageParams(padding = 20.dp)
            onClick = ::documentsBulletinOnClick
            modifier = Modifier.padding(16.dp, 16.dp, 16.dp, 1.dp)
        }

        binding?.card1?.apply {
            name = getString(R.string.preemption_information_documents)
            description = getString(R.string.preemption_information_documents_description)
            image = R.drawable.produkt
            showIcon = false
            onClick = ::internalDocumentsOnClick
            modifier = Modifier.padding(16.dp, 16.dp, 16.dp, 1.dp)
        }

        binding?.card?.apply {
            name = getString(R.string.preemption_information_dates)
            description = getString(R.string.preemption_information_dates_description)
            onClick = ::datesOnClick
            modifier = Modifier.padding(16.dp, 48.dp, 16.dp, 1.dp)
        }

        binding?.underlinedText?.setOnClickListener {
            underlinedTextOnClick()
        }

        binding?.button?.apply {
            text = getString(R.string.preemption_payment_button_text)
            onClick = ::onPaymentButtonClicked
            iconRight = R.drawable.icon_commitlink
            modifier = Modifier.padding(16.dp, 32.dp, 16.dp, 32.dp)
        }

        binding?.bulletPoint3?.apply {
            text = getString(R.string.preemption_agency_cost)
            icon = R.drawable.bullet1
            modifier = Modifier.padding(top = 16.dp)
        }

        binding?.bulletPoint5?.apply {
            text = getString(R.string.preemption_agency_fees)
            icon = R.drawable.bullet2
            modifier = Modifier.padding(top = 16.dp)
        }

        binding?.bulletPoint4?.apply {
            text = getString(R.string.preemption_broker_cost)
            icon = R.drawable.bullet3
            modifier = Modifier.padding(top = 16.dp)
        }

        binding?.bulletPoint2?.apply {
            text = getString(R.string.preemption_agency_fees_defined)
            icon = R.drawable.bullet_lilla
            modifier = Modifier.padding(top = 16.dp)
        }

        binding?.bulletPoint1?.apply {
            text = getString(R.string.preemption_agency_fee)
            icon = R.drawable.bullet_gro
            modifier = Modifier.padding(top = 16.dp)
        }

        mPreemptionListAdapter = HousingAdAdapter(this)
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mPreemptionListAdapter
            addItemDecoration(OrientedSpacingDecoration(context, R.dimen.border_regular, false))
        }

        // Tied to viewLifecycleOwner so updates stop when the view is destroyed; each update
        // replaces the whole list and redraws every row.
        viewModel.housingAds.observe(
            viewLifecycleOwner
        ) {
            mPreemptionListAdapter.items = it
            mPreemptionListAdapter.notifyDataSetChanged()
        }
        // Called only after the observer is in place, so the first result reaches the adapter.
        viewModel.loadHousingAds()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including each return from a screen this fragment opened, with
        // null passed as the third argument.
        Analytics.track(
            ObosMedlemApplication.amplitude,
            Analytics.Event.Preemtion,
            null
        )
    }

    // The information cards open the ad search, the registered pre-emptions and the followed ads;
    // the underlined link and the payment button open the pre-emption pages.
    fun documentsBulletinOnClick() {
        // Each click handler passes an index and this fragment to a helper class; the first three
        // handlers pass 0 and the last two pass 1.
        FragmentAnalyticsInvoker(0, this).invoke()
    }

    fun internalDocumentsOnClick() {
        FragmentActionInvoker(0, this).invoke()
    }

    fun datesOnClick() {
        FragmentClickListener(this, 0).onClick(requireView())
    }

    fun underlinedTextOnClick() {
        FragmentCallback(1, this).invoke()
    }

    fun onPaymentButtonClicked() {
        FragmentActionSupplier(1, this).invoke()
    }

    override fun onAdClick(preview: HousingAdPreview) {
        // Both case numbers go to the ad screen in the bundle, under the keys caseNumber and
        // crmCaseNumber.
        val caseNumber = preview.caseNumber
        val crmCaseNumber = preview.crmCaseNumber
        val navController = findNavController()

        // Only navigate when the current destination offers this action
        if (navController.currentDestination?.getAction(R.id.preemptionhousingadfragment) != null) {
            val bundle = Bundle()
            bundle.putString("caseNumber", caseNumber)
            bundle.putString("crmCaseNumber", crmCaseNumber)
            // Navigation throws IllegalArgumentException when the current destination lacks this
            // action, for example on a quick second tap after the first has already left this
            // screen; the check above avoids that.
            navController.navigate(R.id.preemptionhousingadfragment, bundle, null, null)
        }
    }
}
