/*
 * Drives the platform Magnifier held by CancellableJob. update applies the zoom unless it is NaN.
 * It shows the magnifier at the source point j, and also at the center j2 when that is finite.
 */
package unnamed;

import android.widget.Magnifier;

public final class PlatformMagnifier extends CancellableJob {
    @Override
    public final void update(long j, long j2, float f) {
        if (!Float.isNaN(f)) {
            this.magnifier.setZoom(f);
        }
        // A non-finite j2 falls back to the single-point show, which leaves placement to the
        // platform.
        if (FloatMath.isFinite(j2)) {
            Magnifier magnifier = this.magnifier;
            float x = DimensionValue.getX(j);
            float y = DimensionValue.getY(j);
            float x2 = DimensionValue.getX(j2);
            float y2 = DimensionValue.getY(j2);
            magnifier.show(x, y, x2, y2);
            return;
        }
        this.magnifier.show(DimensionValue.getX(j), DimensionValue.getY(j));
    }

    public PlatformMagnifier(Magnifier magnifier) {
        super(magnifier);
    }
}
