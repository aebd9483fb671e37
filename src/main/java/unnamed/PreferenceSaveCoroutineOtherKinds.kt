/*
 * Runs the kinds of PreferenceSaveCoroutine whose number is not 2, reading its kind and its
 * untyped first, second and third fields, each cast to what that kind needs. Kind 0 starts two
 * collector coroutines on one StateHost, kind 1 starts a list animation and then several item
 * animations, and any other kind rewrites the stored tags of one entry. A wrong cast for the kind
 * throws ClassCastException before any coroutine starts.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import unnamed.statics.CollectionHelpers

/*
 * The kinds of PreferenceSaveCoroutine other than 2 (the bookmark view settings), moved unchanged out
 * of PreferenceSaveCoroutine.invoke: they go back into its `when` once what they need exists
 * (out-of-build.tsv).
 */
private suspend fun PreferenceSaveCoroutine.invokeOtherKind(scope: CoroutineScope) {
        when (kind.toInt()) {
            0 -> {
                val host = first as StateHost
                // UNDISPATCHED runs each block on the calling thread up to its first suspension,
                // so both collectors have begun before this function returns.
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
                // The list-wide animation is launched before any per-item coroutine and runs
                // alongside them, with the same timing.
                scope.launch(block = ListAnimationCoroutine(animator, timing, null, 0))
                var index = 0
                // index counts every item, including those without an animation, so each span
                // follows the item's place in the list and not its place among animated items.
                for (item in first as List<*>) {
                    val animation = animator.itemStates[item] as ItemAnimation?
                    if (animation != null) {
                        // span and amount are computed only for items that have an animation; the
                        // extent from animator.metrics scales the amount.
                        val span = IndexMath.spanFor(index)
                        val amount = IndexMath.valueFor(span.first, span.second, animator.metrics.extent(), index)
                        // Each animated item gets five coroutines sharing one animation and
                        // timing; the trailing numbers select which variant of each coroutine
                        // class runs.
                        scope.launch(block = SpanAnimationCoroutine(animation, span, timing, null, 2))
                        scope.launch(block = SpanAnimationCoroutine(animation, span, timing, null, 3))
                        scope.launch(block = ValueAnimationCoroutine(animation, amount, timing, null, 1))
                        scope.launch(block = ItemAnimationCoroutine(animation, timing, null, 2))
                        scope.launch(block = SpanAnimationCoroutine(animation, span, timing, null, 4))
                    }
                    index++
                }
            }
            else -> {
                val context = first as Context
                val id = second as String
                val tags = third as Set<*>
                // Any Throwable from load or save is swallowed, so a failed update leaves the
                // stored entry as it was and the caller is not told.
                try {
                    val entry = EntryStore.load(context, id)
                    // An id with no stored entry saves nothing.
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
