package app.benefit.ui

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.analytics.AnalyticsLogger
import app.benefits.BenefitsViewModel
import app.deeplink.Resource
import app.deeplink.ResourceUtils
import app.ui.components.ScreenViewWithRefresh
import no.talvevex.obosapp.R
import no.talvevex.obosapp.di.ObosMedlemApplication
import no.talvevex.obosapp.models.benefit.BenefitListItemDto

/**
 * A campaign benefit (GET benefit/campaign/{id}): the hero without a logo, a button in the top bar
 * that scrolls back to the discount codes, and [CampaignScreenContent] with up to three benefits
 * of the same categories.
 */
@Composable
fun CampaignFragment(
    id: String,
    navController: NavController,
    viewModel: BenefitsViewModel,
    logger: AnalyticsLogger,
    onNavigateToArticle: (String) -> Unit,
    onNavigateToBenefit: (String) -> Unit,
    onShowAll: (() -> Unit)?,
) {
    val amplitude = ObosMedlemApplication.amplitude
    val campaignResource = viewModel.campaignCache[id]
    val campaign = ResourceUtils.getDataOrNull(campaignResource)
    val coroutineScope = rememberCoroutineScope()
    // At most three benefits sharing the campaign's categories, recomputed when the data arrives.
    val benefits: List<BenefitListItemDto> = remember(campaign?.id) {
        campaign?.let {
            viewModel.filterBenefitsByCategory(it.id, it.categories)?.let { list -> list.subList(0, minOf(3, list.size)) }
        } ?: emptyList()
    }
    LaunchedEffect(Unit) { viewModel.fetchCampaign(id) }
    ScreenViewWithRefresh(
        navController = navController,
        title = campaign?.hero?.title.orEmpty(),
        isLoading = ResourceUtils.isLoadingOrEmpty(campaignResource),
        loadingText = stringResource(R.string.loading),
        isError = campaignResource is Resource.Error,
        errorMessage = ResourceUtils.errorMessageOf(campaignResource),
        onRetry = { viewModel.fetchCampaign(id) },
        isRefreshing = ResourceUtils.isRefreshing(campaignResource),
        onRefresh = { viewModel.fetchCampaign(id) },
    ) {
        if (campaign != null) {
            val scrollState = rememberScrollState()
            BaseFragment(
                navController = navController,
                title = campaign.hero.title,
                image = campaign.hero.image,
                logo = campaign.company?.logo,
                scrollState = scrollState,
                isCampaign = true,
                actions = { DiscountCodeLabelLambda(campaign, coroutineScope, scrollState)(this) },
            ) {
                CampaignScreenContent(
                    campaign,
                    onNavigateToArticle,
                    onNavigateToBenefit,
                    benefits,
                    onShowAll,
                    amplitude,
                    logger,
                    viewModel,
                )
            }
        }
    }
}
