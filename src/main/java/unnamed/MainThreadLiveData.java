/*
 * Data holder whose postValueAsync can be called from any thread. The value goes into pendingData
 * under dataLock, and postValueRunnable is posted to a main-looper handler that is created lazily.
 */
package unnamed;

import android.os.Looper;

public class MainThreadLiveData extends DataHolder {
    public MainThreadLiveData() {
    }

    public MainThreadLiveData(Object value) {
        super(value);
    }

    public final void postValueAsync(Object value) {
        boolean needMainThreadNotify;
        synchronized (this.dataLock) {
            // Only a post that finds the slot empty schedules the runnable; later posts made
            // before it runs just overwrite pendingData.
            needMainThreadNotify = this.pendingData == DataHolder.NOT_SET;
            this.pendingData = value;
        }
        if (needMainThreadNotify) {
            AppContainer container = AppContainer.getInstance();
            PostValueTask postTask = this.postValueRunnable;
            MainThreadExecutor executor = container.mainExecutor;
            // Lazily create the main-thread handler under the executor's lock.
            if (executor.mainHandler == null) {
                Object lock = executor.lock;
                synchronized (lock) {
                    // Checked again under the lock so that two threads cannot both create a
                    // handler.
                    if (executor.mainHandler == null) {
                        executor.mainHandler = MainThreadExecutor.createHandler(Looper.getMainLooper());
                    }
                }
            }
            executor.mainHandler.post(postTask);
        }
    }
}
