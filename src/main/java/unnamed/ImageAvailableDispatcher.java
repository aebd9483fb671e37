/*
 * Forwards image-available events from an ImageReader to an ImageListener on a given executor,
 * through a DispatchTask2 built with the client.
 */
package unnamed;

import android.media.ImageReader;

import java.util.concurrent.Executor;

public final class ImageAvailableDispatcher implements ImageReader.OnImageAvailableListener {
    public final ApiClient imageProcessor;
    public final Executor executor;
    public final ImageListener callback;

    public ImageAvailableDispatcher(ApiClient apiClient, Executor executor, ImageListener imageListener) {
        this.imageProcessor = apiClient;
        this.executor = executor;
        this.callback = imageListener;
    }

    @Override // android.media.ImageReader.OnImageAvailableListener
    public final void onImageAvailable(ImageReader imageReader) {
        ApiClient apiClient = this.imageProcessor;
        Executor executor = this.executor;
        ImageListener imageListener = this.callback;
        // The detached check and the submit both happen under the client's delegate lock, so once
        // the client is marked detached under that lock, no further tasks are queued.
        synchronized (apiClient.delegate) {
            if (apiClient.detached) {
                return;
            }
            executor.execute(new DispatchTask2(apiClient, imageListener, (byte) 1));
        }
    }
}
