/*
 * Adapts a Kotlin Function1 to DoubleUnaryOperator. The operand is boxed to a Double and passed to
 * the function, and the returned Number is unboxed with doubleValue. Both kind values behave the
 * same.
 */
package unnamed;

import java.util.function.DoubleUnaryOperator;
import kotlin.jvm.functions.Function1;

public final class DoubleFunctionAdapter implements DoubleUnaryOperator {
    public final byte kind;
    public final Function1 function;

    public DoubleFunctionAdapter(Function1 function, byte kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final double applyAsDouble(double operand) {
        byte kindByte = this.kind;
        Function1 function = this.function;
        switch (kindByte) {
            case 0:
                return ((Number) function.invoke(operand)).doubleValue();
            default:
                return ((Number) function.invoke(operand)).doubleValue();
        }
    }
}
