/*
 * Detaches a ScreenResumeObserver from its lifecycle when the owning Compose effect is disposed,
 * stopping further screen views.
 */
package app.analytics

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class ScreenTrackingDisposable(private val lifecycleOwner: LifecycleOwner, private val observer: ScreenResumeObserver) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }

}
