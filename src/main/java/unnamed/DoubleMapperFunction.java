/*
 * Single-argument function over a ChartScale's bounds, with two directions chosen by kind. The
 * input must be a Number.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DoubleMapperFunction extends Lambda implements Function1 {
    public final byte kind;
    public final ChartScale owner;

    public DoubleMapperFunction(ChartScale scale, byte kind) {
        super(1);
        this.kind = kind;
        this.owner = scale;
    }

    @Override
    public final Object invoke(Object input) {
        byte b = this.kind;
        // Any nonzero kind maps first and clamps after, so the result stays within [lower, upper].
        // For example, with bounds 0 to 10 and an input that maps to 15, the result is 10.
        if (b != 0) {
            double value = ((Number) input).doubleValue();
            ChartScale cs = this.owner;
            double mapped = cs.inputMapper.map(value);
            return MathUtils.clamp(mapped, cs.lower, cs.upper);
        }

        double value = ((Number) input).doubleValue();
        ChartScale cs = this.owner;
        // Kind 0 clamps before mapping. For example, with bounds 0 to 10, an input of 15 becomes
        // 10 and then goes through outputMapper.
        double clamped = MathUtils.clamp(value, cs.lower, cs.upper);
        return cs.outputMapper.map(clamped);
    }
}
