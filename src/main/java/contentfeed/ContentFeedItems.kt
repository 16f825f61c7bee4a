/*
 * Renders one feed entry at a given list position by matching the entry's concrete Content subtype
 * to a card. Campaigns, events, partners and articles become ListingCard with a 272.dp image,
 * contests become ContestCard, and a null entry draws nothing. Each card's click handler is an
 * action object built from the same tracker, logger and navigation handles held by the class, plus
 * the item index, so the index passed in also reaches analytics. The constructor fixes the list
 * and handles; invoke is then called once per lazy-list item.
 */
package contentfeed

import app.analytics.AmplitudeTracker
import app.analytics.AnalyticsLogger
import androidx.navigation.NavController
import app.ui.components.ButtonType
import app.ui.components.ListingCard
import app.ui.components.Tag
import app.theme.ColorPalette
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import no.talvevex.obosapp.R
import no.talvevex.obosapp.api.contentFeed.dto.ContentFeedResponseDto.Content
import no.talvevex.obosapp.models.toImage
import no.talvevex.obosapp.models.toLogo

/**
 * fallbackText is the button label used whenever an entry supplies no call-to-action text of its
 * own.
 */
class ContentFeedItems(
    private val contents: List<Content?>,
    private val fallbackText: String,
    private val analytics: AmplitudeTracker,
    private val logger: AnalyticsLogger,
    private val navController: NavController,
    private val uriHandler: UriHandler,
) {
    /**
     * idx indexes straight into contents, so a value outside the list's bounds throws from the
     * list lookup rather than being ignored.
     */
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        idx: Int,
    ) {
        when (val content = contents[idx]) {
            is Content.Campaign -> {
                // The label source depends on whether the campaign has a direct URL, and the same
                // test picks the button style below, so label and style always change together.
                val text =
                    if (content.directUrl != null) {
                        // Uses only the first hero CTA; with directUrl set and an empty or null
                        // cta list, firstOrNull yields null and the label becomes fallbackText.
                        content.hero.cta?.firstOrNull()?.text ?: fallbackText
                    } else {
                        content.externalView.ctaText ?: fallbackText
                    }
                // Only the campaign action also receives the item scope and the UriHandler, which
                // the other actions are not given.
                ListingCard(
                    image = content.hero.image?.let { imageData -> imageData.toImage() },
                    logo = content.company?.logo?.toLogo(),
                    tag =
                        Tag(
                            text = stringResource(R.string.tag_campaign),
                            color =
                                ColorPalette.lightBlue,
                        ),
                    imageHeight = 272.dp,
                    title = content.hero.title,
                    description = content.externalView.description,
                    ctaText = text,
                    buttonType = if (content.directUrl != null) ButtonType.SECONDARY else ButtonType.TEXT,
                    onClick = OpenCampaignAction(content, analytics, idx, logger, scope, navController, uriHandler),
                )
            }

            is Content.Event ->
                ListingCard(
                    image =
                        content.hero.image?.let { imageData ->
                            imageData.toImage()
                        },
                    practicalDetails = content.practicalDetails,
                    tag =
                        content.labelStringResource?.let { label ->
                            Tag(
                                text = stringResource(id = label),
                                color = ColorPalette.navy,
                            )
                        },
                    logo = content.company?.logo?.toLogo(),
                    imageHeight = 272.dp,
                    title = content.hero.title,
                    description = content.externalView.description,
                    ctaText = content.externalView.ctaText ?: fallbackText,
                    onClick = OpenEventAction(analytics, content, idx, logger, navController),
                )

            is Content.Partner ->
                ListingCard(
                    image =
                        content.hero.image?.let { imageData ->
                            imageData.toImage()
                        },
                    logo = content.company?.logo?.toLogo(),
                    imageHeight = 272.dp,
                    title = content.hero.title,
                    description = content.externalView.description,
                    ctaText = stringResource(id = R.string.common_read_more),
                    onClick = OpenPartnerAction(analytics, content, idx, logger, navController),
                )

            is Content.Article -> {
                // Articles get neither a tag nor a company logo, unlike the other ListingCard
                // entries.
                ListingCard(
                    image =
                        content.hero.image?.let { imageData ->
                            imageData.toImage()
                        },
                    imageHeight = 272.dp,
                    title = content.hero.title,
                    description = content.externalView.description,
                    ctaText = content.externalView.ctaText ?: fallbackText,
                    onClick = OpenArticleAction(analytics, content, idx, logger, navController),
                )
            }

            is Content.Contest -> {
                // Contests use their own card with a submit callback instead of ListingCard. The
                // 272.dp image height set here for the other types is not applied.
                ContestCard(
                    contest = content,
                    onSubmit = OpenContestAction(analytics, content, idx, logger, navController),
                )
            }

            // A null entry emits no composable at all for that position.
            null -> {}
        }
    }
}
