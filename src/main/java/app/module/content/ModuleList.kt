/*
 * Lays out content modules top to bottom inside AppTheme, choosing a composable for each ModuleDto
 * subtype, and animates the whole list in and out as items switches between null and non-null. The
 * last non-null list is kept in a Ref so the exit animation still has content to draw after items
 * becomes null. Banner and ContentList modules receive the analytics callback wrapped in an
 * adapter remembered per onEvent, and content lists also get the article and benefit click
 * handlers.
 */
package app.module.content

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import app.analytics.Analytics.AnalyticsEvent
import app.analytics.Analytics.AnalyticsParam
import app.ui.theme.AppTheme
import no.talvevex.obosapp.models.ModuleDto

/**
 * Renders a list of modules in order. The list is hidden while [items] is null.
 */
@Composable
fun ModuleList(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    items: List<ModuleDto>?,
    onEvent: OnAnalyticsEventCallback,
    onClickArticle: ClickArticle,
    onClickBenefit: ClickBenefit,
) {
    AppTheme {
        // Keeps the last non-null list so it can still be shown while animating out
        val lastItems = remember { Ref<List<ModuleDto>>() }
        // A Ref rather than state, so writing it doesn't trigger recomposition; a null items keeps
        // the previous list. Example: [A, B] followed by null leaves lastItems at [A, B] while the
        // column fades and shrinks out.
        lastItems.value = items ?: lastItems.value
        AnimatedVisibility(
            visible = items != null,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically(),
        ) {
            val shownItems = lastItems.value
            // Null only if items has never been non-null, and in that case nothing is drawn.
            if (shownItems != null) {
                Column(modifier = modifier, verticalArrangement = verticalArrangement) {
                    shownItems.forEach { module ->
                        when (module) {
                            is ModuleDto.Banner -> Banner(
                                banner = module,
                                logFunction = remember(onEvent) { LogEventAdapter(onEvent) },
                            )
                            is ModuleDto.BulletListBlock -> BulletList(module)
                            is ModuleDto.ContentList -> ContentListBlock(
                                contentList = module,
                                logFunction = remember(onEvent) { ModuleEventForwarder(onEvent) },
                                onClickArticle = onClickArticle,
                                onClickBenefit = onClickBenefit,
                            )
                            is ModuleDto.FactsBlock -> FactsBlock(module)
                            is ModuleDto.ImageList -> ImageList(module)
                            is ModuleDto.TextBlock -> TextBlock(module)
                            is ModuleDto.Video -> VideoBlock(module)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Receives an analytics event and its parameters keyed by AnalyticsParam.
 */
typealias OnAnalyticsEventCallback = (AnalyticsEvent, Map<AnalyticsParam, String>) -> Unit
internal typealias ContentModuleEvent = OnAnalyticsEventCallback

/** Opens the article with the given id. */
typealias ClickArticle = (String) -> Unit

/** Opens the benefit with the given id. */
typealias ClickBenefit = (String) -> Unit
