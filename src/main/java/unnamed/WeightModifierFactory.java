/*
 * Singleton that appends a LayoutWeightElement to a Combinable and rejects non-positive weights.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

public final class WeightModifierFactory implements BookContext {
    public static final WeightModifierFactory INSTANCE = new WeightModifierFactory();

    @Override // unnamed.BookContext
    public final Combinable weight(Combinable then, float f, boolean z) {
        // Zero, negatives and NaN fail this test and reach Preconditions.fail; positive infinity
        // passes and is clamped to Float.MAX_VALUE.
        if (f > 0.0d) {
            return then.then(new LayoutWeightElement(f > Float.MAX_VALUE ? Float.MAX_VALUE : f, z));
        }
        Preconditions.fail(Lerp.concat("invalid weight ", f, "; must be greater than zero"));
        return null;
    }
}
