/*
 * Connects attach and detach events of a view to cleanup work for several kinds of owner, choosing
 * the work by the `kind` byte. Kind 0 registers a controller's accessibility and touch-exploration
 * listeners on attach, then removes them and its pending bounds callback on detach. Kinds 1 and 2
 * remove an owner's global layout listener on detach and then unregister this listener. Kind 3
 * disposes a host's composition unless an ancestor is tagged as a pooling container. Any other
 * kind unregisters itself and cancels the owner as a `Job`.
 */
package unnamed

import android.view.View
import com.brabenia.reader.trial.R
import kotlinx.coroutines.Job

/**
 * `owner` is cast to a different type for each `kind`, so a mismatched pair fails with a
 * ClassCastException at the first event.
 */
class AttachStateListener(
    val owner: Any,
    val kind: Byte,
) : View.OnAttachStateChangeListener {

    private fun onLayoutOwnerAttached(view: View) { /* no-op */ }
    private fun onRowOwnerAttached(view: View) { /* no-op */ }
    private fun onPoolingHostAttached(view: View) { /* no-op */ }
    private fun onJobOwnerAttached(view: View) { /* no-op */ }

    override fun onViewAttachedToWindow(view: View) {
        // Only kind 0 does anything on attach, so the other kinds act only on detach.
        when (kind.toInt()) {
            0 -> {
                val controller = owner as ReaderController
                val manager = controller.accessibilityManager
                manager.addAccessibilityStateChangeListener(controller.accessibilityStateListener)
                manager.addTouchExplorationStateChangeListener(controller.touchExplorationListener)
            }
            else -> return
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        when (kind.toInt()) {
            0 -> {
                val controller = owner as ReaderController
                // Drops any queued bounds update so it cannot run against a view that is no longer
                // in a window.
                controller.hostView.removeCallbacks(controller.boundsUpdateRunnable)
                val manager = controller.accessibilityManager
                manager.removeAccessibilityStateChangeListener(controller.accessibilityStateListener)
                manager.removeTouchExplorationStateChangeListener(controller.touchExplorationListener)
            }
            1 -> {
                val store = owner as FeedStore
                val observer = store.observer
                if (observer != null) {
                    // A ViewTreeObserver that is no longer alive throws when a listener is removed
                    // from it, so the view's current observer is stored first.
                    if (!observer.isAlive) {
                        store.observer = view.viewTreeObserver
                    }
                    store.observer.removeGlobalOnLayoutListener(store.layoutListener)
                }
                // Unregistering makes kinds 1 and 2 one-shot, so a later reattach does not repeat
                // the removal.
                view.removeOnAttachStateChangeListener(this)
            }
            2 -> {
                val row = owner as ChapterRow
                val observer = row.observer
                if (observer != null) {
                    if (!observer.isAlive) {
                        row.observer = view.viewTreeObserver
                    }
                    row.observer.removeGlobalOnLayoutListener(row.layoutListener)
                }
                view.removeOnAttachStateChangeListener(this)
            }
            3 -> {
                val host = owner as ViewGroupHost
                // Keep the composition while any ancestor is a pooling container
                for (parent in generateSequence(host.parent) { it.parent }) {
                    // Ancestors can be ViewParent objects that are not views; only views carry
                    // tags.
                    if (parent !is View) {
                        continue
                    }
                    val isTaggedContainer = parent.getTag(R.id.is_pooling_container_tag) as? Boolean
                    if (isTaggedContainer == true) {
                        return
                    }
                }
                host.disposeComposition()
            }
            else -> {
                // Any kind above 3 takes this path and treats `owner` as a `Job`.
                view.removeOnAttachStateChangeListener(this)
                (owner as Job).cancel()
            }
        }
    }
}
