package app.data

import android.app.Application
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

class EncryptedPreferenceStore(application: Application) : PreferenceStore {

    companion object {
        private const val PREFERENCE_FILENAME = "obos_medlem_secureprefs"
    }

    /**
     * AES-SIV encrypts keys deterministically, so the same key name always finds its entry. Values
     * use AES-GCM under a master key kept in the Android Keystore.
     */
    private val preferences = EncryptedSharedPreferences.create(
        PREFERENCE_FILENAME,
        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
        application,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    override fun putString(key: String, value: String) {
        preferences.edit().also {
            it.putString(key, value)
            // apply() writes to disk asynchronously, but a read straight after already sees the
            // new value.
            it.apply()
        }
    }

    override fun putBoolean(key: String, value: Boolean) {
        preferences.edit().also {
            it.putBoolean(key, value)
            it.apply()
        }
    }

    override fun getString(key: String) = preferences.getString(key, null)

    /**
     * An absent key reads as false, the same as a stored false.
     */
    override fun getBoolean(key: String) = preferences.getBoolean(key, false)

    /**
     * Checks whether the analytics setting exists in the shared preferences without reading its value.
     */
    override fun hasAnalyticsSetting(): Boolean {
        return preferences.contains("analytics_enabled")
    }

    override fun remove(key: String) {
        preferences.edit().also {
            it.remove(key)
            it.apply()
        }
    }

    /**
     * Returns the analytics setting, storing the enabled default when no value is set yet.
     */
    override fun isAnalyticsEnabled(): Boolean {
        return if (preferences.contains("analytics_enabled")) {
            // The true fallback is used only if the entry disappears between contains and this
            // read.
            preferences.getBoolean("analytics_enabled", true)
        } else {
            // Persist the default so later reads find a stored value
            preferences.edit().putBoolean("analytics_enabled", true).apply()
            true
        }
    }
}
