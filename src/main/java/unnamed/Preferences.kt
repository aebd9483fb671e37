@file:JvmName("PreferencesKt")

package unnamed

import android.content.SharedPreferences

/** `PreferencesKt.savePreference(prefs, key, flag)` (ValueProducer 24, the shelf privacy toggle): stores one switch. */
fun savePreference(prefs: SharedPreferences, key: String, value: Boolean) {
    prefs.edit().putBoolean(key, value).apply()
}
