/*
 * Renders a partner's benefit page from the cached entry viewModel.partnerCache[id]. A fetch is
 * started once on entry and again on retry or pull-to-refresh. ScreenViewWithRefresh draws the
 * loading, error and refreshing states from that Resource. Once data is present, BaseFragment
 * shows the partner's hero, the CTA, the discount-code actions and the favourite state.
 * PartnerContent then shows the body together with up to three related benefits, which are chosen
 * through the categories listed for this partner in viewModel.benefitsResponse.
 */
package app.benefit.ui

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.analytics.Analytics
import app.analytics.AnalyticsLogger
import app.benefits.BenefitsViewModel
import app.deeplink.Resource
import app.deeplink.ResourceUtils
import app.ui.components.ScreenViewWithRefresh
import app.util.CollectionUtils
import java.util.Locale
import no.talvevex.obosapp.R
import no.talvevex.obosapp.api.benefit.dto.PartnerDto
import no.talvevex.obosapp.di.ObosMedlemApplication

@Composable
fun PartnerFragment(
    id: String,
    navController: NavController,
    viewModel: BenefitsViewModel,
    logger: AnalyticsLogger,
    onNavigateToArticle: (String) -> Unit,
    onNavigateToBenefit: (String) -> Unit,
    onBack: (() -> Unit)?,
) {
    val amplitude = ObosMedlemApplication.amplitude
    // The cache is read on every recomposition, so the screen shows whatever Resource is stored
    // for id at that moment.
    val partnerResource = viewModel.partnerCache[id]
    val uriHandler = LocalUriHandler.current
    val partner: PartnerDto? = ResourceUtils.getDataOrNull(partnerResource)
    // At most three benefits sharing the partner's categories.
    val allBenefits =
        remember(partner?.id) {
            partner
                ?.let { partner ->
                    val benefitsResponse =
                        ResourceUtils.getDataOrNull(
                            viewModel.benefitsResponse,
                        )
                    // A partner that is missing from listItems, or that has no categories, is
                    // filtered with an empty category list.
                    val categories =
                        benefitsResponse
                            ?.listItems
                            ?.get(partner.id)
                            ?.categories
                            ?: emptyList()
                    viewModel
                        .filterBenefitsByCategory(partner.id, categories)
                        ?.let { benefits -> CollectionUtils.takeFirst(benefits.subList(0, minOf(3, benefits.size))) }
                }
        }
    val coroutineScope = rememberCoroutineScope()
    val defaultPartnerTitle =
        stringResource(
            R.string.default_partner_title,
            stringResource(R.string.recommended_for_you).lowercase(Locale.getDefault()),
        )
    // Keyed on Unit, so the fetch runs once when this composable enters composition and does not
    // run again when id changes.
    LaunchedEffect(Unit) { viewModel.fetchPartner(id) }
    ScreenViewWithRefresh(
        navController = navController,
        loadingText = stringResource(R.string.loading),
        topBarActions = {},
        title = defaultPartnerTitle,
        isError = partnerResource is Resource.Error,
        errorMessage = ResourceUtils.errorMessageOf(partnerResource),
        onRetry = ClickDispatcher(viewModel, 1, id),
        isLoading = ResourceUtils.isLoadingOrEmpty(partnerResource),
        isRefreshing = ResourceUtils.isRefreshing(partnerResource),
        onRefresh = ClickDispatcher(viewModel, 1, id),
    ) {
        // Without partner data the content slot draws nothing, leaving the screen to the loading
        // or error state.
        if (partner != null) {
            Analytics.TrackScreenView(Analytics.Screen.Partner, partner.slug)
            val scrollState = rememberScrollState(0)
            val isFavorite =
                ResourceUtils.getDataOrNull(viewModel.benefitsResponse)?.favorites?.contains(partner.id) == true
            BaseFragment(
                navController = navController,
                title = partner.hero.title,
                image = partner.hero.image,
                logo = partner.company?.logo,
                scrollState = scrollState,
                isCampaign = false,
                ctaContent = { CtaContent(partner, amplitude, logger, uriHandler) },
                actions = { DiscountCodeTextLambda(partner, coroutineScope, scrollState)(this) },
                titleContent = { BenefitHeroContent(partner, isFavorite, amplitude, logger, viewModel) },
            ) {
                PartnerContent(
                    partner,
                    onNavigateToBenefit,
                    onNavigateToArticle,
                    allBenefits ?: emptyList(),
                    onBack,
                    amplitude,
                    logger,
                    viewModel,
                )(this)
            }
        }
    }
}
