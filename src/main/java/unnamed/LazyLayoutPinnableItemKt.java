/*
 * Composes an item's content inside a remembered StateBinder that tracks the item's key, index and
 * pinning. Each run stores the index, moves a held pin from the old parent container to the one
 * read from PinnableLocals, and registers a disposable effect on the binder. It then provides the
 * binder to content through that same local, and skips the whole body when Compose reports that no
 * input changed.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

/**
 * Copy of compose-foundation internals: androidx.compose.foundation.lazy.layout
 * .LazyLayoutPinnableItemKt.LazyLayoutPinnableItem (key, index, pinnedItemList, content: the item's
 * PinnableContainer provided through LocalPinnableContainer, as ObserveStateContent), moved unchanged
 * out of ReaderComposeUtils, where no app code called it. The real library is used; this file stays
 * out of the build.
 */
public final class LazyLayoutPinnableItemKt {
    public static final void ObserveStateContent(Object key, int index, StateSource stateSource, androidx.compose.runtime.internal.ComposableLambda content, Composer composer, int changed) {
        composer.startRestartGroup(-2079116560);
        int dirty;
        // Each parameter owns three bits of changed. When a slot is empty, the composer is asked,
        // which sets 4 for changed or 2 for same.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(key) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(stateSource) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changedInstance(content) ? 2048 : 1024;
        }
        // 1171 masks the force bit and the low state bit of all four slots. 1170 means every
        // argument is reported the same and nothing forces a run, so the group can be skipped.
        if ((dirty & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean inputsChanged = composer.changed(key) | composer.changed(stateSource);
            Object cached = composer.rememberedValue();
            Object empty = Colors.empty;
            // A new binder is made only when key or stateSource differ or nothing is remembered
            // yet, so its pin count survives recompositions.
            if (inputsChanged || cached == empty) {
                cached = new StateBinder(key, stateSource);
                composer.updateRememberedValue(cached);
            }
            StateBinder stateBinder = (StateBinder) cached;
            IntState indexState = stateBinder.index;
            MutableState pinnedParent = stateBinder.pinnedParent;
            MutableState parentPinnable = stateBinder.parentPinnable;
            indexState.setIntValue(index);
            ProvidableCompositionLocal providableCompositionLocal = PinnableLocals.localPinnableContainer;
            StateBinder parent = (StateBinder) composer.consume(providableCompositionLocal);
            Snapshot snapshot = SnapshotUtils.currentSnapshot();
            Function1 readObserver;
            if (snapshot != null) {
                readObserver = snapshot.getReadObserver();
            } else {
                readObserver = null;
            }
            // Reads in this block run without the read observer, so this composition does not
            // subscribe to the binder's states. The finally block restores the observer even on
            // exceptions.
            Snapshot previous = SnapshotUtils.makeCurrentNonObservable(snapshot);
            try {
                if (parent != ((StateBinder) parentPinnable.getValue())) {
                    parentPinnable.setValue(parent);
                    // Only a pinned item carries its pin over: the old parent is released and the
                    // new one is pinned, so the pin follows the item to its new parent.
                    if (stateBinder.pinCount.getIntValue() > 0) {
                        StateBinder oldParent = (StateBinder) pinnedParent.getValue();
                        if (oldParent != null) {
                            oldParent.release();
                        }
                        if (parent != null) {
                            parent.pin();
                        } else {
                            parent = null;
                        }
                        pinnedParent.setValue(parent);
                    }
                }
            } finally {
                SnapshotUtils.restoreNonObservable(snapshot, previous, readObserver);
            }
            boolean binderChanged = composer.changed(stateBinder);
            Object disposer = composer.rememberedValue();
            if (binderChanged || disposer == empty) {
                disposer = new Predicate2(stateBinder, (byte) 22);
                composer.updateRememberedValue(disposer);
            }
            Constants.disposableEffect(stateBinder, (Function1) disposer, composer);
            // The shift of 6 moves content's bits from its fourth slot (3072) to the provide
            // call's second slot (48).
            ProvideCompositionSlot.provide(providableCompositionLocal.provides(stateBinder), content, composer, (dirty >> 6) & 112 | 8);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda holds the same arguments, so Compose can rerun just this
            // function.
            scope.updateScope(new SetterLambda(key, index, stateSource, content, changed));
        }
    }
}
