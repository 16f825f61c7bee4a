/*
 * Shows the invoice screen as a Compose view and loads its data. onCreate hands the
 * activity-scoped InvoiceViewModel to the base class as baseViewModel. onCreateView passes that
 * same view model, the nav controller and the injected logger to InvoicesScreen, and onViewCreated
 * asks it for invoices and paid-for memberships, passing false to each fetch.
 */
package no.talvevex.obosapp.scenes.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.analytics.AnalyticsLogger
import app.melvolin.InvoiceViewModel
import app.melvolin.InvoicesScreen
import app.deeplink.AppUtils
import javax.inject.Inject
import androidx.navigation.fragment.findNavController
import app.person.HiltInvoiceFragment

class InvoiceFragment : HiltInvoiceFragment() {

    @Inject
    lateinit var logger: AnalyticsLogger

    /**
     * Scoped to the activity, so any other fragment of that activity that requests
     * InvoiceViewModel this way shares this instance and its loaded data.
     */
    private val invoiceViewModel: InvoiceViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseViewModel = invoiceViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = AppUtils.createComposeView(fragment = this) {
        InvoicesScreen(
            navController = findNavController(),
            analyticsLogger = logger,
            viewModel = invoiceViewModel
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        invoiceViewModel.run {
            fetchInvoices(false)
            fetchPaidForMemberships(false)
        }
    }
}
