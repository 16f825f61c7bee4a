package app.analytics

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner

/**
 * Registers a screen tracking observer on the lifecycle and removes it on dispose.
 *
 * @param lifecycleOwner The current Composable lifecycleOwner instance
 * @param screenName The current Composable screen name instance
 * @param screenTitle The current Composable screen title instance
 */

internal fun DisposableEffectScope.ScreenTrackingEffect(
    lifecycleOwner: LifecycleOwner,
    screenName: Analytics.ScreenName,
    screenTitle: String?,
): DisposableEffectResult {
    val observer = ScreenResumeObserver(
        screenName = screenName,
        screenTitle = screenTitle,
    )
    // A lifecycle that is already resumed brings a new observer up to its state, so the first
    // screen view is logged right away.
    lifecycleOwner.lifecycle.addObserver(observer)
    // Disposing removes this exact observer, so re-keying never leaves two observers logging the
    // same screen.
    return ScreenTrackingDisposable(lifecycleOwner, observer)
}
