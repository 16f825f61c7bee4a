package app.benefits

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import androidx.navigation.NavController
import app.analytics.AnalyticsLogger
import app.ui.components.ListingCard
import com.amplitude.android.Amplitude
import kotlin.math.absoluteValue
import no.talvevex.obosapp.models.benefit.BenefitListItemDto
import no.talvevex.obosapp.models.toImage
import no.talvevex.obosapp.models.toLogo

/**
 * Renders a single page of the promoted benefit banner in the promoted section.
 * Shows a ListingCard representing one benefit banner.
 *
 * Parent controls:
 * - benefits: List of promoted benefits to display in the carousel
 * - modifier: The modifier of the card
 * - pagerState: The pager state
 * - amplitude: The Amplitude tracker instance
 * - logger: The FirebaseAnalytics logger instance
 * - navController: The navigation controller instance
 * - page: The benefit index
 */
@Composable
internal fun PagerScope.BenefitPagerPage(
    benefits: State<List<BenefitListItemDto>>,
    modifier: Modifier,
    pagerState: PagerState,
    amplitude: Amplitude,
    logger: AnalyticsLogger,
    navController: NavController,
    page: Int,
) {
    // page must be a valid index into benefits.value, or this throws.
    val benefit = benefits.value[page]
    // A new click action is built for each page composition, capturing this page's benefit.
    ListingCard(
        modifier = modifier.graphicsLayer {
            // Pager state is read inside the graphicsLayer block, so scrolling updates the layer
            // without recomposing the card. Example: currentPage 2, page 3, fraction 0.3 gives |-1
            // + 0.3| = 0.7. That yields alpha 0.65, scale 0.895 and rotationY -14. Pages one or
            // more away are clamped to 1, which gives alpha 0.5, scale 0.85 and -20 degrees.
            val pageOffset =
                ((pagerState.currentPage - page) + pagerState.currentPageOffsetFraction).absoluteValue.coerceIn(0f, 1f)
            // We animate the alpha of the page based on how far the page is from the current page
            alpha = lerp(
                start = 1f,
                stop = 0.5f,
                fraction = pageOffset,
            )

            // We animate the scaleX + scaleY, between 85% and 100%
            val scale = lerp(
                start = 1f,
                stop = .85f,
                fraction = pageOffset
            )
            // The same scale is used on both axes to keep the card's aspect ratio.
            this.scaleX = scale
            this.scaleY = scale


            // Tilt the page around the Y axis as it moves away from the current page
            this.rotationY = lerp(
                start = 0f,
                stop = -20f,
                fraction = pageOffset,
            )
        },
        image = benefit.hero.image?.toImage(),
        logo = benefit.company?.logo?.toLogo(),
        imageHeight = 248.dp,
        title = benefit.hero.title,
        description = benefit.externalView.description,
        onClick = PromotedBenefitClickAction(amplitude, benefit, logger, navController)
    )

}
