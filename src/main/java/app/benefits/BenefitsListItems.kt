package app.benefits

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.analytics.AnalyticsLogger
import app.deeplink.pagerItemModifier
import indicator.PagerIndicator
import no.talvevex.obosapp.models.benefit.BenefitListItemDto

class BenefitsListItems(
    val benefits: State<List<BenefitListItemDto>>,
    val amplitudeTracker: H3.a_2,
    private val navigator: AnalyticsLogger,
    private val dispatcher: C2.m_2
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The count lambda is re-read, so the pager follows changes to the list size.
        val pagerState = rememberPagerState { benefits.value.size }
        // Remembered across recompositions, starts at page 0, and is handed to PageChangedEffect.
        val previousPage = remember { mutableStateOf(0) }
        // Keyed on the list value, so a new list cancels and restarts this effect.
        LaunchedEffect(benefits.value, block = BenefitsChangedEffect(pagerState))
        // Restarts on every current page change and cancels any run still in progress.
        LaunchedEffect(
            pagerState.currentPage,
            block = PageChangedEffect(pagerState, amplitudeTracker, navigator, previousPage)
        )
        Column(
            modifier = with(scope) { Modifier.fillParentMaxWidth() }.padding(bottom = 8.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Built once here and shared by every page.
            val pageModifier = pagerItemModifier()
            HorizontalPager(
                state = pagerState,
                contentPadding = PaddingValues(horizontal = 40.dp),
                beyondBoundsPageCount = 0,
            ) { page ->
                BenefitPage(page, benefits, pageModifier, pagerState, amplitudeTracker, navigator, dispatcher)
            }
            // The page indicator is only shown when there is more than one page
            if (benefits.value.size > 1) {
                PagerIndicator.Content(pagerState = pagerState)
            }
        }
    }
}
