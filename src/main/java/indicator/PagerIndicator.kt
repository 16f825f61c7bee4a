/*
 * Draws a centred row of 8 dp circles spaced 8 dp apart, one for each page the pager state
 * reports. The dot whose index equals the current page uses the accent colour; the others use the
 * border colour.
 */
package indicator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

/**
 * One dot per page of a pager, the current page's dot in the accent colour.
 */
object PagerIndicator {
    @Composable
    fun Content(pagerState: PagerState, modifier: Modifier = Modifier) {
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp, androidx.compose.ui.Alignment.CenterHorizontally),
        ) {
            // Reading pageCount and currentPage here makes the row recompose when either changes.
            // With 4 pages and page 2 current, dots 0, 1 and 3 use the border colour and dot 2 the
            // accent.
            repeat(pagerState.pageCount) { page ->
                val color = if (page == pagerState.currentPage) AppColors.Accent else AppColors.Border
                Box(modifier = Modifier.size(8.dp).background(color, CircleShape))
            }
        }
    }
}
