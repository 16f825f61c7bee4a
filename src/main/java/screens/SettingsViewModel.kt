package screens

import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsLogger
import app.base.BaseViewModel
import app.data.PreferenceStore
import com.amplitude.android.Amplitude
import no.talvevex.obosapp.di.ObosMedlemApplication
import no.talvevex.obosapp.scenes.profile.settings.SettingsState

/**
 * State of the settings screen and the trackers its tracking switch controls.
 */
class SettingsViewModel(val analytics: AnalyticsLogger) : BaseViewModel() {
    lateinit var securePrefsWrapper: PreferenceStore

    val settingsState = MutableLiveData<SettingsState>()

    /**
     * The app's Amplitude client, whose opt-out follows the tracking switch.
     */
    val tracker: Amplitude
        get() = ObosMedlemApplication.amplitude
}
