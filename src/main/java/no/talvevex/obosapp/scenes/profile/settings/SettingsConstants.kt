package no.talvevex.obosapp.scenes.profile.settings

/**
 * The address and subject of the settings screen's contact e-mail.
 */
object SettingsConstants {
    const val CONTACT_EMAIL = "medlem@eksempelbo.example"
    const val EMAIL_SUBJECT = "App feedback"
}
