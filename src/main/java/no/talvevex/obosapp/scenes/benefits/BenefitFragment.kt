/*
 * Shows one member benefit, picked by map id or else by slug from the list held in the
 * activity-scoped benefits view model. The benefit's type string chooses which Compose screen
 * draws it. If no benefit is found, the state of the response decides between a not-found label,
 * an error state and an empty state. Links out of the screen push a new benefit or article
 * destination. Opening a benefit also counts towards an in-app review, and once the view exists
 * the list is fetched and a deactivation snackbar may follow.
 */
package no.talvevex.obosapp.scenes.benefits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.base.reviewApp
import app.data.ReviewTrigger
import kotlinx.coroutines.launch
import app.benefit.ui.CampaignFragment
import app.benefit.ui.ContestScreen
import app.benefit.ui.EventFragment
import app.benefit.ui.PartnerFragment
import app.benefits.BenefitsViewModel
import app.data.PreferenceStore
import app.deeplink.Resource
import app.deeplink.createComposeView
import app.deeplink.errorMessage
import app.deeplink.getDataOrNull
import app.deeplink.isSuccess
import app.deeplink.runDelayed
import app.navigation.BenefitDirections
import app.injection.BenefitArgs
import app.injection.BenefitFragmentBase
import app.ui.components.CustomSnackbar
import app.ui.components.EmptyState
import app.ui.components.LabeledSection
import no.talvevex.obosapp.R
import no.talvevex.obosapp.models.benefit.BenefitListItemDto
import java.util.Locale

/**
 * [Fragment] for displaying a single member benefit, looked up by id or slug.
 */
class BenefitFragment : BenefitFragmentBase() {

    /**
     * Activity-scoped, so a response already loaded by another fragment of the same activity is
     * reused here.
     */
    val benefitsViewModel: BenefitsViewModel by activityViewModels()
    private val args: BenefitArgs by navArgs()

    lateinit var logger: AnalyticsLogger
    lateinit var securePrefsWrapper: PreferenceStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseViewModel = benefitsViewModel
        // Each opened benefit counts towards the in-app review. Once the review manager's rules
        // allow it, the review flow is requested; the base class shows it when it arrives.
        if (savedInstanceState == null && reviewManager.onTrigger(ReviewTrigger.BENEFIT_DETAIL)) {
            // Reached only on first creation. On recreation the null check fails first, so
            // onTrigger is not called and nothing is counted or logged again.
            logger.logEvent(AnalyticsEvent.IN_APP_REVIEW_DIALOG_SHOW, mapOf("trigger" to "benefit_open"))
            // Launched in the view model's scope rather than the fragment's, so the request keeps
            // running if the fragment is recreated while it waits.
            benefitsViewModel.viewModelScope.launch { reviewApp(benefitsViewModel) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createComposeView {
            val benefitsResponseResource = benefitsViewModel.benefitsResponse
            val selectedBenefit: BenefitListItemDto? =
                when {
                    // The id wins over the slug. When both are given, only the map key is tried,
                    // so an unknown id yields null even if the slug would match. When neither is
                    // given, nothing is selected.
                    args.id != null ->
                        benefitsResponseResource.getDataOrNull()?.listItems?.get(args.id)
                    // Searches all loaded benefits in order and uses the first one whose slug
                    // equals the argument.
                    args.slug != null ->
                        benefitsResponseResource.getDataOrNull()?.listItems?.values?.find { it.slug == args.slug }
                    else -> null
                }

            if (selectedBenefit != null) {
                // Each kind accepts two type strings. A type that matches none of them has no
                // branch, so nothing is drawn for it.
                when (selectedBenefit.type) {
                    "memberBenefit", "member_partner" ->
                        PartnerFragment(
                            id = selectedBenefit.id,
                            navController = findNavController(),
                            viewModel = benefitsViewModel,
                            logger = logger,
                            onNavigateToArticle = { openArticle(it) },
                            onNavigateToBenefit = { openBenefit(it) },
                            onBack = { findNavController().popBackStack() }
                        )
                    "contestMultipleChoice", "member_contest" ->
                        ContestScreen(
                            id = selectedBenefit.id,
                            navController = findNavController(),
                            viewModel = benefitsViewModel,
                            logger = logger
                        ) {
                            // The trailing lambda opens whatever benefit the contest screen passes
                            // back.
                            openBenefit(it)
                        }
                    "campaign", "member_campaign" ->
                        CampaignFragment(
                            id = selectedBenefit.id,
                            navController = findNavController(),
                            viewModel = benefitsViewModel,
                            logger = logger,
                            onNavigateToArticle = { openArticle(it) },
                            onNavigateToBenefit = { openBenefit(it) },
                            onShowAll = { findNavController().popBackStack() }
                        )

                    "member_event" ->
                        EventFragment(
                            id = selectedBenefit.id,
                            navController = findNavController(),
                            viewModel = benefitsViewModel,
                            logger = logger,
                            onPartnerClick = { openArticle(it) },
                            onEventClick = { openBenefit(it) },
                            onBack = { findNavController().popBackStack() }
                        )
                }
            } else if (benefitsResponseResource.isSuccess()) {
                // Data loaded, but no benefit matches the id or slug
                LabeledSection(
                    stringResource(
                        R.string.ITEM_NOT_FOUND,
                        stringResource(R.string.benefit).lowercase(Locale.getDefault())
                    )
                )
            } else if (benefitsResponseResource is Resource.Error) {
                // Reached only when no benefit was found and the response is an error. The message
                // comes from that error, and the action leaves this screen.
                EmptyState(
                    message = benefitsResponseResource.errorMessage(),
                    onAction = { findNavController().popBackStack() }
                )
            } else {
                // Reached when nothing was found and the response is neither a success nor an
                // error, so no message is given.
                EmptyState(
                    onAction = { findNavController().popBackStack() }
                )
            }
        }
    }

    private fun openBenefit(id: String) {
        // Pushes a new benefit destination on top of this one, so going back returns here.
        findNavController().navigate(BenefitDirections.toBenefit(id))
    }

    private fun openArticle(id: String) {
        // Navigates by destination id with a plain bundle instead of generated directions. The
        // article id travels under the key "id".
        findNavController().navigate(R.id.Article, bundleOf("id" to id))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Fragments are also destroyed when the activity is recreated, so the stored deep link is
        // removed then as well, not only when the user leaves.
        securePrefsWrapper.remove("original_deeplink")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on each view creation, including a return from the back stack, before the delayed
        // check below reads the response.
        benefitsViewModel.fetchBenefits(false)
        // Checks the response once, 200 ms later. If data has not arrived by then, no snackbar is
        // shown, and it is not retried. The response names the member only when the member's
        // benefits are deactivated. The snackbar is anchored to the bottom navigation view.
        runDelayed(200) {
            // The member's userType fills the placeholder in the deactivation message.
            benefitsViewModel.benefitsResponse.getDataOrNull()?.member?.let {
                CustomSnackbar.make(
                    view = view,
                    message = requireContext().getString(R.string.OBOS_PREMIE_DEACTIVATED_MESSAGE, it.userType),
                    anchorView = view.findViewById(R.id.main_bottom_navigation)
                ).show()
            }
        }
    }
}
