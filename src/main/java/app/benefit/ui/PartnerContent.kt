/*
 * Lays out the body of a partner page as a composable called through operator invoke. The class
 * holds the partner, its related benefits, navigation callbacks and analytics sinks, and hands
 * them to the sections in a fixed order. First come discount codes, the ingress text and CTA
 * buttons in a padded group, then contests, campaigns, modules, events, related benefits and, when
 * a callback is given, categories. Click logging goes through small callback objects built from
 * the same tracker, partner and logger, so every section reports against this partner.
 */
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
import app.benefit.ui.PartnerEventsSection.showEvents
import no.talvevex.obosapp.api.benefit.dto.PartnerDto
import no.talvevex.obosapp.models.benefit.BenefitListItemDto

class PartnerContent(
    private val partner: PartnerDto,
    private val onContestClick: (String) -> Unit,
    private val onModuleClick: (String) -> Unit,
    private val benefits: List<BenefitListItemDto>,
    private val onCategoriesClick: (() -> Unit)?,
    private val amplitude: AmplitudeTracker,
    private val logger: AnalyticsLogger,
    private val viewModel: BenefitsViewModel
) {
    /**
     * The outer column spaces the sections 48dp apart. Only the first group gets 16dp horizontal
     * padding, so the later sections are laid out without that inset here.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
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
                // Discount code copies are reported through a callback that carries the tracker,
                // this partner and the logger.
                DiscountCodeList(
                    partner.discountCodes,
                    CopyDiscountCodeCallback(amplitude, partner, logger)
                )
                Text(
                    style = MaterialTheme.typography.bodyLarge,
                    text = partner.hero.ingress
                )

                // CTA taps are logged through an AnnotationClickHandler built from the same
                // tracker, partner and logger as the other sections.
                renderCtaButtons(
                    ctas = partner.hero.cta,
                    onLog = AnnotationClickHandler(amplitude, partner, logger, 1)
                )
            }
            // Contests, campaigns, events, benefit links and related benefits all open through
            // onContestClick.
            ShowContests(
                partner.contests,
                onContestClick
            )
            ShowCampaigns(partner.campaigns, onContestClick)
            // Article links in the modules go to onModuleClick; benefit links use onContestClick.
            ModuleList(
                items = partner.modules,
                onEvent = AnalyticsEventCallback(
                    amplitude,
                    partner
                ),
                onClickArticle = { id: String ->
                    onModuleClick(id)
                },
                verticalArrangement = Arrangement.spacedBy(48.dp),
                onClickBenefit = onContestClick
            )
            showEvents(partner.events, onContestClick)
            // The related-benefit callback gets both analytics sinks and this partner, with
            // onContestClick as its navigation target.
            RelatedBenefits(
                benefits = benefits,
                onClick = RelatedBenefitClickCallback(
                    amplitude = amplitude,
                    partner = partner,
                    logger = logger,
                    onNavigateToBenefit = onContestClick
                )
            )
            // The category list appears only when a categories callback is given. That callback
            // becomes CategoryClickAction's onDone, so it runs after the view model has switched
            // to the tapped category.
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
