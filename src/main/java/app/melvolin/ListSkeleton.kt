/*
 * Loading and inset helpers for list screens. ListSkeleton stacks shimmering 64dp bars with 16dp
 * gaps, and ItemWithDefaultVerticalPadding wraps one item in padding.
 */
package app.melvolin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.ShimmerBox

/**
 * Placeholder rows shown while a list loads.
 */
@Composable
fun ListSkeleton(itemCount: Int) {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // A count of 0 or less draws nothing. A count of 3 gives 3 × 64 + 2 × 16 = 224dp.
        repeat(itemCount) {
            ShimmerBox(modifier = Modifier.fillMaxWidth().height(64.dp))
        }
    }
}

/**
 * A list item with the lists' usual 16dp inset.
 */
@Composable
fun ItemWithDefaultVerticalPadding(content: @Composable () -> Unit) {
    // The padding is 16dp on all four sides, not only top and bottom.
    Box(modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp)) {
        content()
    }
}
