/*
 * Runnable for a ReaderPagerView whose behaviour depends on the constructor used. Kind 0 retries
 * panel focus only if its request is still current. Kind 1 asks the view to restore a page after
 * layout, passing one fewer remaining count.
 */
package unnamed;

import android.os.SystemClock;
import kotlin.jvm.functions.Function1;

public final class ScheduledTask implements Runnable {
    public final byte kind;
    public final int id;
    public final ReaderPagerView owner;
    public final int count;
    public final Object payload;

    public ScheduledTask(int id, int count, Function1 payload, ReaderPagerView owner) {
        kind = 0;
        this.id = id;
        this.owner = owner;
        this.count = count;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Function1 cd = (Function1) payload;
                ReaderPagerView readerPagerView = owner;
                int currentId = readerPagerView.getLayoutGeneration();
                // Only retry while this request is still the current one.
                if (id == currentId) {
                    // The retry gets a deadline 1500 ms after the current uptime; for example, at
                    // uptime 10000 it receives 11500.
                    long time = 1500L + SystemClock.uptimeMillis();
                    readerPagerView.retryPanelFocus(count, id, time, null, cd);
                }
                return;
            }
            default: {
                BindArgs args = (BindArgs) payload;
                // The callee receives one less than the stored count, so a task built with 3
                // passes 2.
                owner.restorePageAfterLayout(args, id, count - 1);
                return;
            }
        }
    }

    public ScheduledTask(ReaderPagerView owner, BindArgs payload, int id, int count) {
        kind = 1;
        this.owner = owner;
        this.payload = payload;
        this.id = id;
        this.count = count;
    }
}
