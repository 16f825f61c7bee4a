/*
 * Renders a content-list module as an optional centred heading followed by one card per feed
 * entry, stacked 16 dp apart. ContentListBlock switches on the concrete type of each feed item and
 * takes the title, image, description and call-to-action text from the fields that type carries.
 * It hands these to ContentCard, which turns a single card-or-not flag into ListingCard's padding,
 * image height, alignment and compactness. A tap does not navigate straight away: it first calls
 * the supplied logFunction with an event and a parameter map, then calls onClickArticle,
 * onClickBenefit or the platform URI handler.
 */
package app.module.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.analytics.Analytics.AnalyticsEvent
import app.analytics.Analytics.AnalyticsParam
import app.analytics.contentEventArticlePressedStart
import app.analytics.contentEventBenefitPressedStart
import app.analytics.contentEventExternalArticlePressed
import app.theme.subheadingStyle
import app.ui.components.ImageSpec
import app.ui.components.ListingCard
import no.talvevex.obosapp.R
import no.talvevex.obosapp.models.ModuleDto
import no.talvevex.obosapp.models.PortableText
import no.talvevex.obosapp.models.toImage

/**
 * One flag picks between two layouts. When isCard is true, the card is inset 16 dp, has a 160 dp
 * image, centred text, compact mode and 32 dp content spacing. Otherwise it spans the full width
 * with a 240 dp image and 16 dp of vertical content padding. practicalDetails defaults to null, so
 * only callers that have details need to pass them.
 */
@Composable
fun ContentCard(
    isCard: Boolean,
    image: ImageSpec?,
    practicalDetails: String? = null,
    title: String,
    description: List<PortableText>,
    ctaText: String?,
    onClick: () -> Unit
) {
    // The ctaText expression reads as "if (isCard) null else (ctaText ?: read_more string)". A
    // card therefore never shows a call-to-action, while a non-card with a null ctaText falls back
    // to the localized read-more text.
    ListingCard(
        modifier =
            if (isCard) {
                Modifier.padding(horizontal = 16.dp)
            } else {
                Modifier
            },
        contentModifier =
            if (isCard) {
                Modifier.padding(top = 8.dp)
            } else {
                Modifier.padding(vertical = 16.dp)
            },
        image = image,
        imageHeight = if (isCard) 160.dp else 240.dp,
        practicalDetails = practicalDetails,
        title = title,
        description = description,
        ctaText = if (isCard) null else ctaText ?: stringResource(R.string.read_more),
        textAlign = if (isCard) TextAlign.Center else null,
        compact = isCard,
        contentSpacing = if (isCard) 32.dp else null,
        onClick = onClick
    )
}

/**
 * Every branch below sets isCard the same way, from contentList.type being exactly "card"; any
 * other value gives the full-width layout. In each click handler, logFunction runs before the
 * navigation callback or URI open.
 */
