/*
 * Builds screens that wrap caller content in a themed Scaffold with a top bar and add
 * pull-to-refresh. ScreenViewWithRefresh hands its loading, error and retry values to
 * ScreenWithTopBar, which passes them on to conditionalContent together with the Scaffold padding.
 * The caller's content is placed inside BoxWithSwipeRefresh. There, a RefreshState links the
 * scroll gestures, the caller's refreshing flag and the onRefresh callback.
 */
package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.navigation.NavController
import app.base.ServiceMessage
import app.ui.theme.AppTheme
import app.theme.ColorPalette
import app.ui.refresh.RefreshIndicator
import app.ui.refresh.RefreshState
import app.ui.refresh.rememberRefreshState

@Composable
fun BoxWithSwipeRefresh(
    onRefresh: () -> Unit,
    refreshing: Boolean,
    modifier: Modifier = Modifier,
    state: RefreshState = rememberRefreshState(),
    content: @Composable BoxScope.() -> Unit
) {

    // While state.isRefreshing stays true, the effect keyed on the constant true runs onRefresh
    // once and does not rerun on recomposition; it runs again only after the flag turns false and
    // then true.
    if (state.isRefreshing) {
        LaunchedEffect(true) {
            onRefresh()
        }
    }

    // Each branch is its own call site, so every flip of refreshing launches that branch's effect
    // once: the indicator shows while the caller refreshes and hides when it is done.
    if(refreshing) {
        LaunchedEffect(true) {
            state.startRefresh()
        }
    } else {
        LaunchedEffect(true) {
            state.stopRefresh()
        }
    }

    // The nestedScroll connection lets the refresh state receive scroll deltas from the scrollable
    // content inside the box.
    Box(modifier = modifier
        .nestedScroll(state.nestedScrollConnection)) {

        content()

        // The indicator is composed after the content, so it draws on top of it, centred at the
        // top edge.
        RefreshIndicator(state = state, modifier = Modifier.align(Alignment.TopCenter))

    }
}

/**
 * The default topBar qualifies showTopBar with its package because the Boolean parameter
 * showTopBar would otherwise shadow the function.
 */
@Composable
fun ScreenWithTopBar(
    modifier: Modifier = Modifier,
    navController: NavController,
    title: String,
    showTopBar: Boolean = false,
    topBarContent: @Composable RowScope.() -> Unit = { },
    topBar: @Composable () -> Unit = {
        app.ui.components.showTopBar(navController, title, showTopBar, topBarContent)
    },
    showActions : Boolean = false,
    subtitle: String? = null,
    showBackButton: Boolean = false,
    actionLabel : String? = null,
    secondaryLabel: String? = null,
    onAction: () -> Unit = { },
    serviceMessage: ServiceMessage? = null,
    content: @Composable (PaddingValues) -> Unit,
) {

    AppTheme {
        // The Scaffold padding reaches both the lambda returned by conditionalContent and the
        // caller's content.
        Scaffold(
            topBar = topBar,
            containerColor = ColorPalette.white,
            modifier = modifier
        ) { padding ->

            conditionalContent(
                showMessage = showActions,
                message = subtitle,
                state = serviceMessage,
                showWarning = showBackButton,
                warningText = actionLabel,
                secondaryText = secondaryLabel,
                onRetry = onAction,
            ) {
                content(padding)
            }(padding)
        }
    }
}

/**
 * A screen with a top bar whose content is replaced by a loading view while [isLoading] and by an
 * error view with a retry button while [isError], and which can be pulled to refresh.
 */
@Composable
fun ScreenViewWithRefresh(
    navController: NavController,
    title: String,
    modifier: Modifier = Modifier,
    showBack: Boolean = false,
    topBarActions: @Composable RowScope.() -> Unit = { },
    topBar: @Composable () -> Unit = {
        showTopBar(navController, title, showBack, topBarActions)
    },
    isLoading : Boolean = false,
    loadingText: String? = null,
    isError: Boolean = false,
    errorTitle : String? = null,
    errorMessage: String? = null,
    onRetry: () -> Unit = { },
    isRefreshing: Boolean = false,
    onRefresh: () -> Unit = { },
    state: RefreshState = rememberRefreshState(),
    serviceMessage: ServiceMessage? = null,
    content: @Composable BoxScope.() -> Unit,
) {

    // The loading and error flags are handed on under ScreenWithTopBar's own parameter names, so
    // isLoading arrives as showActions and isError as showBackButton. The modifier is applied to
    // the inner refresh box, not to the Scaffold, so it is added after fillMaxSize and the
    // Scaffold padding.
    ScreenWithTopBar(
        navController = navController,
        title = title,
        showTopBar = showBack,
        topBarContent = topBarActions,
        topBar = topBar,
        showActions = isLoading,
        subtitle = loadingText,
        showBackButton = isError,
        actionLabel = errorTitle,
        secondaryLabel = errorMessage,
        onAction = onRetry,
        serviceMessage = serviceMessage,
    ) { padding ->

        BoxWithSwipeRefresh(onRefresh = onRefresh,
            refreshing = isRefreshing,
            modifier = modifier
                .fillMaxSize()
                .padding(padding),
                state = state,
                content = { content() }
        )
    }
}
