/*
 * Runnable that forwards a stored long to a GLSurfaceView subclass. Kind 0 casts the view to
 * FlipPageView and calls onSettled. Every other kind casts it to PageFlipView and calls
 * finishTurn. The view must match its kind, or the cast throws ClassCastException when run is
 * called.
 */
package unnamed;

import android.opengl.GLSurfaceView;

public final class GlSurfaceTask implements Runnable {
    public final byte kind;
    public final GLSurfaceView view;
    public final long value;

    public GlSurfaceTask(GLSurfaceView view, long value, byte kind) {
        this.kind = kind;
        this.view = view;
        this.value = value;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        long value = this.value;
        GLSurfaceView view = this.view;
        switch (kind) {
            case 0 -> {
                FlipPageView pageView = (FlipPageView) view;
                pageView.onSettled(value);
            }
            default -> {
                PageFlipView flipView = (PageFlipView) view;
                flipView.finishTurn(value);
            }
        }
    }
}
