/*
 * Reports a screen view through Analytics.screen, using the application's shared Amplitude
 * instance, whenever the observed lifecycle resumes.
 */
package app.analytics

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import no.talvevex.obosapp.di.ObosMedlemApplication

class ScreenResumeObserver(
    private val screenName: Analytics.ScreenName,
    private val screenTitle: String?,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_RESUME counts, so each return to the foreground logs another view.
        if (event == Lifecycle.Event.ON_RESUME) {
            Analytics.screen(ObosMedlemApplication.amplitude, screenName, screenTitle)
        }
    }
}
