/*
 * EdgeEffect that resets its pullDistance field to zero before each absorb, pull and release is
 * passed to the platform implementation. It also stores a density taken from the context when it
 * is built.
 */
package unnamed;

import android.content.Context;
import android.widget.EdgeEffect;

public final class ResettingEdgeEffect extends EdgeEffect {
    public float pullDistance;
    public final float density;

    public ResettingEdgeEffect(Context context) {
        super(context);
        // Multiplying by 1 leaves the density value unchanged.
        this.density = FlagFactory.densityOf(context).density * (float)1;
    }

    @Override
    public void onAbsorb(int velocity) {
        // Each override clears pullDistance before calling super, so no earlier value remains
        // while the platform effect handles the event.
        this.pullDistance = 0.0F;
        super.onAbsorb(velocity);
    }

    @Override
    public void onPull(float deltaDistance, float displacement) {
        this.pullDistance = 0.0F;
        super.onPull(deltaDistance, displacement);
    }

    @Override
    public void onRelease() {
        this.pullDistance = 0.0F;
        super.onRelease();
    }

    @Override
    public void onPull(float deltaDistance) {
        this.pullDistance = 0.0F;
        super.onPull(deltaDistance);
    }

}
