/*
 * Relays load results to a LoaderInternal. Errors go to its core; a start stores the state, builds
 * a processor, then flushes pending callbacks.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

public final class SubscriberBridge extends ContentHost {
    public final LoaderInternal owner;

    public SubscriberBridge(LoaderInternal loaderInternal) {
        this.owner = loaderInternal;
    }

    @Override
    public final void onError(Throwable e) {
        this.owner.core.onLoadFailed(e);
    }

    @Override
    public final void onStart(FragmentManagerState fragmentManagerState) {
        LoaderInternal loaderInternal = this.owner;
        loaderInternal.state = fragmentManagerState;
        LoaderCore core = loaderInternal.core;
        // On API 34 and above the processor gets an empty int set; older releases get the fallback
        // set.
        loaderInternal.processor = new Context2(loaderInternal.state, core.spanFactory, core.glyphChecker, Build.VERSION.SDK_INT >= 34 ? EmptySets.emptyIntArraySet() : CollectionUtils.fallbackSet());
        LoaderCore core2 = loaderInternal.core;
        ArrayList arrayList = new ArrayList();
        ((ReadWriteLock) core2.initLock).writeLock().lock();
        try {
            core2.loadState = 1;
            arrayList.addAll(core2.callbacks);
            core2.callbacks.clear();
        } finally {
            ((ReadWriteLock) core2.initLock).writeLock().unlock();
        }
        core2.mainHandler.post(new CallbackDispatch(arrayList, core2.loadState, null));
    }
}
