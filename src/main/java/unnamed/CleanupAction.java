package unnamed;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The click action of one cleanup row of the storage screen (CacheCleanupContent kind 5): runs the
 * CacheClearTask of its row off the main thread. The row's kind (0 staged, 1 books, 2 remote_books,
 * 3 online, 4 wifi_upload, in the screen's row order) picks the task's own kind (1 staged, 3 books,
 * 0 remote, 4 online, 2 wifi_upload). The task sets clearedState and steps refreshCounter when done.
 * (Guess: the class is missing; a thread of its own, since CacheClearTask is a Runnable.)
 */
public final class CleanupAction implements Function0 {
    private static final byte[] TASK_KINDS = {1, 3, 0, 4, 2};

    public final Context context;
    public final MutableState clearedState;
    public final lf3 refreshCounter;
    public final byte kind;

    public CleanupAction(Context context, MutableState clearedState, lf3 refreshCounter, byte kind) {
        this.context = context;
        this.clearedState = clearedState;
        this.refreshCounter = refreshCounter;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        new Thread(new CacheClearTask(context, clearedState, refreshCounter, TASK_KINDS[kind]), "cache-cleanup").start();
        return Unit.INSTANCE;
    }
}
