/*
 * Appends each piece of text to an accumulator's buffer and puts the accumulator's tag before
 * every piece except the first, so pieces a and b with tag "," give "a,b".
 */
package unnamed;

import java.util.function.BiConsumer;

public final class StringAppender implements BiConsumer {
    @Override
    public final void accept(Object textAccumulator, Object newText) {
        TextAccumulator accumulator = (TextAccumulator) textAccumulator;
        CharSequence text = (CharSequence) newText;
        ComposeHelpersKt.checkNotNull(accumulator.buffer);

        if (!accumulator.first) {
            accumulator.buffer.append(accumulator.tag);
        }

        accumulator.buffer.append((Object) text);
        accumulator.first = false;
    }
}
