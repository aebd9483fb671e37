package unnamed;

import java.util.function.DoubleUnaryOperator;

/**
 * Both kinds behave the same way: the operand is boxed, passed to the function, and the result is
 * read back as a Number, so a non-Number result throws ClassCastException.
 */
public final class DoubleFunctionAdapter implements DoubleUnaryOperator {
    public final byte kind;
    public final UnaryFunction function;

    public DoubleFunctionAdapter(UnaryFunction function, byte kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final double applyAsDouble(double operand) {
        byte kindByte = this.kind;
        UnaryFunction function = this.function;
        switch (kindByte) {
            case 0:
                return ((Number) function.invoke(operand)).doubleValue();
            default:
                return ((Number) function.invoke(operand)).doubleValue();
        }
    }
}
