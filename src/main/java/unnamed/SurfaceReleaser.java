/*
 * Tears down a frame surface when a result arrives. It clears the shared pending and current
 * frames under the state holder's lock, releases the SurfaceTexture and Surface, and tells the
 * owner that one release has finished.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceReleaser implements ResultConsumer
{
    public final SurfaceOwner owner;
    public final PipelineResult stateHolder;
    public final SurfaceTexture texture;
    public final Surface surface;

    public SurfaceReleaser(SurfaceOwner owner, PipelineResult stateHolder, SurfaceTexture texture, Surface surface) {
        this.owner = owner;
        this.stateHolder = stateHolder;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public final void accept(Object value) {
        final SurfaceOwner owner = this.owner;
        final PipelineResult stateHolder = this.stateHolder;
        final SurfaceTexture texture = this.texture;
        final Surface surface = this.surface;
        final FrameInfo frameInfo = (FrameInfo)value;
        synchronized (stateHolder.lock) {
            stateHolder.pendingFrame = null;
            stateHolder.currentFrame = null;
        }
        // The frame listener is detached before the texture is released.
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        // pendingReleases drops by one before notifyReleased runs, so the owner sees the updated
        // count.
        --owner.pendingReleases;
        owner.notifyReleased();
    }
}
