package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import unnamed.statics.CollectionHelpers

/**
 * Coroutine body shared by several call sites; [kind] selects the work and what
 * [first], [second] and [third] hold. Kind 2 stores the bookmark view mode, grid
 * columns and sort order.
 */
class PreferenceSaveCoroutine(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Only the secondary constructor sets this. For other kinds it stays null.
     */
    var viewMode: String? = null

    /**
     * This constructor always creates kind 2.
     */
    constructor(
        viewMode: String?,
        settings: AppSettings,
        columns: Int?,
        bookmarkSort: String?,
    ) : this(settings, columns, bookmarkSort, 2) {
        this.viewMode = viewMode
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            2 -> {
                // Each non-null value gets its own edit and apply, and apply writes
                // asynchronously. A null value skips its key and leaves the stored value
                // unchanged.
                val prefs = (first as AppSettings).prefs
                viewMode?.let { mode ->
                    prefs.edit().putString("bookmark_view_mode", mode).apply()
                }
                (second as Int?)?.let { c ->
                    prefs.edit().putInt("bookmark_grid_columns", c.coerceIn(3, 6)).apply()
                }
                (third as String?)?.let { key ->
                    prefs.edit().putString("bookmark_sort", key).apply()
                }
            }
            else -> throw IllegalStateException("kind $kind: see PreferenceSaveCoroutineOtherKinds.kt")
        }
    }
}
