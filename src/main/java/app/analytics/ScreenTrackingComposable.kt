/*
 * Binds a ScreenResumeObserver to the lifecycle owner while this composable is in composition,
 * removing it on dispose.
 */
package app.analytics

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleOwner

/**
 * Tracks a screen view each time the screen is resumed
 */
@Composable
internal fun Analytics.ScreenTrackingComposable(
    screenName: Analytics.ScreenName,
    screenTitle: String?,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
) {
    // Keyed on screenName and lifecycleOwner only; a new screenTitle alone keeps the old observer
    // and its title.
    DisposableEffect(screenName, lifecycleOwner) {
        ScreenTrackingEffect(
            lifecycleOwner = lifecycleOwner,
            screenName = screenName,
            screenTitle = screenTitle,
        )
    }
}
