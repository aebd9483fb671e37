package unnamed.statics

import android.content.SharedPreferences
import unnamed.z42O
import unnamed.z42SavePreferenceK2

// Kotlin callers (MainActivity.kt) of unnamed.z42, a Kotlin multifile facade that Kotlin code can't call
// as a static class: `import unnamed.statics.z42`; each member hands on to the facade's function. See stubs/NAMES.md.

object z42 {
    fun v(prefs: SharedPreferences, key: String, value: Boolean) = z42SavePreferenceK2(prefs, key, value)
    fun o(value: Long, s1: String?, s2: String?): StringBuilder = z42O(value, s1, s2)
}
