package unnamed;

import android.opengl.GLSurfaceView;

/*
 * GlSurfaceTask's kind 0 (FlipPageView, out of the build), moved here unchanged; the other kinds
 * (PageFlipView's) are in GlSurfaceTask. It goes back there when FlipPageView compiles.
 */
public final class GlSurfaceTaskOtherKinds implements Runnable {
    public final byte kind;
    public final GLSurfaceView view;
    public final long value;

    public GlSurfaceTaskOtherKinds(GLSurfaceView view, long value, byte kind) {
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
        }
    }
}
