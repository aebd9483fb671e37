/*
 * Wraps one of five static conversion calls as a UnaryOperator. The call is chosen by a kind byte
 * that is fixed at construction, so the selected conversion can be passed around as a plain
 * function.
 */
package unnamed;

import java.util.function.UnaryOperator;

import org.mozilla.javascript.JavaToJSONConverters;

public final class ConverterFunction implements UnaryOperator {
    public final byte kind;

    public ConverterFunction(byte kind) {
        this.kind = kind;
    }

    @Override // java.util.function.UnaryOperator, java.util.function.Function
    public final Object apply(Object obj) {
        // Kinds 0 to 3 each pick their own call. Any other value, including a negative byte, falls
        // through to the default branch.
        switch (this.kind) {
            case 0:
                return JavaToJSONConverters.e(obj);
            case 1:
                return JavaToJSONConverters.d(obj);
            case 2:
                return JavaToJSONConverters.a(obj);
            case 3:
                return JavaToJSONConverters.b(obj);
            default:
                return JavaToJSONConverters.c(obj);
        }
    }
}
