package app.benefits

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Shown in place of the list when it has no items
internal val EmptyLazyItemLambda: @Composable LazyItemScope.() -> Unit = {
}
