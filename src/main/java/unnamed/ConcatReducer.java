/*
 * Combines two TextAccumulator partial results by joining the second's buffer into text, appending
 * that text to the first's buffer, and returning the first.
 */
package unnamed;

import java.util.function.BinaryOperator;

public final class ConcatReducer implements BinaryOperator {
    @Override
    public final Object apply(Object obj, Object obj2) {
        TextAccumulator accumulator = (TextAccumulator) obj;
        TextAccumulator accumulator2 = (TextAccumulator) obj2;
        String joined = TextJoiner.joinToString$default(accumulator2.buffer);
        // The second accumulator's buffer is cleared once its text has been taken.
        accumulator2.buffer = null;
        ComposeHelpersKt.checkNotNull(accumulator.buffer);
        accumulator.buffer.append((Object) joined);
        return accumulator;
    }
}
