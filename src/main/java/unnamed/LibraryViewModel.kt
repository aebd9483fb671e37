/*
 * Keeps three controllers in step with a visibility listener: a highlight runner that sends layer
 * events to a bus, a scroll handler and a bookmark controller. Each new listener sets their state
 * from its visibility before being recorded as host, and the host's visibility also feeds the
 * semantics.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class LibraryViewModel(n: PageEventBus) : ViewModelBase(), ChangeListener, LifecycleHost, LayerHost,
    ViewSetter {

    @JvmField
    var host: ChangeListenerHost? = null

    val highlightController: ScopedCallbackRunner
    val pageController: ScrollHandler
    val bookmarkController: BookmarkController

    /**
     * Controllers are added in this order and each is kept in a field, except the fourth, which is
     * added but not kept.
     */
    init {
        val runner = ScopedCallbackRunner()
        runner.callback = n
        addController(runner)
        highlightController = runner
        val scrollHandler = ScrollHandler()
        addController(scrollHandler)
        pageController = scrollHandler
        val bookmarks = BookmarkController()
        addController(bookmarks)
        bookmarkController = bookmarks
        addController(DelegatingLocaleHolder())
    }

    override val isActive: Boolean get() = false

    override fun onChange(listener: ChangeListenerHost) {
        // Repeating the current host is ignored; host is assigned only at the end, so this
        // compares against the previous one.
        if (host == listener) return
        val active = listener.isVisible()
        var pinned: CompletedProtoUnit? = null

        if (active) {
            launchScope().launch(block = NodeLaunchTask(this, null, 2))
        }
        if (isAttached) {
            AttachNotifier.notifyAttached(this)
        }

        // Highlight events need a bus: any pending event is closed by wrapping it in a LayerEvent,
        // and when active a fresh ToggleEvent is sent and kept pending, so at most one stays open.
        val controller = highlightController
        val bus = controller.callback
        if (bus != null) {
            val activeEvent = controller.pending
            if (active) {
                if (activeEvent != null) {
                    controller.dispatchCallback(bus, LayerEvent(activeEvent))
                    controller.pending = null
                }
                val newEvent = ToggleEvent()
                controller.dispatchCallback(bus, newEvent)
                controller.pending = newEvent
            } else if (activeEvent != null) {
                controller.dispatchCallback(bus, LayerEvent(activeEvent))
                controller.pending = null
            }
        }

        val bookmarks = bookmarkController
        // The bookmark timer changes only when the state flips: it is cleared on going inactive,
        // and on going active it points at the attached node only if that node is still attached.
        if (active != bookmarks.isEnabled) {
            if (!active) {
                bookmarks.timer()?.update(null)
            } else {
                val localAttached = bookmarks.attached
                if (localAttached != null && localAttached.node().isAttached) {
                    bookmarks.timer()?.update(bookmarks.attached)
                }
            }
            bookmarks.isEnabled = active
        }

        val scroll = pageController
        if (active) {
            // The read observer stores the acquired handle in the reference.
            val ref = Ref.ObjectRef<CompletedProtoUnit?>()
            // While active the handle is flushed and pinned; going inactive cancels any pinned
            // handle before clearing it.
            ReadObservation.observe(scroll, ReadObserverTask(ref, scroll, 9))
            val task = ref.element
            if (task != null) {
                task.flush()
                pinned = task
            }
            scroll.pending = pinned
        } else {
            val previous = scroll.pending
            if (previous != null) {
                previous.cancel()
            }
            scroll.pending = null
        }
        scroll.enabled = active

        host = listener
    }

    fun setHost(host: PageEventBus) {
        val controller = highlightController
        // Switching bus closes the pending event on the old bus before the new one takes over;
        // pending is cleared even when there was no old bus.
        if (controller.callback != host) {
            val old = controller.callback
            if (old != null) {
                val pending = controller.pending
                if (pending != null) {
                    old.dispatch(LayerEvent(pending))
                }
            }
            controller.pending = null
            controller.callback = host
        }
    }

    override fun onPositioned(coordinates: LayoutHandle) {
        bookmarkController.onPositioned(coordinates)
    }

    override fun onModifier(builder: SemanticsBuilder) {
        val current = host
        // containsAll is true only with a host that is visible; a null host gives false.
        val active = current != null && current.isVisible()
        builder.set(SemanticsPropertyKeys.containsAll, active)
        builder.set(
            SemanticsKeys.action,
            ActionFunction(null, TimerFlow(this, 11)),
        )
    }
}
