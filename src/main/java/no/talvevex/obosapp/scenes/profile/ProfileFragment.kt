/*
 * Renders the screen returned by InvoiceScreens.showInvoiceScreen, which receives the nav
 * controller, the injected logger and the activity-scoped InvoiceViewModel, while PersonViewModel
 * serves as baseViewModel. Once the view exists, the fragment loads the person and subscriptions
 * on PersonViewModel and the invoices on InvoiceViewModel, passing false to each fetch.
 */
package no.talvevex.obosapp.scenes.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.analytics.AnalyticsLogger
import app.melvolin.InvoiceViewModel
import app.deeplink.AppUtils
import app.invoices.InvoiceScreens
import javax.inject.Inject
import androidx.navigation.fragment.findNavController
import app.person.HiltProfileFragment
import app.person.PersonViewModel

class ProfileFragment : HiltProfileFragment() {

    @Inject
    lateinit var logger: AnalyticsLogger

    /**
     * Both view models come from the activity, so their state is shared with any fragment of the
     * same activity that requests these types through activityViewModels.
     */
    private val membershipViewModel: PersonViewModel by activityViewModels()
    private val invoiceViewModel: InvoiceViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseViewModel = membershipViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = AppUtils.createComposeView(fragment = this) {
        InvoiceScreens.showInvoiceScreen(
            navController = findNavController(),
            logger = logger,
            viewModel = invoiceViewModel
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        membershipViewModel.run {
            fetchPerson(false)
            fetchSubscriptions(false)
        }
        invoiceViewModel.fetchInvoices(false)
    }
}
