/*
 * Function that reads a shared State on every call and acts according to a kind byte. Layer kinds
 * cast the argument to a graphics layer scope and write alpha, returning Unit. Kind 1 instead
 * casts it to a density and returns a boxed long.
 */
package unnamed;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

/** One-argument lambda over a state value (byte discriminator): kind 1 converts a dp value to pixels and returns it packed, the other kinds apply the float to a layer. */
public final class FloatSetterFunction extends Lambda implements Function1 {

    /**
     * Read at each invoke rather than at construction, so every call sees the state's current
     * value.
     */
    public final State valueSource;
    public final byte kind;

    public FloatSetterFunction(State valueSource, byte kind) {
        super(1);
        this.kind = kind;
        this.valueSource = valueSource;
    }
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scope) {
        switch (kind) {
            case 0: {
                GraphicsLayerScope layer = (GraphicsLayerScope) scope;
                // The state value must be a Number, otherwise the cast throws ClassCastException.
                layer.setAlpha(((Number) valueSource.getValue()).floatValue());
                break;
            }
            case 1: {
                androidx.compose.ui.unit.Density shared = (androidx.compose.ui.unit.Density) scope;
                float dp = ((Dp) valueSource.getValue()).getValue();
                // The dp value is rounded to whole pixels for the given density and paired with 0;
                // for example, 4dp at density 2 gives 8 px, packed as the pair 8 and 0.
                long packed = GlobalLock.packIntPair(Densities.roundToPx(shared, dp), 0);
                return LongBox.box(packed);
            }
            default: {
                GraphicsLayerScope layer = (GraphicsLayerScope) scope;
                layer.setAlpha(((Number) valueSource.getValue()).floatValue());
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
