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
import app.design.AppTheme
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

    // The effect sits inside the branch, so onRefresh runs once each time isRefreshing turns true;
    // the constant key keeps it from restarting while it stays true, and leaving the branch
    // cancels it.
    if (state.isRefreshing) {
        LaunchedEffect(true) {
            onRefresh()
        }
    }

    // Each branch is its own call site, so every flip of refreshing launches that branch's effect
    // once.
    if(!refreshing) {
        LaunchedEffect(true) {
            state.startRefresh()
        }
    } else {
        LaunchedEffect(true) {
            state.stopRefresh()
        }
    }

    // The nested-scroll connection lets pull gestures from scrollable content reach the refresh
    // state.
    Box(modifier = modifier
        .nestedScroll(state.nestedScrollConnection)) {

        content()

        // Declared after content so the indicator draws on top of it.
        RefreshIndicator(state = state, modifier = Modifier.align(Alignment.TopCenter))

    }
}

/**
 * The default topBar is built from navController, title, showTopBar and topBarContent; passing
 * topBar replaces it, and those values then shape only the bar.
 */
@Composable
fun ScreenWithTopBar(
    modifier: Modifier = Modifier,
    navController: NavController,
    title: String,
    showTopBar: Boolean = false,
    topBarContent: @Composable RowScope.() -> Unit = { },
    topBar: @Composable () -> Unit = {
        TopBarContent(navController, title, showTopBar, topBarContent)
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
        Scaffold(
            topBar = topBar,
            containerColor = ColorPalette.white,
            modifier = modifier
        ) { padding ->

            ConditionalContent(
                showMessage = showActions,
                message = subtitle.toString(),
                state = serviceMessage,
                showWarning = showBackButton,
                warningText = actionLabel.toString(),
                secondaryText = secondaryLabel.toString(),
                onRetry = onAction,
            ) {
                // Scaffold padding is forwarded so content clears the top bar.
                content(padding)
            }
        }
    }
}

@Composable
fun ScreenWithNavigation(
    navController: NavController,
    title: String,
    modifier: Modifier = Modifier,
    showTopBar: Boolean = false,
    topBarContent: @Composable RowScope.() -> Unit = { },
    topBar: @Composable () -> Unit = {
        TopBarContent(navController, title, showTopBar, topBarContent)
    },
    showActions : Boolean = false,
    subtitle: String? = null,
    showBackButton: Boolean = false,
    actionLabel : String? = null,
    secondaryLabel: String? = null,
    onAction: () -> Unit = { },
    refreshing: Boolean = false,
    onRefresh: () -> Unit = { },
    state: RefreshState = rememberRefreshState(),
    serviceMessage: ServiceMessage? = null,
    content: @Composable BoxScope.() -> Unit,
) {

    // modifier goes to the inner refresh box, not the Scaffold; fillMaxSize comes before padding
    // so the box fills the area below the bar.
    ScreenWithTopBar(
        navController = navController,
        title = title,
        showTopBar = showTopBar,
        topBarContent = topBarContent,
        topBar = topBar,
        showActions = showActions,
        subtitle = subtitle,
        showBackButton = showBackButton,
        actionLabel = actionLabel,
        secondaryLabel = secondaryLabel,
        onAction = onAction,
        serviceMessage = serviceMessage,
    ) { padding ->

        BoxWithSwipeRefresh(onRefresh = onRefresh,
            refreshing = refreshing,
            modifier = modifier
                .fillMaxSize()
                .padding(padding),
                state = state,
                content = { content() }
        )
    }
}
