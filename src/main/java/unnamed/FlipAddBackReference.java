/*
 * Kotlin function reference of arity six that binds a FlipState and four captured settings, then
 * forwards six per-call float arguments to CurveUtil.addBand. invoke unboxes each argument through
 * Number.floatValue and passes the captured values ahead of the per-call ones. addSegment is a
 * typed entry point that boxes its floats and routes them through invoke.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

public final class FlipAddBackReference extends FunctionReferenceImpl implements ValueUpdater {
    public final byte kind;
    public final float $minSpeed;
    public final float $minWidth;
    public final float $minX;
    public final boolean $spawnFroggers;
    public final FlipState $this_compute;

    public FlipAddBackReference(FlipState flipState, float f, float f2, float f3, boolean z, byte kind) {
        // The owner, name and signature given here describe the reference for Kotlin reflection
        // and toString; they play no part in what invoke calls.
        super(6, CollectionUtils.class, "addBack", "compute$addBack(Lcom/brabenia/reader/ui/FlipGeometry$FlipFrame;FFFZFFFFFF)V", 0);
        this.kind = kind;
        this.$this_compute = flipState;
        this.$minSpeed = f;
        this.$minWidth = f2;
        this.$minX = f3;
        this.$spawnFroggers = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Serializable serializable) {
        // Each argument must be a Number; anything else fails the cast with ClassCastException.
        float floatValue = ((Number) obj).floatValue();
        float floatValue2 = ((Number) obj2).floatValue();
        float floatValue3 = ((Number) obj3).floatValue();
        float floatValue4 = ((Number) obj4).floatValue();
        float floatValue5 = ((Number) obj5).floatValue();
        float floatValue6 = ((Number) serializable).floatValue();
        float f = this.$minX;
        boolean z = this.$spawnFroggers;
        CurveUtil.addBand(this.$this_compute, this.$minSpeed, this.$minWidth, f, z, floatValue, floatValue2, floatValue3, floatValue4, floatValue5, floatValue6);
        return Unit.INSTANCE;
    }

    /** One back vertex: the point on the curl, its lift and sine, and its texture coordinates. */
    public final void addSegment(float x, float y, float depth, float sin, float u, float v) {
        // The float parameters autobox to Float, which invoke unboxes again in the same order.
        invoke(x, y, depth, sin, u, v);
    }
}
