/*
 * Draws the body of an event page as a composable callback that is invoked with a ColumnScope. An
 * outer column stacks its sections 48dp apart. From the top they are a padded header block
 * (sold-out tag or discount codes, ingress text, CTA buttons), the event's modules, other partner
 * events, related benefits and, when a back action exists, the category list. Each interactive
 * child gets a small callback object built from the stored tracker, logger, event and navigation
 * lambdas.
 */
package app.benefit.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.analytics.AmplitudeTracker
import app.analytics.AnalyticsLogger
import app.benefits.BenefitsViewModel
import androidx.compose.ui.res.stringResource
import app.benefit.ui.PartnerEventsSection.showEvents
import app.ui.components.TagSurface
import no.talvevex.obosapp.R
import app.module.content.ModuleList
import app.ui.theme.AppColors
import no.talvevex.obosapp.api.benefit.dto.EventDto
import no.talvevex.obosapp.models.benefit.BenefitListItemDto

internal class CampaignContentLambda(
    private val event: EventDto,
    private val onPartnerClick: (String) -> Unit,
    private val onEventClick: (String) -> Unit,
    private val benefits: List<BenefitListItemDto>,
    private val onBack: (() -> Unit)?,
    private val amplitude: AmplitudeTracker,
    private val logger: AnalyticsLogger,
    private val viewModel: BenefitsViewModel
) {
    @Composable
    operator fun invoke(p1: ColumnScope) {
        Column(
            modifier = Modifier.padding(top = 8.dp, bottom = 48.dp),
            verticalArrangement = Arrangement.spacedBy(48.dp)
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                // A null isSoldOut counts as not sold out, so the discount codes are shown. The
                // two branches exclude each other, so a sold-out event never shows its codes.
                if (event.isSoldOut == true) {
                    TagSurface(color = AppColors.soldOut) {
                        Text(text = stringResource(R.string.sold_out), color = AppColors.surface)
                    }
                } else {
                    DiscountCodeList(
                        discountCodes = event.discountCodes,
                        onAction = EventCopyDiscountCodeLambda(amplitude, event, logger),
                    )
                }

                Text(
                    text = event.hero.ingress,
                    style = MaterialTheme.typography.bodyLarge
                )

                // Button clicks go to EventOpenCtaLambda, built from the event, tracker and
                // logger, which receives the clicked URL as a parameter map.
                renderCtaButtons(
                    ctas = event.hero.cta,
                    onLog = EventOpenCtaLambda(amplitude, event, logger)
                )
            }

            ModuleList(
                verticalArrangement = Arrangement.spacedBy(48.dp),
                items = event.modules,
                onEvent = EventAnalyticsEventLambda(amplitude, event),
                onClickArticle = { id: String -> onPartnerClick(id) },
                onClickBenefit = { id: String -> onEventClick(id) }
            )

            // Other partner events pass the clicked id straight to onEventClick, with no analytics
            // call in between.
            showEvents(
                other = event.otherPartnerEvents,
                onClick = { onEventClick(it) }
            )
            RelatedBenefits(
                benefits = benefits,
                onClick = EventRelatedBenefitClickLambda(amplitude, event, logger, onEventClick)
            )

            // The category list appears only when a back action is present, because the category
            // click callback is built with onBack and needs it non-null.
            if (onBack != null) {
                renderNameList(
                    benefits = event.categories,
                    onClick = EventCategoryClickLambda(amplitude, event, logger, viewModel, onBack)
                )
            }
        }
    }
}
