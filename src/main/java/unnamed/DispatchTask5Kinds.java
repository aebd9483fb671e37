/*
 * Builds the result of DispatchTask5 for modes 1 and 2 from the task's mode, flag and target. Mode
 * 1 adds a page structure's rows to a list holder; every other mode sets a window's status bar and
 * returns a disposer. The fields are copied from the task when this object is built, so later
 * changes to the task are not seen.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import kotlin.Unit;

/**
 * Modes 1 (the page list of a PageStructure) and 2 (the status bar of a Window) of DispatchTask5,
 * moved unchanged out of DispatchTask5.invoke while the names they use are missing (out of the
 * build: see its row in out-of-build.tsv). When they compile, DispatchTask5.invoke hands modes 1
 * and 2 to new DispatchTask5Kinds(this).invoke.
 */
final class DispatchTask5Kinds {
    final byte mode;
    final boolean flag;
    final Object target;

    DispatchTask5Kinds(DispatchTask5 task) {
        this.mode = task.mode;
        this.flag = task.flag;
        this.target = task.target;
    }

    Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
                case 1: {
                    PageStructure pageStructure = (PageStructure) target;
                    ZipTreeHolder holder = (ZipTreeHolder) obj;
                    // getClass throws NullPointerException at once when obj is null.
                    holder.getClass();

                    // When flag is set, the header row comes before the page rows.
                    if (flag) {
                        ZipTreeHolder.item(holder, null, CoroutineUtils.HEADER_CONTENT, 3);
                    }

                    // The list gets one row per page, and each row's content is an ItemCallback
                    // wrapped in a ComposableLambdaHolder.
                    int listSize = pageStructure.pages.size();
                    ItemCallback callback = new ItemCallback(pageStructure, flag);
                    androidx.compose.runtime.internal.ComposableLambda content = new ComposableLambdaHolder(true, -346823928, callback);
                    ZipTreeHolder.items(holder, listSize, null, content, 6);
                    return unit;
                }
                default: {
                    Window window = (Window) target;
                    ContentScope scope = (ContentScope) obj;
                    scope.getClass();

                    // A null window gets a DisposableStub, so the caller always has something to
                    // dispose.
                    if (window == null) {
                        return new DisposableStub((byte) 5);
                    } else {
                        View decorView = window.getDecorView();
                        InsetsControllerWrapper controller = new InsetsControllerWrapper(window, decorView);
                        Columns eventObserver = (Columns) controller.controller;

                        // The light appearance is read before refresh and handed to the disposer,
                        // so it holds the value from before this change.
                        boolean previousIsLight = eventObserver.isAppearanceLight();

                        eventObserver.refresh();

                        // The status bar is hidden when flag is false and shown when it is true.
                        boolean shouldHideStatusBar = !flag;
                        controller.setStatusBarsHidden(shouldHideStatusBar);
                        controller.setBehavior(1);

                        // Each call takes a new id from the shared counter.
                        int uniqueId = CacheUiKt.ID_COUNTER.incrementAndGet();

                        WindowDisposer disposable = new WindowDisposer(
                                scope,
                                window,
                                controller,
                                previousIsLight,
                                uniqueId,
                                (byte) 3);

                        return disposable;
                    }
                }
        }
    }
}
