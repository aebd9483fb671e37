/*
 * Logs the result of a PixelCopy request and then releases the shared semaphore, so a thread
 * blocked waiting for the copy can go on.
 */
package unnamed;

import android.view.PixelCopy;

import java.util.concurrent.Semaphore;

public final class BitmapCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final Semaphore semaphore;

    public BitmapCopyListener(Semaphore semaphore) {
        this.semaphore = semaphore;
    }

    @Override
    public final void onPixelCopyFinished(int result) {
        if (result == 0)
            AppUtils.logDebug("SurfaceViewImpl", "PreviewView.SurfaceViewImplementation.getBitmap() succeeded");
        else
            AppUtils.logError("SurfaceViewImpl", "PreviewView.SurfaceViewImplementation.getBitmap() failed with error " + result);
        // Released on both paths, so a waiter is never left blocked by a failed copy.
        semaphore.release();
    }
}
