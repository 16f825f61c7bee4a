package app.benefit.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.analytics.AmplitudeTracker
import app.analytics.AnalyticsLogger
import app.benefits.BenefitsViewModel
import app.ui.components.AnnotationClickHandler
import app.module.content.ModuleList
import no.talvevex.obosapp.api.benefit.dto.PartnerDto
import no.talvevex.obosapp.models.benefit.BenefitListItemDto

/**
 * Builds a partner page as a ColumnScope content lambda. It lays out its own Column and never uses
 * the receiver scope.
 */
class PartnerContent(
    private val partner: PartnerDto,
    private val onContestClick: (String) -> Unit,
    private val onModuleClick: (String) -> Unit,
    private val benefits: List<BenefitListItemDto>,
    private val onCategoriesClick: (() -> Unit)?,
    private val amplitude: AmplitudeTracker,
    private val logger: AnalyticsLogger,
    private val viewModel: BenefitsViewModel
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // The outer column spaces the sections 48dp apart. Only the top block gets horizontal
        // padding here.
        Column(
            modifier = Modifier.padding(top = 8.dp, bottom = 48.dp),
            verticalArrangement = Arrangement.spacedBy(48.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Copies of a discount code are tracked through the callback with this partner's
                // data.
                DiscountCodeList(
                    partner.discountCodes,
                    CopyDiscountCodeCallback(amplitude, partner, logger)
                )
                Text(
                    style = MaterialTheme.typography.bodyLarge,
                    text = partner.hero.ingress
                )

                renderCtaButtons(
                    ctaUnits = partner.hero.cta,
                    handler = AnnotationClickHandler(
                        amplitude = amplitude,
                        partner = partner,
                        logger = logger
                    )
                )
            }
            // Contests, campaigns, events, gallery items and related benefits all open through
            // onContestClick.
            ShowContests(
                partner.contests,
                onContestClick
            )
            ShowCampaigns(partner.campaigns, onContestClick)
            // ModuleList's own onContestClick is sent to onModuleClick, not to the outer
            // onContestClick. Gallery clicks still use onContestClick.
            ModuleList(
                modules = partner.modules,
                modules2Generator = ModuleClickCallback(
                    amplitude,
                    partner
                ),
                onContestClick = { id ->
                    onModuleClick(id)
                },
                verticalArrangement = Arrangement.spacedBy(48.dp),
                onGalleryClick = onContestClick
            )
            showEvents(partner.events, onContestClick)
            RelatedBenefits(
                items = benefits,
                callback = RelatedBenefitClickCallback(
                    amplitude = amplitude,
                    partner = partner,
                    logger = logger,
                    onContestClick = onContestClick
                )
            )
            // The category list is rendered only when onCategoriesClick is given. It then runs as
            // onDone, after tracking and updateCategory.
            if (onCategoriesClick != null)
                renderNameList(
                    partner.categories,
                    CategoryClickAction(
                        amplitude,
                        partner,
                        logger,
                        viewModel,
                        onCategoriesClick
                    )
                )

        }
    }
}
