/*
 * Backs a Boolean property with one SharedPreferences key, reading false when unset. The prefs are
 * resolved only on first access, and each write goes through edit.
 */
package app.deeplink

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class PreferenceBooleanDelegate(
  prefsLazy: Lazy<SharedPreferences>,
  private val key: String,
) : ReadOnlyProperty<Any, Boolean> {
  private val prefs by prefsLazy

  override fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
    return prefs.getBoolean(key, false)
  }

  operator fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) : Unit = prefs.edit {
    putBoolean(key, value)
  }
}
