/*
 * BiFunction that picks the maximum of its two arguments when op is 0 and the minimum for every
 * other op.
 */
package unnamed;

import java.util.function.BiFunction;

public final class IntCombiner implements BiFunction {

    public final byte op;

    public IntCombiner(byte op) {
        this.op = op;
    }
    @Override
    public final Object apply(Object t, Object u) {
        switch (op) {
            case 0: {
                // Arguments pass through untyped, and the cast requires the chosen operation to
                // return an Integer.
                return (Integer) MaxOp.INSTANCE.invoke(t, u);
            }
            default: {
                return (Integer) MinOp.INSTANCE.invoke(t, u);
            }
        }
    }
}
