/*
 * Hosts a composable inside an Android ViewGroup. It reuses the PointerConverter child and the
 * WrappedComposition tagged on that child's view when they already exist. The first call in the
 * process also starts a coroutine on the main dispatcher and registers a callback with
 * SessionCounter, and the two share one channel. Each call then sets the new content and keeps the
 * host's coroutine context equal to the parent's owner.
 */
package unnamed

import android.view.ViewGroup
import com.brabenia.reader.trial.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import unnamed.TrackedComposableLambda as ComposableLambdaWrapper

object ComposeViewHelper {
    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height, so the added host view
     * takes the size of its content.
     */
    val wrapContentParams = ViewGroup.LayoutParams(-2, -2)

    fun composeIntoView(
        container: ViewGroupHost,
        parent: Feature,
        content: ComposableLambdaWrapper
    ): WrappedComposition {
        var hostView: PointerConverter? = null
        var existing: WrappedComposition? = null
        // compareAndSet lets only the first caller run this setup, even when several calls race.
        if (ComposeInitFlag.initialized.compareAndSet(false, true)) {
            val ch = Channel<Any?>(1)
            val scope = CoroutineScope(UiDispatchers.main.value as CoroutineContext)
            scope.launch(block = CoroutineTask(ch, null, 20.toByte()))
            val task = Predicate2(ch, 14.toByte())
            // The callback list is replaced by an appended copy while the lock is held, so two
            // registrations made at the same time do not drop each other.
            synchronized(SessionCounter.lock) {
                val callbacks = SessionCounter.callbacks
                SessionCounter.callbacks = ListUtils.appended(callbacks, task)
            }
            SessionCounter.dispatchPending()
        }

        if (container.childCount > 0) {
            val view = container.getChildAt(0)
            // Only a first child that is a PointerConverter is reused. Any other first child
            // leaves hostView null, and a new host is added after it.
            if (view is PointerConverter) {
                hostView = view
            }
        } else {
            container.removeAllViews()
        }
        val disposeCoroutineContext = hostView
        hostView = if (disposeCoroutineContext == null) {
            val newHostView = PointerConverter(container.context, parent.owner)
            container.addView(newHostView.view, wrapContentParams)
            newHostView
        } else {
            disposeCoroutineContext
        }
        val output = Output(hostView.root)
        val compositionContext = ComposeCompositionContext(parent, output)
        val view = hostView.view
        // The tag ties one WrappedComposition to each host view, so repeated calls update that
        // composition instead of creating a second one.
        val existingTag = view.getTag(R.id.wrapped_composition_tag)
        if (existingTag is WrappedComposition) {
            existing = existingTag
        }
        existing = existing ?: run {
            val newComposition = WrappedComposition(hostView, compositionContext)
            hostView.view.setTag(R.id.wrapped_composition_tag, newComposition)
            newComposition
        }
        existing.setContent(content)
        // The context is reassigned only when it differs, so nothing is written when the owner is
        // unchanged.
        if (hostView.coroutineContext != parent.owner) {
            hostView.coroutineContext = parent.owner
        }
        return existing
    }
}
