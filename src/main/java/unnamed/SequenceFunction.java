/*
 * Single-argument function built from two functions and a kind byte. Kind 0 casts its input to a
 * SessionRecord and returns a new SessionTask. The other kinds run both functions for their side
 * effects.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/** Two-function lambda (byte discriminator): kind 0 creates a numbered task holding both functions, the others invoke both in order. */
public final class SequenceFunction extends Lambda implements Function1 {

    public final byte kind;
    public final Function1 first;
    public final Function1 second;

    public SequenceFunction(Function1 first, Function1 second, byte kind) {
        super(1);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            case 0: {
                final SessionRecord primary = (SessionRecord) input;
                final int nextId;
                // The shared counter is read and incremented under its lock, so concurrent callers
                // get distinct ids; two calls starting at 5 receive 5 and 6.
                synchronized (SessionCounter.lock) {
                    nextId = SessionCounter.nextId++;
                }
                SessionTask task = new SessionTask(nextId, primary, first, second);
                return task;
            }
            case 1: {
                // first always runs before second on the same input, and both return values are
                // discarded in favour of Unit.
                first.invoke(input);
                second.invoke(input);
                break;
            }
            default: {
                first.invoke(input);
                second.invoke(input);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