@Composable
fun ContentListBlock(
    contentList: ModuleDto.ContentList,
    logFunction: (AnalyticsEvent, Map<AnalyticsParam, String>) -> Unit,
    onClickArticle: (String) -> Unit,
    onClickBenefit: (String) -> Unit
) {
    // LocalUriHandler.current is read here because a CompositionLocal can only be read in
    // composable scope, not inside the onClick lambdas that use it.
    val uriHandler = LocalUriHandler.current
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // When the module has no title, no heading is drawn and the first card sits at the top of
        // the column.
        contentList.title?.let {
            Text(
                text = it,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.subheadingStyle
            )
        }
        // Feed order is kept, and each of the five item kinds handled here produces exactly one
        // card.
        contentList.feed.forEach { item ->
            when (item) {
                is ModuleDto.ContentList.FeedItem.ContentArticle -> {
                    // Articles take their image and title from hero and their description from
                    // externalView. A null hero image passes a null image to the card.
                    val isCard = contentList.type == "card"
                    ContentCard(
                        isCard = isCard,
                        image = item.hero.image?.toImage(),
                        title = item.hero.title,
                        description = item.externalView.description,
                        ctaText = item.ctaText,
                        onClick = {
                            logFunction(
                                contentEventArticlePressedStart(item.id),
                                mapOf(
                                    AnalyticsParam.TITLE to item.hero.title,
                                    AnalyticsParam.COMPONENT_TYPE to item.component,
                                    AnalyticsParam.HABBIE_ACCESSIBILITY to item.access
                                )
                            )
                            onClickArticle(item.id)
                        }
                    )
                }

                is ModuleDto.ContentList.FeedItem.ContentMemberBenefit -> {
                    // Member benefits log the benefit-pressed event with title, component type and
                    // access level, then pass the id to onClickBenefit.
                    val isCard = contentList.type == "card"
                    ContentCard(
                        isCard = isCard,
                        image = item.hero.image?.toImage(),
                        title = item.hero.title,
                        description = item.externalView.description,
                        ctaText = item.ctaText,
                        onClick = {
                            logFunction(
                                contentEventBenefitPressedStart(item.id),
                                mapOf(
                                    AnalyticsParam.TITLE to item.hero.title,
                                    AnalyticsParam.COMPONENT_TYPE to item.component,
                                    AnalyticsParam.HABBIE_ACCESSIBILITY to item.access
                                )
                            )
                            onClickBenefit(item.id)
                        }
                    )
                }

                is ModuleDto.ContentList.FeedItem.ExternalArticle -> {
                    // External articles carry flat fields instead of hero and externalView, and
                    // their image is read without a null check. The link text is the
                    // call-to-action, which the card layout still hides. A click logs the URL and
                    // its text rather than an id, then opens the URL instead of calling a
                    // navigation callback.
                    val isCard = contentList.type == "card"
                    ContentCard(
                        isCard = isCard,
                        image = item.image.toImage(),
                        title = item.title,
                        description = item.description,
                        ctaText = item.url.text,
                        onClick = {
                            logFunction(
                                contentEventExternalArticlePressed(item.url.url),
                                mapOf(
                                    AnalyticsParam.COMPONENT_TYPE to item.component,
                                    AnalyticsParam.URL_TEXT to item.url.text
                                )
                            )
                            uriHandler.openUri(item.url.url)
                        }
                    )
                }

                is ModuleDto.ContentList.FeedItem.ContentCampaign -> {
                    // Campaigns are rendered and logged the same way as member benefits, using the
                    // benefit event and onClickBenefit.
                    val isCard = contentList.type == "card"
                    ContentCard(
                        isCard = isCard,
                        image = item.hero.image?.toImage(),
                        title = item.hero.title,
                        description = item.externalView.description,
                        ctaText = item.ctaText,
                        onClick = {
                            logFunction(
                                contentEventBenefitPressedStart(item.id),
                                mapOf(
                                    AnalyticsParam.TITLE to item.hero.title,
                                    AnalyticsParam.COMPONENT_TYPE to item.component,
                                    AnalyticsParam.HABBIE_ACCESSIBILITY to item.access
                                )
                            )
                            onClickBenefit(item.id)
                        }
                    )
                }

                is ModuleDto.ContentList.FeedItem.ContentEvent -> {
                    // Events are the only feed kind that fills practicalDetails. Their clicks also
                    // go through the benefit event and onClickBenefit.
                    val isCard = contentList.type == "card"
                    ContentCard(
                        isCard = isCard,
                        image = item.hero.image?.toImage(),
                        practicalDetails = item.practicalDetails,
                        title = item.hero.title,
                        description = item.externalView.description,
                        ctaText = item.ctaText,
                        onClick = {
                            logFunction(
                                contentEventBenefitPressedStart(item.id),
                                mapOf(
                                    AnalyticsParam.TITLE to item.hero.title,
                                    AnalyticsParam.COMPONENT_TYPE to item.component,
                                    AnalyticsParam.HABBIE_ACCESSIBILITY to item.access
                                )
                            )
                            onClickBenefit(item.id)
                        }
                    )
                }
            }
        }
    }
}
