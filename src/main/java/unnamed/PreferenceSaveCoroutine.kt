package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import unnamed.statics.e6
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
            0 -> {
                val host = first as StateHost
                // UNDISPATCHED runs both collectors in the caller's thread up to their first
                // suspension, so they have started before invoke continues.
                scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = PrimaryInputCollector(host, second as PrimaryInput, null, 0),
                )
                scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = TaskCoroutine(host, third as SecondaryInput, null, 13),
                )
            }
            1 -> {
                val animator = second as ItemAnimator
                val timing = third as Timing
                scope.launch(block = ListAnimationCoroutine(animator, timing, null, 0))
                // The index counts every item, including those without an animation, so span and
                // amount follow the item's position in the list.
                var index = 0
                for (item in first as List<*>) {
                    val animation = animator.itemStates[item] as ItemAnimation?
                    if (animation != null) {
                        val span = IndexMath.spanFor(index)
                        val amount = IndexMath.valueFor(span.first, span.second, animator.metrics.extent(), index)
                        // Five separate coroutines animate each item, all driven by the same
                        // timing.
                        scope.launch(block = SpanAnimationCoroutine(animation, span, timing, null, 2))
                        scope.launch(block = SpanAnimationCoroutine(animation, span, timing, null, 3))
                        scope.launch(block = ValueAnimationCoroutine(animation, amount, timing, null, 1))
                        scope.launch(block = ItemAnimationCoroutine(animation, timing, null, 2))
                        scope.launch(block = SpanAnimationCoroutine(animation, span, timing, null, 4))
                    }
                    index++
                }
            }
            2 -> {
                // Each non-null value gets its own edit and apply, and apply writes
                // asynchronously. A null value skips its key and leaves the stored value
                // unchanged.
                val prefs = (first as AppSettings).prefs
                viewMode?.let { mode ->
                    prefs.edit().putString("bookmark_view_mode", mode).apply()
                }
                (second as Int?)?.let { c ->
                    prefs.edit().putInt("bookmark_grid_columns", e6.r(c, 3, 6)).apply()
                }
                (third as String?)?.let { key ->
                    prefs.edit().putString("bookmark_sort", key).apply()
                }
            }
            else -> {
                val context = first as Context
                val id = second as String
                val tags = third as Set<*>
                // A missing entry writes nothing. Any Throwable from load or save is caught and
                // dropped, including CancellationException.
                try {
                    val entry = EntryStore.load(context, id)
                    if (entry != null) {
                        EntryStore.save(
                            context,
                            StoredEntry.copyWith(entry, null, null, null, 0, CollectionHelpers.copyOf(tags as Iterable<*>), 255),
                        )
                    }
                } catch (e: Throwable) {
                }
            }
        }
    }
}
