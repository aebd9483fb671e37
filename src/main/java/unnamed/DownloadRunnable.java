/*
 * Runnable whose action byte picks what run does: 0 and 1 do nothing, 2 pumps the online download
 * queue, and any other value clears AnimationTiming.enabled.
 */
package unnamed;

import com.brabenia.reader.app.online.OnlineDownloadManager;

public final class DownloadRunnable implements Runnable {
    public final byte action;

    public DownloadRunnable(RunnableHost host) {
        // The host is not kept, and this constructor always gives the no-op action 1.
        this.action = 1;
    }

    private void idle() {}

    private void pause() {}

    public DownloadRunnable(byte b) {
        this.action = b;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
            case 1:
                return;
            case 2:
                OnlineDownloadManager.pumpQueue();
                return;
            default:
                AnimationTiming.enabled = false;
                return;
        }
    }
}
