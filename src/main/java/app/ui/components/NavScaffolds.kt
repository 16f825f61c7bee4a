/*
 * Provides the app's Material 3 top bar pieces: a scroll-driven wrapper fades the bar in and out,
 * and the bar itself shows a title, optional trailing actions and a back arrow. Small icon buttons
 * cover back, menu and close. The fading wrapper only decides visibility and delegates drawing to
 * showTopBar, whose back arrow calls navigateUp on the same NavController. Colors come from
 * ColorPalette, and the bar background is always navyDark.
 */
package app.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.navigation.NavController
import app.resources.R
import app.style.topBarColors
import app.theme.ColorPalette

/**
 * Top bar that fades in once the scroll position passes [offset] minus the top bar height.
 */
@Composable
fun animateScrollableContent(
    navController: NavController,
    title: String,
    showBack: Boolean = false,
    content: @Composable RowScope.() -> Unit = {},
    scrollState: ScrollState,
    offset: Dp,
){
    // Top bar height in pixels
    val topBarHeight = with(LocalDensity.current) { 56.dp.toPx() }
    // Threshold in pixels: offset 200.dp at density 2 gives 400 - 112 = 288 px, so the bar shows
    // once 288 px have been scrolled; an offset below 56.dp makes the threshold negative and the
    // bar always visible.
    val threshold = with(LocalDensity.current) { offset.toPx() } - topBarHeight

    // Keyed on threshold so a new offset or density rebuilds the check; derivedStateOf makes
    // readers recompose only when the boolean flips, not on every scrolled pixel.
    val topBarVisible by remember(
        threshold,
    ) {
        derivedStateOf {
            scrollState.value >= threshold
        }
    }

    // zIndex 10 draws the bar above its siblings in the same parent layout, so it overlays the
    // scrolled content.
    AnimatedVisibility(
        visible = topBarVisible,
        modifier = Modifier.zIndex(10f),
        enter = fadeIn(animationSpec = tween(300)),
        exit = fadeOut(animationSpec = tween(300))
    ) {

        showTopBar(navController, title, showBack, content)
    }

}

/**
 * The opt-in is needed because TopAppBar is marked experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showTopBar(
    navController: NavController,
    title: String,
    showBack: Boolean = false,
    content: @Composable RowScope.() -> Unit = {}
) {

    val backgroundColor = ColorPalette.navyDark

    // The back button is only offered when there is a previous entry to return to
    val navigationIcon: @Composable () -> Unit =
        if (showBack && navController.previousBackStackEntry != null) {
            { showNavigationIcon(navController) }
        } else {
            {}
        }

        // The caller's RowScope content becomes the trailing action slot of the bar.
        TopAppBar(
        title = { Text(title) },
        navigationIcon = navigationIcon,
        actions = content,
        colors = topBarColors(backgroundColor)
    )

}

@Composable
fun showNavigationIcon(navController: NavController) {
    IconButton(onClick = { navController.navigateUp() }) {
        Icon(Icons.Filled.ArrowBack, contentDescription = null, tint = ColorPalette.white)
    }
}

/**
 * Icon button showing the back or menu icon depending on [showBack].
 */
@Composable
fun showIconButton(showBack: Boolean, onClick: () -> Unit) {
    // The icon is forced to 24.dp and tinted white, whatever the drawable's own size and colors
    // are.
    IconButton(onClick = onClick) {
        Icon(
            painter = painterResource(
            id = if (showBack) R.drawable.ic_back else R.drawable.ic_menu),
            contentDescription = stringResource(R.string.navigation_menu),
            modifier = Modifier.size(24.dp),
            tint = ColorPalette.white)
    }
}

/**
 * IconButton with a Close icon.
 */
@Composable
fun showCloseButton(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(Icons.Filled.Close, contentDescription = null, tint = ColorPalette.white)
    }
}
