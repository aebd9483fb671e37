/*
 * Collects flow values and routes each one by kind. Kinds 0 and the default track start and end
 * events to derive UI state. Kind 1 opens or closes a reader session, kind 2 forwards events to a
 * node or a renderer built on first use, kind 3 either launches an update coroutine or jumps a
 * progress value, and kind 4 picks a list item by id. Holder and sink are cast again on every
 * call, so a kind paired with the wrong objects throws ClassCastException on its first emit.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AnyMutableState as MutableValue

/**
 * Flow collector shared by several call sites. [kind] selects the behaviour and
 * decides what [holder] and [sink] hold; see [emit] for each kind.
 */
class EventFlowEmitter(
    val holder: Any?,
    val sink: Any?,
    val kind: Byte,
) : EventEmitter {

    /**
     * Kind 3 is the only branch that launches a coroutine of its own into sink.
     */
    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                val event = value as Event
                val acc = sink as FlagAccumulator
                val tracker = holder as ElementList
                // Start events are tracked; their end events drop the matching start event.
                if (event is SelectionEvent || event is ToggleEvent || event is ShowEvent) {
                    tracker.add(event)
                } else if (event is PageChangeEvent) {
                    tracker.remove(event.origin)
                } else if (event is ZoomEvent) {
                    tracker.remove(event.origin)
                } else if (event is HideEvent) {
                    tracker.remove(event.origin)
                } else if (event is DismissEvent) {
                    tracker.remove(event.origin)
                }
                // Flags are rebuilt from every tracked event on each emit: toggle 1, selection 2,
                // show 4. A tracked selection plus a tracked show gives 6.
                var flags = 0
                for (i in 0 until tracker.size) {
                    val e = tracker[i]
                    if (e is SelectionEvent) flags = flags or 2
                    else if (e is ToggleEvent) flags = flags or 1
                    else if (e is ShowEvent) flags = flags or 4
                }
                // This write happens on every event, even when the combined flags have not
                // changed.
                acc.flags.setFlags(flags)
            }
            1 -> {
                val event = value as Event
                val controller = holder as ReaderController
                if (event is ShowEvent) {
                    // ShowEvent: full session creation + binding.
                    val f = controller.factory ?: ReaderFactoryProvider
                        .create(controller.provider)
                        .also { controller.factory = it }
                    val session = f.create(controller)
                    session.bind(
                        event,
                        controller.config,
                        controller.pool,
                        controller.pickerRepository,
                        (controller.noteDefaults.value as NoteDefaults).value,
                        (controller.pageState.value as PageState).amount,
                        controller.annotationStore,
                    )
                    // This publishes the new session but does not close the one it replaces.
                    controller.sessionState.value = session
                } else if (event is HideEvent || event is DismissEvent) {
                    // HideEvent and DismissEvent both: close the current session.
                    (controller.sessionState.value as ReaderSession?)?.close()
                } else {
                    // Other events go to the state handler, with sink serving as its coroutine
                    // scope.
                    controller.stateHandler.handle(event, sink as CoroutineScope)
                }
            }
            2 -> {
                val event = value as Event
                val session = holder as AbstractRippleNode
                if (event is OpenEvent) {
                    // Open events that arrive before the size is known are emitted into pending
                    // instead of being applied.
                    if (session.sizeKnown) {
                        session.openEvent(event)
                    } else {
                        session.pending.emit(event)
                    }
                } else {
                    // Other events go to the renderer, which is created on first use.
                    val renderer = session.renderer ?: PageRenderer(
                        session.style,
                        session.clip,
                    ).also {
                        // Invalidation happens only when the renderer is first built.
                        CommonHelpers.invalidate(session)
                        session.renderer = it
                    }
                    renderer.handle(event, sink as CoroutineScope)
                }
            }
            3 -> {
                val progress = value as k03
                val publisher = holder as ProgressRepository
                val last = publisher.currentValue() as k03
                // The coroutine path is taken only when both the last and the new value pass z92.H
                // and their k03.e results differ. In every other case, jumpTo sets the value
                // directly.
                val shouldAnimate = z92.H(last.a) &&
                    z92.H(progress.a) &&
                    k03.e(last.a) != k03.e(progress.a)
                if (shouldAnimate) {
                    (sink as CoroutineScope).launch(
                        block = ProgressUpdateCoroutine(publisher, progress.a, null, 2),
                    )
                } else {
                    publisher.jumpTo(progress)
                }
            }
            4 -> {
                val items = value as List<*>
                val publisher = holder as MutableValue
                val targetId = sink as String?
                publisher.value = items.firstOrNull { (it as ItemHolder).id == targetId }
            }
            else -> {
                val event = value as Event
                val tracker = holder as Counter2
                when (event) {
                    is ShowEvent -> tracker.count++
                    is HideEvent -> tracker.count--
                    is DismissEvent -> tracker.count--
                    else -> {}
                }
                // The count can drop below zero when hides outnumber shows. For example, show,
                // show, hide leaves 1, which is active.
                val active = tracker.count > 0
                val state = sink as ToggleState
                // State is written and cleared only when the active status actually flips.
                if (state.active != active) {
                    state.active = active
                    UiHelpers3.clearSavedState(state)
                }
            }
        }
    }
}
