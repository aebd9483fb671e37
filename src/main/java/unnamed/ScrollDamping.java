/*
 * Scroll offset spec that holds a fixed animation spec and damps offsets. The spec is built once
 * from FlagFactory.create with 125, 0, a cubic Bezier easing and 2.
 */
package unnamed;
import androidx.compose.animation.core.CubicBezierEasing;

public final class ScrollDamping implements ScrollOffsetSpec {
    public final ElementSpec spec;

    public ScrollDamping() {
        this.spec = FlagFactory.create(125, 0, new CubicBezierEasing(0.25f, 0.1f, 0.25f, 1f), 2);
    }

    @Override
    public final he springSpec() {
        return this.spec;
    }

    @Override
    public final float clampOffset(float current, float delta, float bound) {
        // absDelta is |delta|, and dampedDelta is 0.3×bound. With bound 100 and delta 80, absDelta
        // passes 70 and stays within 100, so the result is current − 20. With delta 50, or any
        // delta above 100, the result is current − 30.
        float offset = delta + current;
        float absDelta = Math.abs(offset - current);
        float dampedDelta = (0.3f * bound) - (0.0f * absDelta);
        boolean bl = absDelta <= bound;
        return current - (bl && (bound - dampedDelta) < absDelta ? bound - absDelta : dampedDelta);
    }
}
