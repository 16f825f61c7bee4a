/*
 * Shows one benefit, chosen by the id in the navigation arguments, and picks a screen composable
 * from the benefit's type string. If the benefit cannot be found in the loaded response, it shows
 * a fallback instead. The activity-scoped BenefitsViewModel supplies that response and is handed
 * to the base fragment in onCreate. onViewCreated requests a fetch, and the retry actions in the
 * fallback request the same fetch again. Each type screen gets callbacks that navigate by id to an
 * article or to another benefit.
 */
package no.talvevex.obosapp.scenes.contentfeed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.AnalyticsLogger
import app.benefit.ui.ContestScreen
import app.benefits.BenefitsViewModel
import app.deeplink.Resource
import app.deeplink.createComposeView
import app.deeplink.dataOrNull
import app.deeplink.errorMessageOf
import app.deeplink.isLoadingOrEmpty
import app.ui.components.EmptyState
import app.ui.components.LabeledSection
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import app.injection.BenefitArgs
import app.navigation.BenefitDirections
import androidx.core.os.bundleOf
import no.talvevex.obosapp.R
import app.base.BaseToolbarFragment

@AndroidEntryPoint
class BenefitFragment : BaseToolbarFragment() {
    /**
     * ContentFeedFragment asks for the same activity-scoped BenefitsViewModel, so when both run in
     * one activity, benefits fetched by the feed can already be present here.
     */
    private val benefitsViewModel by activityViewModels<BenefitsViewModel>()
    private val args: BenefitArgs by navArgs()

    @Inject
    lateinit var logger: AnalyticsLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base fragment works on the shared view model
        baseViewModel = benefitsViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createComposeView {
            val benefitsResponse = benefitsViewModel.benefitsResponse
            // If dataOrNull() or listItems gives null, the safe calls make benefit null as well,
            // and the fallback branch below runs instead of a type screen.
            val benefit = benefitsResponse.dataOrNull()?.listItems?.get(args.id)

            if (benefit != null) {
                // Each branch matches two type strings that lead to the same screen. For example,
                // "memberBenefit" and "member_partner" both render PartnerFragment with
                // benefit.id.
                when (benefit.type) {

                    "memberBenefit", "member_partner" -> {
                        app.benefit.ui.PartnerFragment(
                            id = benefit.id,
                            navController = findNavController(),
                            viewModel = benefitsViewModel,
                            logger = logger,
                            onNavigateToArticle = { findNavController().navigate(R.id.Article, bundleOf("id" to it)) },
                            onNavigateToBenefit = { findNavController().navigate(BenefitDirections.toBenefit(it)) },
                            onBack = null,
                        )
                    }

                    "campaign", "member_campaign" -> {
                        app.benefit.ui.CampaignFragment(
                            id = benefit.id,
                            navController = findNavController(),
                            viewModel = benefitsViewModel,
                            logger = logger,
                            onNavigateToArticle = { findNavController().navigate(R.id.Article, bundleOf("id" to it)) },
                            onNavigateToBenefit = { findNavController().navigate(BenefitDirections.toBenefit(it)) },
                            null,
                        )
                    }

                    "member_event" -> {
                        // Of the four screens, only this one gets a back action, and it pops this
                        // fragment off the back stack.
                        app.benefit.ui.EventFragment(
                            id = benefit.id,
                            navController = findNavController(),
                            viewModel = benefitsViewModel,
                            logger = logger,
                            onPartnerClick = { findNavController().navigate(R.id.Article, bundleOf("id" to it)) },
                            onEventClick = { findNavController().navigate(BenefitDirections.toBenefit(it)) },
                            onBack = { findNavController().popBackStack() },
                        )
                    }

                    "contestMultipleChoice", "member_contest" -> {
                        // The contest screen gets only the benefit navigation callback and no
                        // article callback.
                        ContestScreen(
                            id = benefit.id,
                            navController = findNavController(),
                            viewModel = benefitsViewModel,
                            logger = logger,
                            onNavigateToBenefit = { findNavController().navigate(BenefitDirections.toBenefit(it)) },
                        )
                    }

                    else -> {
                    }
                }
            } else {
                // The checks run in order: loading-or-empty first, then Resource.Error, then any
                // other state. Inside with, isLoadingOrEmpty and errorMessageOf are called on
                // benefitsResponse.
                with(benefitsResponse) {
                    if (isLoadingOrEmpty()) {
                        // The benefit word is lowercased with the default locale because it is
                        // passed as the format argument into the couldnot_find_item string.
                        val benefit = stringResource(R.string.benefit).lowercase(Locale.getDefault())

                        LabeledSection(
                            label = stringResource(R.string.couldnot_find_item, benefit),
                        )
                    } else if (benefitsResponse is Resource.Error) {
                        // The message comes from the error response. The action repeats the
                        // fetchBenefits(false) call that onViewCreated makes.
                        EmptyState(
                            message = this@with.errorMessageOf(),
                            onAction = { benefitsViewModel.fetchBenefits(false) },
                        )
                    } else {
                        // This branch is reached when the response is neither loading-or-empty nor
                        // Resource.Error. It offers the same retry but shows no message.
                        EmptyState(onAction = { benefitsViewModel.fetchBenefits(false) })
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView has returned the compose view. With Navigation, the view is
        // created again when the fragment comes back from the back stack, so the fetch is
        // requested each time that happens.
        benefitsViewModel.fetchBenefits(false)
    }
}
