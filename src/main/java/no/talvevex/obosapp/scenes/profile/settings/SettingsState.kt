/*
 * Carries the stored tracking choice from the view model to the settings switch.
 */
package no.talvevex.obosapp.scenes.profile.settings

sealed class SettingsState {
    data class Success(val trackingAccepted: Boolean) : SettingsState()
}
