/*
 * Adapts three kinds of lifecycle listener to one onStateChanged callback, choosing the behaviour
 * by the kind byte fixed at construction. Kind 0 forwards each event to the matching
 * FullLifecycleObserver method and then to an optional second observer. Kind 1 waits for ON_START,
 * unregisters itself from a registry and runs a callback. Any other kind runs handler lists for
 * the event, looked up in a ClassInfo cached per owner class, and the single-argument constructor
 * always selects that kind.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public final class LifecycleEventAdapter implements LifecycleEventObserver {
    public final byte kind;
    public final Object target;
    public final Object adapter;

    public LifecycleEventAdapter(LifecycleOwner owner) {
        this.kind = 2;
        this.target = owner;
        ClassInfoCache classInfoCache = ClassInfoCache.INSTANCE;
        Class<?> cls = owner.getClass();
        ClassInfo classInfo = (ClassInfo) classInfoCache.infoByClass.get(cls);
        // Reuses the cached ClassInfo for the owner's class when present; otherwise the cache
        // builds one.
        this.adapter = classInfo == null ? classInfoCache.createInfo(cls, null) : classInfo;
    }

    @Override
    public final void onStateChanged(ResultSource resultSource, LifecycleEvent event) {
        byte kind = this.kind;
        Object target = this.target;
        Object adapter = this.adapter;
        switch (kind) {
            case 0:
                FullLifecycleObserver fullLifecycleObserver = (FullLifecycleObserver) target;
                switch (event) {
                    case ON_CREATE:
                        fullLifecycleObserver.onCreate(resultSource);
                        break;
                    case ON_START:
                        fullLifecycleObserver.onStart(resultSource);
                        break;
                    case ON_RESUME:
                        fullLifecycleObserver.onResume(resultSource);
                        break;
                    case ON_PAUSE:
                        fullLifecycleObserver.onPause(resultSource);
                        break;
                    case ON_STOP:
                        fullLifecycleObserver.onStop(resultSource);
                        break;
                    case ON_DESTROY:
                        fullLifecycleObserver.onDestroy(resultSource);
                        break;
                    case ON_ANY:
                        // ON_ANY serves only as a handler key, so receiving it as an actual event
                        // throws IllegalStateException, and the second observer is not called.
                        Preconditions.throwIllegalState("ON_ANY must not been send by anybody");
                        return;
                    default:
                        break;
                }
                // The second observer may be null; when present it sees the same event after the
                // full observer.
                LifecycleEventObserver lifecycleEventObserver = (LifecycleEventObserver) adapter;
                if (lifecycleEventObserver != null) {
                    lifecycleEventObserver.onStateChanged(resultSource, event);
                    break;
                }
                break;
            case 1:
                // The observer removes itself before running the callback, so it is already
                // unregistered even if the callback throws.
                if (event == LifecycleEvent.ON_START) {
                    ((LifecycleObserverRegistry) target).removeObserver(this);
                    ((LifecycleCallback) adapter).execute();
                    break;
                }
                break;
            default:
                ClassInfo classInfo = (ClassInfo) adapter;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) target;
                HashMap map = classInfo.handlersByEvent;
                ClassInfo.invokeHandlers((List) map.get(event), resultSource, event, lifecycleOwner);
                // Handlers registered for the exact event run first, then the ON_ANY handlers, and
                // each receives the real event.
                ClassInfo.invokeHandlers((List) map.get(LifecycleEvent.ON_ANY), resultSource, event, lifecycleOwner);
                break;
        }
    }

    /**
     * The caller chooses the kind, and target and adapter must match the casts that onStateChanged
     * applies for that kind.
     */
    public LifecycleEventAdapter(Object target, Object adapter, byte kind) {
        this.kind = kind;
        this.target = target;
        this.adapter = adapter;
    }
}
