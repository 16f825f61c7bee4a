/*
 * Lays out a campaign screen as one padded column. An indented block holds the campaign's discount
 * codes, the hero ingress text and the hero call-to-action buttons. Below it come the campaign's
 * modules, then the related benefits passed in, and, only when onShowAll is given, the campaign's
 * categories. Each clickable part gets its own callback object, built from the campaign and the
 * amplitude and logger trackers. A category pick goes through CategoryClickAction2, which updates
 * viewModel before it calls onShowAll.
 */
package app.benefit.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.analytics.AmplitudeTracker
import app.analytics.AnalyticsLogger
import app.benefits.BenefitsViewModel
import app.module.content.ModuleList
import no.talvevex.obosapp.api.benefit.dto.CampaignDto
import no.talvevex.obosapp.models.benefit.BenefitListItemDto

@Composable
fun CampaignScreenContent(
    campaign: CampaignDto,
    onNavigateToArticle: (String) -> Unit,
    onNavigateToBenefit: (String) -> Unit,
    benefits: List<BenefitListItemDto>,
    onShowAll: (() -> Unit)?,
    amplitude: AmplitudeTracker,
    logger: AnalyticsLogger,
    viewModel: BenefitsViewModel,
) {
    // The outer spacing of 48dp separates the hero block, modules, related benefits and
    // categories, while the inner column uses a tighter 24dp between its own parts.
    Column(
        modifier = Modifier.padding(top = 8.dp, bottom = 48.dp),
        verticalArrangement = Arrangement.spacedBy(48.dp),
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            DiscountCodeList(
                campaign.discountCodes,
                CopyDiscountCodeLambda(amplitude, campaign, logger),
            )
            Text(text = campaign.hero.ingress, style = MaterialTheme.typography.bodyLarge)
            renderCtaButtons(
                campaign.hero.cta,
                OpenCtaClickLambda(amplitude, campaign, logger),
            )
        }
        ModuleList(
            verticalArrangement = Arrangement.spacedBy(48.dp),
            items = campaign.modules,
            onEvent = AnalyticsEventLambda(amplitude, campaign),
            onClickArticle = remember(onNavigateToArticle) { { href: String -> onNavigateToArticle(href) } },
            onClickBenefit = remember(onNavigateToBenefit) { { href: String -> onNavigateToBenefit(href) } },
        )
        RelatedBenefits(
            benefits,
            RelatedBenefitClickLambda(amplitude, campaign, logger, onNavigateToBenefit),
        )
        // Categories are only offered when there is somewhere to go after picking one.
        if (onShowAll != null) {
            renderNameList(
                campaign.categories,
                CategoryClickAction2(
                    amplitude,
                    campaign,
                    logger,
                    viewModel,
                    onShowAll,
                ),
            )
        }
    }
}
