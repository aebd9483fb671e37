@file:JvmName("z42")
@file:JvmMultifileClass
package unnamed

// adapter: z42 (merged statics), more members -> SharedPreferences write (as HashCombiner.savePreference). See stubs/NAMES.md.

/** prefs.edit().putBoolean(key, value).apply(). */
@JvmName("savePreference")
fun z42SavePreferenceK2(prefs: android.content.SharedPreferences, key: String, value: Boolean) {
    prefs.edit().putBoolean(key, value).apply()
}
