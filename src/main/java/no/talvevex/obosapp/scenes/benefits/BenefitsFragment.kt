/*
 * Shows the list of member benefits through a Compose BenefitsScreen. The screen receives the
 * activity-scoped benefits and main view models, the viewModel used for service messages, and the
 * logger. Each time the view is created, the benefits are fetched and the service messages are
 * loaded again.
 */
package no.talvevex.obosapp.scenes.benefits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.analytics.AnalyticsLogger
import app.benefits.BenefitsScreen
import app.benefits.BenefitsViewModel
import app.deeplink.createComposeView
import app.injection.BenefitsFragmentBase
import app.main.MainActivityViewModel

/**
 * [Fragment] for displaying benefits for members.
 */
class BenefitsFragment : BenefitsFragmentBase() {

    private val benefitsViewModel: BenefitsViewModel by activityViewModels()
    private val secondaryViewModel: MainActivityViewModel by activityViewModels()

    lateinit var logger: AnalyticsLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hands the shared benefits view model to the base class before onCreateView builds the
        // screen.
        baseViewModel = benefitsViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createComposeView {
            BenefitsScreen(
                navController = findNavController(),
                viewModel = benefitsViewModel,
                mainViewModel = secondaryViewModel,
                serviceMessages = viewModel,
                logger = logger
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called from onViewCreated, so it also runs when the fragment returns from the back stack
        // and its view is rebuilt.
        benefitsViewModel.fetchBenefits(false)
        viewModel.fetchServiceMessages()
    }
}
