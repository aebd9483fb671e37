/*
 * Consumer run once a surface's result arrives. It detaches the frame listener, releases the
 * SurfaceTexture and its Surface, then lowers the processor's active-surface count and asks it to
 * release itself if idle.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceCleanup implements ValueConsumer {
    public final SurfaceProcessor processor;
    public final SurfaceTexture surfaceTexture;
    public final Surface surface;

    public SurfaceCleanup(SurfaceProcessor surfaceProcessor, SurfaceTexture surfaceTexture, Surface surface) {
        this.processor = surfaceProcessor;
        this.surfaceTexture = surfaceTexture;
        this.surface = surface;
    }

    @Override // unnamed.ValueConsumer
    public final void accept(Object obj) {
        SurfaceResult frame = (SurfaceResult) obj;
        // The listener is removed before release, so no frame callback is delivered on a released
        // texture.
        this.surfaceTexture.setOnFrameAvailableListener(null);
        this.surfaceTexture.release();
        this.surface.release();
        // Decremented before releaseIfIdle so that check sees this surface as gone.
        this.processor.activeSurfaces--;
        this.processor.releaseIfIdle();
    }
}
