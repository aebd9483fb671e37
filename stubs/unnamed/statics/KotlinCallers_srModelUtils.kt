package unnamed.statics

import unnamed.featureEnabled

/**
 * `SrModelUtils.enabled` from Kotlin (MainActivity.onCreate, "zip_fast_read"): the app's
 * `featureEnabled` flag (SrModelUtilsState.kt), which PreferenceUpdater writes under the same key.
 * The JVM class `unnamed.SrModelUtils` is a multifile facade, which Kotlin can't name as an
 * object; the file imports `unnamed.statics.SrModelUtils`.
 */
object SrModelUtils {
    var enabled: Boolean
        get() = featureEnabled
        set(value) {
            featureEnabled = value
        }
}
