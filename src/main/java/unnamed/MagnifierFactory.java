/*
 * Singleton provider that wraps a platform Magnifier for the view in a CancellableJob. create
 * ignores every argument except the view, and isSupported reports false.
 */
package unnamed;

import android.view.View;
import android.widget.Magnifier;

public final class MagnifierFactory implements MagnifierProvider {
    public static final MagnifierFactory INSTANCE = new MagnifierFactory();

    @Override
    public final FrameCallback create(View view, boolean z, long j, float f, float f2, boolean z2, DensityScope density, float f3) {
        return new CancellableJob(new Magnifier(view));
    }

    @Override
    public final boolean isSupported() {
        return false;
    }
}
