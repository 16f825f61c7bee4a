/*
 * Renders one lazy-list item holding a horizontal pager of benefit cards. The pager's page count
 * reads the benefits state on each access, so it follows list changes. A new list scrolls back to
 * the first page. Each change of current page runs the swipe effect with the shared previousPage
 * holder, and BenefitPagerPage draws each page.
 */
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
import androidx.navigation.NavController
import app.deeplink.ModifierUtils.minimumHeightModifier
import com.amplitude.android.Amplitude
import indicator.PagerIndicator
import no.talvevex.obosapp.models.benefit.BenefitListItemDto

class BenefitsListItems(
    val benefits: State<List<BenefitListItemDto>>,
    val amplitudeTracker: Amplitude,
    private val navigator: AnalyticsLogger,
    private val dispatcher: NavController
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val pagerState = rememberPagerState { benefits.value.size }
        // Holds the last page seen, kept across recompositions and shared with the swipe effect.
        // It starts at the first page.
        val previousPage = remember { mutableStateOf(0) }
        // Keyed on the list value, so every new list restarts this effect and animates back to
        // page zero. It also runs on first composition.
        LaunchedEffect(benefits.value) { pagerState.animateScrollToPage(0) }
        LaunchedEffect(pagerState.currentPage) {
            BenefitsPagerSwipeEffect(pagerState, amplitudeTracker, navigator, previousPage).run()
        }
        Column(
            modifier = with(scope) { Modifier.fillParentMaxWidth() }.padding(bottom = 8.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            val pageModifier = minimumHeightModifier()
            // Side padding of 40dp lets neighbouring pages peek in, and no pages beyond the
            // viewport are kept composed.
            HorizontalPager(
                state = pagerState,
                contentPadding = PaddingValues(horizontal = 40.dp),
                beyondViewportPageCount = 0,
            ) { page ->
                BenefitPagerPage(benefits, pageModifier, pagerState, amplitudeTracker, navigator, dispatcher, page)
            }
            // The page indicator is only shown when there is more than one page
            if (benefits.value.size > 1) {
                PagerIndicator.Content(pagerState = pagerState)
            }
        }
    }
}
