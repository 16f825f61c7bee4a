/*
 * Shows a headline and a horizontally paged row of fixed-width benefit cards, and draws nothing
 * when the list is null or empty. The pager reads its page count from the list through a lambda. A
 * launched effect keyed on the list scrolls back to the first page when a different list arrives.
 * Each card reports the benefit's id and hero title to the caller's callback.
 */
package app.benefit.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.ListingCard
import androidx.compose.ui.res.stringResource
import app.theme.headline
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import no.talvevex.obosapp.R
import no.talvevex.obosapp.models.benefit.BenefitListItemDto
import no.talvevex.obosapp.models.toImage
import no.talvevex.obosapp.models.toLogo
import app.deeplink.ModifierUtils.minimumHeightModifier

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RelatedBenefits(
    benefits: List<BenefitListItemDto>?,
    onClick: (String, String) -> Unit,
) {
    // The isNullOrEmpty contract smart-casts benefits to non-null here, so the lambdas below can
    // read size and index it directly.
    if (!benefits.isNullOrEmpty()) {
        val pagerState = rememberPagerState(pageCount = { benefits.size })
        val minHeightModifier = minimumHeightModifier()
        // Scroll to the first item when the benefits change
        LaunchedEffect(benefits) {
            // The effect restarts only when the new list compares unequal to the previous one, so
            // recomposing with an equal list keeps the current page.
            pagerState.animateScrollToPage(0)
        }
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(
                text = stringResource(id = R.string.related_to_your_company),
                modifier = Modifier.padding(horizontal = 16.dp),
                style = MaterialTheme.typography.headline()
            )
            // Each page is a fixed 280dp wide with 16dp side padding and 16dp gaps, and
            // beyondViewportPageCount 0 composes no pages beyond those in view.
            HorizontalPager(
                state = pagerState,
                contentPadding = PaddingValues(horizontal = 16.dp),
                pageSize = PageSize.Fixed(280.dp),
                beyondViewportPageCount = 0,
                pageSpacing = 16.dp
            ) {
                // The page index runs from 0 to benefits.size - 1, matching pageCount, so this
                // lookup stays in range.
                val benefit = benefits[it]
                ListingCard(
                    modifier = minHeightModifier.fillMaxWidth(),
                    image = benefit.hero.image?.toImage(),
                    logo = benefit.company?.logo?.toLogo(),
                    imageHeight = 176.dp,
                    title = benefit.hero.title,
                    description = benefit.externalView.description,
                    cornerRadius = 16.dp,
                    onClick = { onClick(benefit.id, benefit.hero.title) }
                )
            }
        }
    }
}
