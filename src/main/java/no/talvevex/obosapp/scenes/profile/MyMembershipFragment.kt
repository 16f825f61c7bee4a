/*
 * Shows the membership screen as a Compose view built by MembershipScreen, which receives the nav
 * controller, the injected logger and two activity-scoped view models. PersonViewModel is set as
 * baseViewModel in onCreate and is the one fetched once the view exists. InvoiceViewModel is
 * passed through to the screen without any fetch from this fragment.
 */
package no.talvevex.obosapp.scenes.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.address.MembershipScreen
import app.analytics.AnalyticsLogger
import app.melvolin.InvoiceViewModel
import app.deeplink.AppUtils
import javax.inject.Inject
import androidx.navigation.fragment.findNavController
import app.person.HiltMyMembershipFragment
import app.person.PersonViewModel

class MyMembershipFragment : HiltMyMembershipFragment() {

    @Inject
    lateinit var logger: AnalyticsLogger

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
        MembershipScreen(
            navController = findNavController(),
            viewModel = membershipViewModel,
            invoiceViewModel = invoiceViewModel,
            logger = logger
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs again each time the view is recreated, so the person is fetched on
        // every return to this screen.
        membershipViewModel.fetchPerson(false)
    }
}
